/*
 * Connects an OnBusinessActivity's view fields to views found by id and wires the back icon's
 * click to JumpToBack, and unbind undoes both. The constructor that takes only the activity
 * searches the window's decor view, so it must run after the content view is set. Each binding can
 * be unbound once.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class OnBusinessActivity_ViewBinding implements Unbinder {
  private OnBusinessActivity target;

  /**
   * Kept apart from target.leftIV so unbind can still clear the listener after the activity's
   * fields are nulled.
   */
  private View leftIconView;

  public OnBusinessActivity_ViewBinding(OnBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnBusinessActivity_ViewBinding(final OnBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener; if the id is missing, the error it
    // throws carries this description naming both uses.
    view = Utils.findRequiredView(source, R.id.lv_top_left, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.lv_top_left, "field 'leftIV'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.JumpToBack();
      }
    });
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_onbusiness_startTime, "field 'llStartTime'", LinearLayout.class);
    target.llendTime = Utils.findRequiredViewAsType(source, R.id.ll_onbusiness_endTime, "field 'llendTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_onbusiness_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_onbusiness_endTime, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OnBusinessActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;
    target.llStartTime = null;
    target.llendTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
