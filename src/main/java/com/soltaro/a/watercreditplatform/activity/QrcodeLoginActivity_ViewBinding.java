/*
 * Connects QrcodeLoginActivity's title, back icon, cancel text and platform label to views found
 * under a root view, and routes three clicks through DebouncingOnClickListener. The back icon and
 * the cancel text both call Toback, and the login button calls OnLoginWeb. The one-argument
 * constructor binds against the window's decor view. unbind nulls the fields, detaches all three
 * listeners and may run only once.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class QrcodeLoginActivity_ViewBinding implements Unbinder {
  private QrcodeLoginActivity target;

  /**
   * This field and the next two hold the clicked views only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewCancel;

  private View viewLogin;

  public QrcodeLoginActivity_ViewBinding(QrcodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeLoginActivity_ViewBinding(final QrcodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivBack' and method 'Toback'");
    target.ivBack = Utils.castView(view, R.id.iv_header_left, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Toback();
      }
    });
    // A second view bound to the same Toback method, so cancel and back behave alike.
    view = Utils.findRequiredView(source, R.id.tv_qrcodeLogin_cancel, "field 'tvCancel' and method 'Toback'");
    target.tvCancel = Utils.castView(view, R.id.tv_qrcodeLogin_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Toback();
      }
    });
    target.tvShowPlat = Utils.findRequiredViewAsType(source, R.id.tv_qrcodeLogin_platform, "field 'tvShowPlat'", TextView.class);
    // The login button is bound only as a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_qrcode_login, "method 'OnLoginWeb'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnLoginWeb();
      }
    });
  }

  @Override
  public void unbind() {
    QrcodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a repeated unbind throw instead of touching nulled
    // fields.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvCancel = null;
    target.tvShowPlat = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
