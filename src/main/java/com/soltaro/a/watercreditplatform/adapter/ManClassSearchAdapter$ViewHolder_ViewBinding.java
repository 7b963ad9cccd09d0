/*
 * Connects a ManClassSearchAdapter.ViewHolder to the nine TextViews of one row and later releases
 * them. The constructor finds each view by id in the row view and assigns it to the holder's
 * matching field. unbind nulls all nine fields. Because it clears target before doing so, a second
 * call throws.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ManClassSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManClassSearchAdapter.ViewHolder target;

  public ManClassSearchAdapter$ViewHolder_ViewBinding(ManClassSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, and it
    // names the quoted field in the message.
    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_manclasssearch_RN, "field 'tvRN'", TextView.class);
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_manclass_name, "field 'tvNAME'", TextView.class);
    target.tvIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_manclass_identity, "field 'tvIDENTITYID'", TextView.class);
    target.tvTITLE = Utils.findRequiredViewAsType(source, R.id.tv_manclass_post, "field 'tvTITLE'", TextView.class);
    target.tvUNITNAME = Utils.findRequiredViewAsType(source, R.id.tv_manclass_company, "field 'tvUNITNAME'", TextView.class);
    target.tvSPECTY = Utils.findRequiredViewAsType(source, R.id.tv_manclass_profession, "field 'tvSPECTY'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_manclass_time, "field 'tvVTIME'", TextView.class);
    // The certificate and registration id views are bound here, beyond the seven fields the person
    // search binding has.
    target.tvCERTID = Utils.findRequiredViewAsType(source, R.id.tv_manclass_certID, "field 'tvCERTID'", TextView.class);
    target.tvREGID = Utils.findRequiredViewAsType(source, R.id.tv_manclass_regID, "field 'tvREGID'", TextView.class);
  }

  @Override
  public void unbind() {
    ManClassSearchAdapter.ViewHolder target = this.target;
    // Once target is null the binding is spent, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvNAME = null;
    target.tvIDENTITYID = null;
    target.tvTITLE = null;
    target.tvUNITNAME = null;
    target.tvSPECTY = null;
    target.tvVTIME = null;
    target.tvCERTID = null;
    target.tvREGID = null;
  }
}
