/*
 * Connects InstiInfoCertifaGrantingActivity to its layout by finding each view by id and assigning
 * it to the activity's field. Clicks on the back arrow and both date rows are routed to the
 * activity's handlers. The single-argument constructor searches from the window's decor view.
 * unbind clears the six activity fields and detaches the three listeners. It works once only,
 * since it nulls target first.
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

public class InstiInfoCertifaGrantingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state guards against a second unbind.
   */
  private InstiInfoCertifaGrantingActivity target;

  /**
   * Click views kept here so unbind can detach their listeners after the activity fields are
   * cleared.
   */
  private View leftIVClickView;

  private View llCertGrantStartDataClickView;

  private View llCertGrantEndDataClickView;

  public InstiInfoCertifaGrantingActivity_ViewBinding(InstiInfoCertifaGrantingActivity target) {
    // The decor view is the root for every lookup, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public InstiInfoCertifaGrantingActivity_ViewBinding(final InstiInfoCertifaGrantingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // has a different type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_left, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.imageView_left, "field 'leftIV'", ImageView.class);
    leftIVClickView = view;
    // Debounced: a click that comes before the previous one has been handled is dropped, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvCertGrantStartData = Utils.findRequiredViewAsType(source, R.id.tv_certGrant_startData, "field 'tvCertGrantStartData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_certGrant_startData, "field 'llCertGrantStartData' and method 'choiceStartData'");
    target.llCertGrantStartData = Utils.castView(view, R.id.ll_certGrant_startData, "field 'llCertGrantStartData'", LinearLayout.class);
    llCertGrantStartDataClickView = view;
    // The same debouncing keeps a double tap on the start row from stacking two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceStartData();
      }
    });
    target.tvCertGrantEndData = Utils.findRequiredViewAsType(source, R.id.tv_certGrant_endData, "field 'tvCertGrantEndData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_certGrant_endData, "field 'llCertGrantEndData' and method 'choiceEndData'");
    target.llCertGrantEndData = Utils.castView(view, R.id.ll_certGrant_endData, "field 'llCertGrantEndData'", LinearLayout.class);
    llCertGrantEndDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceEndData();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoCertifaGrantingActivity target = this.target;
    // A repeated unbind fails here rather than touching an activity whose fields were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.tvCertGrantStartData = null;
    target.llCertGrantStartData = null;
    target.tvCertGrantEndData = null;
    target.llCertGrantEndData = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    leftIVClickView.setOnClickListener(null);
    leftIVClickView = null;
    llCertGrantStartDataClickView.setOnClickListener(null);
    llCertGrantStartDataClickView = null;
    llCertGrantEndDataClickView.setOnClickListener(null);
    llCertGrantEndDataClickView = null;
  }
}
