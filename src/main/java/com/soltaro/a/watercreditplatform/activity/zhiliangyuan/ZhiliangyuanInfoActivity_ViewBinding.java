/*
 * Binds the views of ZhiliangyuanInfoActivity. It looks up each required view by id under a source
 * view, casts it, and stores it in the activity's matching field. The back arrow is wired to
 * jumpToBack through a debouncing listener. unbind later nulls those fields and detaches that
 * listener.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings have already been cleared.
   */
  private ZhiliangyuanInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View leftIVView;

  public ZhiliangyuanInfoActivity_ViewBinding(ZhiliangyuanInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanInfoActivity_ViewBinding(final ZhiliangyuanInfoActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Throws if the id is absent; the message names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    target.llInfoAment = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuan_infoAmend, "field 'llInfoAment'", LinearLayout.class);
    target.llOperationSub = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuaninfo_sub, "field 'llOperationSub'", LinearLayout.class);
    target.llFirstSub = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuaninfo_fistSub, "field 'llFirstSub'", LinearLayout.class);
    target.llContinueSub = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuaninfo_ContinueSub, "field 'llContinueSub'", LinearLayout.class);
    target.llChangeSub = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuaninfo_ChangeSub, "field 'llChangeSub'", LinearLayout.class);
    target.tvZLYState = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanInfo_state, "field 'tvZLYState'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanInfoActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llInfoAment = null;
    target.llOperationSub = null;
    target.llFirstSub = null;
    target.llContinueSub = null;
    target.llChangeSub = null;
    target.tvZLYState = null;

    // Clearing the listener drops the anonymous class's hold on target, so the view no longer
    // reaches the activity.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
