/*
 * Connects an EvaluateSearchAdapter.ViewHolder to the views of one row and later releases them.
 * The constructor looks up each of six TextViews by id in the row view and stores it in the
 * holder's matching field. unbind sets those fields back to null and works only once per binding
 * object.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class EvaluateSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateSearchAdapter.ViewHolder target;

  public EvaluateSearchAdapter$ViewHolder_ViewBinding(EvaluateSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_evaluateSearch_RN, "field 'tvRN'", TextView.class);
    target.tvPRJNM = Utils.findRequiredViewAsType(source, R.id.tv_evaluateSearch_name, "field 'tvPRJNM'", TextView.class);
    target.tvJTEXT = Utils.findRequiredViewAsType(source, R.id.tv_evaluateSearch_class, "field 'tvJTEXT'", TextView.class);
    target.tvRESULT = Utils.findRequiredViewAsType(source, R.id.tv_evaluateSearch_result, "field 'tvRESULT'", TextView.class);
    target.tvYEAR = Utils.findRequiredViewAsType(source, R.id.tv_evaluateSearch_evaluate, "field 'tvYEAR'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_evaluateSearch_time, "field 'tvVTIME'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateSearchAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvPRJNM = null;
    target.tvJTEXT = null;
    target.tvRESULT = null;
    target.tvYEAR = null;
    target.tvVTIME = null;
  }
}
