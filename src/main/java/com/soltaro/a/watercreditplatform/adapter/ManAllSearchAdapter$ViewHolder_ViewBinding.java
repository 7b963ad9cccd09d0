/*
 * Connects a ManAllSearchAdapter.ViewHolder to the seven TextViews of one person search row and
 * later releases them. The constructor finds each view by id in the row view and stores it in the
 * holder's matching field. unbind nulls all seven fields and, because it clears target first, can
 * succeed only once.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ManAllSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManAllSearchAdapter.ViewHolder target;

  public ManAllSearchAdapter$ViewHolder_ViewBinding(ManAllSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView, and the
    // quoted field name is used in the error.
    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_manallsearch_RN, "field 'tvRN'", TextView.class);
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_manall_name, "field 'tvNAME'", TextView.class);
    target.tvIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_manall_identity, "field 'tvIDENTITYID'", TextView.class);
    target.tvTITLE = Utils.findRequiredViewAsType(source, R.id.tv_manall_post, "field 'tvTITLE'", TextView.class);
    target.tvUNITNAME = Utils.findRequiredViewAsType(source, R.id.tv_manall_company, "field 'tvUNITNAME'", TextView.class);
    target.tvJTEXT = Utils.findRequiredViewAsType(source, R.id.tv_manall_class, "field 'tvJTEXT'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_manall_time, "field 'tvVTIME'", TextView.class);
  }

  @Override
  public void unbind() {
    ManAllSearchAdapter.ViewHolder target = this.target;
    // A repeated unbind hits this check and throws rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvNAME = null;
    target.tvIDENTITYID = null;
    target.tvTITLE = null;
    target.tvUNITNAME = null;
    target.tvJTEXT = null;
    target.tvVTIME = null;
  }
}
