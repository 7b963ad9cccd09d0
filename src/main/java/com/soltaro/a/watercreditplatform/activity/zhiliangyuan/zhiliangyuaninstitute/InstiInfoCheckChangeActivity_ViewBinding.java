/*
 * Wires InstiInfoCheckChangeActivity to its layout: the constructor looks up each view under a
 * root, stores it in the activity's fields and attaches debounced click handlers that call
 * jumpToBack, choiceAdminArea, choiceStartData and choiceEndData. Each clickable view is also kept
 * in a field here so unbind can later detach its listener. unbind nulls the activity's view fields
 * and the kept views, and may be called only once per binding.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstiInfoCheckChangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private InstiInfoCheckChangeActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other three View fields
   * serve the same purpose for their rows.
   */
  private View leftIVView;

  private View llContiAreaView;

  private View llStartDataView;

  private View llEndDataView;

  public InstiInfoCheckChangeActivity_ViewBinding(InstiInfoCheckChangeActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's window; the content view must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public InstiInfoCheckChangeActivity_ViewBinding(final InstiInfoCheckChangeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has a different type, so a layout change shows up here rather than as a later null.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Lookup and cast are done separately so the same View can be both stored on the activity and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvContiArea = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_change_area, "field 'tvContiArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_change_area, "field 'llContiArea' and method 'choiceAdminArea'");
    target.llContiArea = Utils.castView(view, R.id.ll_instiInfo_check_change_area, "field 'llContiArea'", LinearLayout.class);
    llContiAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAdminArea();
      }
    });
    target.tvStartData = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_change_startData, "field 'tvStartData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_change_startData, "field 'llStartData' and method 'choiceStartData'");
    target.llStartData = Utils.castView(view, R.id.ll_instiInfo_check_change_startData, "field 'llStartData'", LinearLayout.class);
    llStartDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceStartData();
      }
    });
    target.tvEndData = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_change_endData, "field 'tvEndData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_change_endData, "field 'llEndData' and method 'choiceEndData'");
    target.llEndData = Utils.castView(view, R.id.ll_instiInfo_check_change_endData, "field 'llEndData'", LinearLayout.class);
    llEndDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceEndData();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoCheckChangeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.tvContiArea = null;
    target.llContiArea = null;
    target.tvStartData = null;
    target.llStartData = null;
    target.tvEndData = null;
    target.llEndData = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
    llContiAreaView.setOnClickListener(null);
    llContiAreaView = null;
    llStartDataView.setOnClickListener(null);
    llStartDataView = null;
    llEndDataView.setOnClickListener(null);
    llEndDataView = null;
  }
}
