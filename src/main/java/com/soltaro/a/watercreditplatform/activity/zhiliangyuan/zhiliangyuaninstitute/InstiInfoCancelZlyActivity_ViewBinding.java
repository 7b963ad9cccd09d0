/*
 * Connects InstiInfoCancelZlyActivity to its layout. It finds each view by id, stores it in the
 * activity's matching field, and attaches click listeners that call the activity's handlers for
 * the back arrow and the three rows. The single-argument constructor searches from the window's
 * decor view. unbind reverses the binding by nulling the activity fields and removing each
 * listener. It can run only once, because it clears target on the first call.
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

public class InstiInfoCancelZlyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private InstiInfoCancelZlyActivity target;

  /**
   * The four views that received click listeners, kept so unbind can still detach them after the
   * activity fields are nulled.
   */
  private View leftIVClickView;

  private View llAreaClickView;

  private View llOverageClickView;

  private View llStateClickView;

  public InstiInfoCancelZlyActivity_ViewBinding(InstiInfoCancelZlyActivity target) {
    // Searches the whole window content, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InstiInfoCancelZlyActivity_ViewBinding(final InstiInfoCancelZlyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the layout
    // has no view with that id. A renamed id therefore shows up at bind time instead of as a later
    // null field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The view is looked up once and used both as the field, cast to ImageView, and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.imageView_left, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.imageView_left, "field 'leftIV'", ImageView.class);
    leftIVClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_cancel_zly_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_zly_area, "field 'llArea' and method 'choiceAdminArea'");
    // Row containers are cast to LinearLayout, and the cast fails with the quoted description if
    // the layout uses another view type.
    target.llArea = Utils.castView(view, R.id.ll_cancel_zly_area, "field 'llArea'", LinearLayout.class);
    llAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAdminArea();
      }
    });
    target.tvOverage = Utils.findRequiredViewAsType(source, R.id.tv_cancel_zly_overage, "field 'tvOverage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_zly_overage, "field 'llOverage' and method 'choiceData'");
    target.llOverage = Utils.castView(view, R.id.ll_cancel_zly_overage, "field 'llOverage'", LinearLayout.class);
    llOverageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceData();
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_cancel_zly_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_zly_state, "field 'llState' and method 'choiceUnitForm'");
    target.llState = Utils.castView(view, R.id.ll_cancel_zly_state, "field 'llState'", LinearLayout.class);
    llStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceUnitForm();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoCancelZlyActivity target = this.target;
    // A second unbind call fails here instead of touching an activity whose fields were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvOverage = null;
    target.llOverage = null;
    target.tvState = null;
    target.llState = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable through them.
    leftIVClickView.setOnClickListener(null);
    leftIVClickView = null;
    llAreaClickView.setOnClickListener(null);
    llAreaClickView = null;
    llOverageClickView.setOnClickListener(null);
    llOverageClickView = null;
    llStateClickView.setOnClickListener(null);
    llStateClickView = null;
  }
}
