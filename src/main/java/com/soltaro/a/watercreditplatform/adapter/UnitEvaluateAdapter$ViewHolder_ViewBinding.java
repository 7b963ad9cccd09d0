/*
 * Connects the three TextView fields of UnitEvaluateAdapter.ViewHolder (category, result and
 * validity) to the views with matching IDs in a row, and clears them in unbind. ButterKnife finds
 * this class by the holder's name when the holder calls ButterKnife.bind.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitEvaluateAdapter.ViewHolder target;

  public UnitEvaluateAdapter$ViewHolder_ViewBinding(UnitEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvJTEXT = Utils.findRequiredViewAsType(source, R.id.tv_unitevaluate_class, "field 'tvJTEXT'", TextView.class);
    target.tvRESULT = Utils.findRequiredViewAsType(source, R.id.tv_unitevaluate_result, "field 'tvRESULT'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_unitevaluate_validation, "field 'tvVTIME'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitEvaluateAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; because target is now null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJTEXT = null;
    target.tvRESULT = null;
    target.tvVTIME = null;
  }
}
