/*
 * Binds a LoginedInfoActivity's title bar, round header image and profile text views, and wires
 * three click targets. The back image calls Toback, the name row calls changeNameInfo and the
 * gender row calls amendGender. Views found only for their click handling are kept on the binding,
 * so unbind can detach their listeners after the activity's fields are set to null.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.CircleImageView;

public class LoginedInfoActivity_ViewBinding implements Unbinder {
  private LoginedInfoActivity target;

  private View viewBack;

  /**
   * The name and gender rows get no field on the activity, so these references are the only way
   * unbind can reach their listeners.
   */
  private View viewNameItem;

  private View viewGenderItem;

  @UiThread
  public LoginedInfoActivity_ViewBinding(LoginedInfoActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated and
    // attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginedInfoActivity_ViewBinding(final LoginedInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar, "field 'tvTitle'", TextView.class);
    // The description names both the field and the handler, so a missing id reports everything
    // this view was needed for.
    view = Utils.findRequiredView(source, R.id.iv_titleBar_left, "field 'ivBack' and method 'Toback'");
    target.ivBack = Utils.castView(view, R.id.iv_titleBar_left, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener keeps rapid repeat taps from each opening a new back
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Toback();
      }
    });
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.cirIv_loginedInfo_header, "field 'civHeader'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_loginedInfo_nickName, "field 'tvNickName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_loginedInfo_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_loginedInfo_phone, "field 'tvPhone'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_loginedInfo_gender, "field 'tvGender'", TextView.class);
    target.tvChangeHeader = Utils.findRequiredViewAsType(source, R.id.tv_loginedInfo_header, "field 'tvChangeHeader'", TextView.class);
    // Each click-only row uses findRequiredView without a cast, since only setOnClickListener is
    // called on it.
    view = Utils.findRequiredView(source, R.id.ll_loginedInfo_name, "method 'changeNameInfo'");
    viewNameItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeNameInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loginedInfo_gender, "method 'amendGender'");
    viewGenderItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.amendGender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginedInfoActivity target = this.target;
    // A binding that has already been unbound throws here, so unbind must be paired with exactly
    // one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.civHeader = null;
    target.tvNickName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvGender = null;
    target.tvChangeHeader = null;

    // Listeners are detached only after every activity field is cleared, using the binding's own
    // references.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNameItem.setOnClickListener(null);
    viewNameItem = null;
    viewGenderItem.setOnClickListener(null);
    viewGenderItem = null;
  }
}
