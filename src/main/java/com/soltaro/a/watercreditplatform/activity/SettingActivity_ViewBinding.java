/*
 * Binds SettingActivity's fields and click handlers to views in a given root view through
 * ButterKnife's Utils helpers. The constructor looks up the title, back icon, cache row and
 * cache-count text, and attaches a DebouncingOnClickListener to seven clickable views, each
 * calling one activity method. It keeps each clicked view in a field so that unbind can later null
 * the activity's fields and detach every listener. unbind may run only once; a second call throws.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener;
   * none of them is handed to the activity.
   */
  private View leftIVView;

  private View llCleanView;

  private View exitView;

  private View aboutView;

  private View changePasswordView;

  private View logoutView;

  private View updateView;

  /**
   * Uses the activity's decor view as the root, so every id looked up below must be somewhere in
   * the window's view hierarchy.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text only names the member in that error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    View view;
    // iv_leftIcon is both the leftIV field and the click source for jumpToBack, so it is found
    // once, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_leftIcon, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_leftIcon, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_cleanCache, "field 'llClean' and method 'CleanCache'");
    target.llClean = Utils.castView(view, R.id.rl_setting_cleanCache, "field 'llClean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CleanCache();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_setting_acountCache, "field 'tvCount'", TextView.class);
    // The exit, about, change-password, logout and update views are bound only to methods, so they
    // are kept here but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_setting_exitsoft, "method 'ToExitProgress'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToExitProgress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_aboutSoft, "method 'AboutSoft'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AboutSoft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_changepassword, "method 'ChangePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_update, "method 'updateSoft'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSoft();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing the target first makes a second unbind find null and throw instead of
    // touching views that were already released.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llClean = null;
    target.tvCount = null;

    // Setting null drops the anonymous listeners, which hold a reference to the activity through
    // the final target parameter.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
