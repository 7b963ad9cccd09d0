/*
 * Connects a VacationActivity's nine view fields to views found by id and routes the toolbar back
 * icon through a debounced listener to JumpToBack; unbind clears all of it. The constructor that
 * takes only the activity looks in the window's decor view, so the layout must already be set.
 * Each binding allows exactly one unbind.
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

public class VacationActivity_ViewBinding implements Unbinder {
  private VacationActivity target;

  /**
   * Holds the back icon view so its listener can be removed in unbind after target.leftIV is
   * nulled.
   */
  private View leftIconView;

  public VacationActivity_ViewBinding(VacationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VacationActivity_ViewBinding(final VacationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the leftIV field and the click listener; if the id is absent,
    // the error names both uses.
    view = Utils.findRequiredView(source, R.id.toolbar_leftIcon, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.toolbar_leftIcon, "field 'leftIV'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls JumpToBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.JumpToBack();
      }
    });
    target.llVacationclass = Utils.findRequiredViewAsType(source, R.id.ll_vacation_type, "field 'llVacationclass'", LinearLayout.class);
    target.tvVacationClass = Utils.findRequiredViewAsType(source, R.id.tv_vacation_type, "field 'tvVacationClass'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_vacation_startTime, "field 'llStartTime'", LinearLayout.class);
    target.llendTime = Utils.findRequiredViewAsType(source, R.id.ll_vacation_endTime, "field 'llendTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_vacation_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_vacation_endTime, "field 'tvEndTime'", TextView.class);
    target.ivUpLoadPic = Utils.findRequiredViewAsType(source, R.id.iv_vacation_uploadPic, "field 'ivUpLoadPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    VacationActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;
    target.llVacationclass = null;
    target.tvVacationClass = null;
    target.llStartTime = null;
    target.llendTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivUpLoadPic = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
