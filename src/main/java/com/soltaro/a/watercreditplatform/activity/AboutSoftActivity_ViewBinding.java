/*
 * Connects AboutSoftActivity's annotated fields and its back-arrow handler to views found by id,
 * and undoes this in unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument one searches any given root. The lookups are ButterKnife's required
 * kind, so a missing id or a view of the wrong type fails while the binding is being built.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class AboutSoftActivity_ViewBinding implements Unbinder {
  private AboutSoftActivity target;

  /**
   * Kept so unbind can remove the click listener from the back arrow after the activity's fields
   * have been cleared.
   */
  private View leftIVView;

  public AboutSoftActivity_ViewBinding(AboutSoftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutSoftActivity_ViewBinding(final AboutSoftActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_top_left, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a burst of clicks triggers
    // JumpToBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JumpToBack();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_aboutSoft_code, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutSoftActivity target = this.target;
    // The first call sets target to null, so a second unbind throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;
    target.tvVersion = null;

    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
