/*
 * Looks up the AddLinkActivity views by id under a source view and stores them in the activity's
 * fields, then routes clicks on the right toolbar icon to the activity's close method. The
 * constructors must run before the activity reads these fields, and unbind undoes both steps: it
 * nulls every field it set and removes the icon's click listener. Each lookup fails fast with the
 * quoted field description if its id is missing or has another view type.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.ClearEditText;

public class AddLinkActivity_ViewBinding implements Unbinder {
  private AddLinkActivity target;

  /**
   * Kept here because unbind needs the icon view to detach its listener after the target's own
   * reference has been cleared.
   */
  private View rightIconView;

  public AddLinkActivity_ViewBinding(AddLinkActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's current
    // view tree when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddLinkActivity_ViewBinding(final AddLinkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tab, "field 'tvTitle'", TextView.class);
    // Found as a plain View first, so one instance serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'rightIV' and method 'close'");
    target.rightIV = Utils.castView(view, R.id.iv_rightIcon, "field 'rightIV'", ImageView.class);
    rightIconView = view;
    // The debouncing listener drops a click that follows another too closely, so close is not run
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mySpinner = Utils.findRequiredViewAsType(source, R.id.link_spinner, "field 'mySpinner'", Spinner.class);
    target.btnLink = Utils.findRequiredViewAsType(source, R.id.btn_link_general, "field 'btnLink'", Button.class);
    target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_link_hint, "field 'tvErrorHint'", TextView.class);
    target.llShowLoginOrNot = Utils.findRequiredViewAsType(source, R.id.ll_link_AccountManage, "field 'llShowLoginOrNot'", LinearLayout.class);
    target.etMyPhone = Utils.findRequiredViewAsType(source, R.id.edt_link_username, "field 'etMyPhone'", ClearEditText.class);
    target.etPWD = Utils.findRequiredViewAsType(source, R.id.edt_lind_pwd, "field 'etPWD'", EditText.class);
    target.edt_lind_code = Utils.findRequiredViewAsType(source, R.id.edt_lind_code, "field 'edt_lind_code'", EditText.class);
    target.ivShowPWDOrNot = Utils.findRequiredViewAsType(source, R.id.iv_addLinkDisplay_password, "field 'ivShowPWDOrNot'", ImageView.class);
    target.ivcode = Utils.findRequiredViewAsType(source, R.id.ivcode, "field 'ivcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddLinkActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightIV = null;
    target.mySpinner = null;
    target.btnLink = null;
    target.tvErrorHint = null;
    target.llShowLoginOrNot = null;
    target.etMyPhone = null;
    target.etPWD = null;
    target.edt_lind_code = null;
    target.ivShowPWDOrNot = null;
    target.ivcode = null;

    // The listener is removed here because the target field holding this view was already nulled
    // above.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
