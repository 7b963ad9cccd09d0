/*
 * Binds the five TextViews of a RedListdapter row by id into the holder fields. On unbind it sets
 * them back to null and drops the holder reference.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class RedListdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedListdapter.ViewHolder target;

  public RedListdapter$ViewHolder_ViewBinding(RedListdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_redlist_RN, "field 'tvRN'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_redlist_uname, "field 'tvName'", TextView.class);
    target.tvGsit = Utils.findRequiredViewAsType(source, R.id.tv_redlist_class, "field 'tvGsit'", TextView.class);
    // ivGrade and ivTime are looked up as TextView, matching their declared field type in the
    // holder.
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.tv_redlist_grade, "field 'ivGrade'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.tv_redlist_time, "field 'ivTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RedListdapter.ViewHolder target = this.target;
    // A repeat unbind throws because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvName = null;
    target.tvGsit = null;
    target.ivGrade = null;
    target.ivTime = null;
  }
}
