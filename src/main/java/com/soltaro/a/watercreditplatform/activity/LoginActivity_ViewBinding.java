/*
 * Binds a LoginActivity's title text, back image, view pager and tab layout from a view tree, and
 * sends taps on the back image to Toback. The constructor fills the activity's fields, and unbind
 * later clears them and removes the click listener; each binding can be unbound only once.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soltaro.a.watercreditplatform.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The back view is kept here because unbind clears the activity's ivBack field before it removes
   * the listener.
   */
  private View viewBack;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups start at the window's decor view, so this must run after the content view is set, or
    // each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'Toback'");
    target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Toback();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_viewpager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.login_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mViewPager = null;
    target.tabLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
