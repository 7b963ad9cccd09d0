/*
 * Assigns the six login views of a GeneralLoginFragment from the inflated layout and nulls them
 * again in unbind. The fragment attaches its own click listeners in setOnClickListener, so this
 * binding holds no View fields or listeners.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class GeneralLoginFragment_ViewBinding implements Unbinder {
  private GeneralLoginFragment target;

  public GeneralLoginFragment_ViewBinding(GeneralLoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, naming the
    // field in the message.
    target.tvForgetPD = Utils.findRequiredViewAsType(source, R.id.login_forget_password, "field 'tvForgetPD'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnRegister'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_general, "field 'btnLogin'", Button.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_username, "field 'etPhone'", EditText.class);
    target.etPWD = Utils.findRequiredViewAsType(source, R.id.edt_login_pwd, "field 'etPWD'", EditText.class);
    target.ivShowPWD = Utils.findRequiredViewAsType(source, R.id.iv_display_password, "field 'ivShowPWD'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralLoginFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetPD = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.etPhone = null;
    target.etPWD = null;
    target.ivShowPWD = null;
  }
}
