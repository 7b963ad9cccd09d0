/*
 * Connects InstiInfoCheckCancelActivity to its layout. It looks up each view by id, assigns it to
 * the activity's matching field, and attaches click listeners that call the activity's handlers
 * for the back arrow, the area row and both date rows. The single-argument constructor uses the
 * window's decor view as the search root. unbind nulls the eight activity fields and removes all
 * four listeners. It can be called only once, because target is cleared at its start and checked
 * on every call.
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

public class InstiInfoCheckCancelActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null means the bindings have already been cleared.
   */
  private InstiInfoCheckCancelActivity target;

  /**
   * Each view given a click listener is kept so unbind can detach it, since the activity's copies
   * are nulled first.
   */
  private View leftIVClickView;

  private View llContiAreaClickView;

  private View llStartDataClickView;

  private View llEndDataClickView;

  public InstiInfoCheckCancelActivity_ViewBinding(InstiInfoCheckCancelActivity target) {
    // Binding through the decor view means the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InstiInfoCheckCancelActivity_ViewBinding(final InstiInfoCheckCancelActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException quoting the field name when the id is
    // absent or the view has a different type, so layout mismatches fail immediately.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // One lookup serves both the ImageView field and the click target, so they are the same
    // object.
    view = Utils.findRequiredView(source, R.id.imageView_left, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.imageView_left, "field 'leftIV'", ImageView.class);
    leftIVClickView = view;
    // DebouncingOnClickListener skips a click arriving before the previous one has been handled,
    // so one fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    // Each row's TextView is bound just before its row container, and the row is cast to
    // LinearLayout, which fails with the quoted description if the layout uses another type.
    target.tvContiArea = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_cancel_area, "field 'tvContiArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_cancel_area, "field 'llContiArea' and method 'choiceAdminArea'");
    target.llContiArea = Utils.castView(view, R.id.ll_instiInfo_check_cancel_area, "field 'llContiArea'", LinearLayout.class);
    llContiAreaClickView = view;
    // The area row's click opens the bottom sheet through choiceAdminArea, again debounced against
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAdminArea();
      }
    });
    target.tvStartData = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_cancel_startData, "field 'tvStartData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_cancel_startData, "field 'llStartData' and method 'choiceStartData'");
    target.llStartData = Utils.castView(view, R.id.ll_instiInfo_check_cancel_startData, "field 'llStartData'", LinearLayout.class);
    llStartDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceStartData();
      }
    });
    target.tvEndData = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_cancel_endData, "field 'tvEndData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_cancel_endData, "field 'llEndData' and method 'choiceEndData'");
    target.llEndData = Utils.castView(view, R.id.ll_instiInfo_check_cancel_endData, "field 'llEndData'", LinearLayout.class);
    llEndDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceEndData();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoCheckCancelActivity target = this.target;
    // Throws on a second unbind instead of writing nulls into an activity that is already unbound.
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

    // Clearing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity through them.
    leftIVClickView.setOnClickListener(null);
    leftIVClickView = null;
    llContiAreaClickView.setOnClickListener(null);
    llContiAreaClickView = null;
    llStartDataClickView.setOnClickListener(null);
    llStartDataClickView = null;
    llEndDataClickView.setOnClickListener(null);
    llEndDataClickView = null;
  }
}
