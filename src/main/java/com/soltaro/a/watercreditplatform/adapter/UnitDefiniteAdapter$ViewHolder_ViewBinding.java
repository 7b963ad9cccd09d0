/*
 * Connects UnitDefiniteAdapter.ViewHolder to its row through ButterKnife, which finds this class
 * by the holder's name when the holder's constructor calls ButterKnife.bind. This constructor
 * fills the six TextView fields (serial number, name, ID, title, job text and validity) from the
 * row, and unbind sets them to null.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitDefiniteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitDefiniteAdapter.ViewHolder target;

  public UnitDefiniteAdapter$ViewHolder_ViewBinding(UnitDefiniteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent from the row or is not a TextView, and
    // names the field from the quoted text in its message.
    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_unitDefinite_RN, "field 'tvRN'", TextView.class);
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_unitDefinite_name, "field 'tvNAME'", TextView.class);
    target.tvIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_unitDefinite_Idnum, "field 'tvIDENTITYID'", TextView.class);
    target.tvTITLE = Utils.findRequiredViewAsType(source, R.id.tv_unitDefinite_post, "field 'tvTITLE'", TextView.class);
    target.tvJTEXT = Utils.findRequiredViewAsType(source, R.id.tv_unitDefinite_position, "field 'tvJTEXT'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_unitDefinite_time, "field 'tvVTIME'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitDefiniteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvNAME = null;
    target.tvIDENTITYID = null;
    target.tvTITLE = null;
    target.tvJTEXT = null;
    target.tvVTIME = null;
  }
}
