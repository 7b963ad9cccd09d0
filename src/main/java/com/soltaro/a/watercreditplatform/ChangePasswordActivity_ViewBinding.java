/*
 * Binds ChangePasswordActivity's title, back icon, three password fields and finish button into
 * the activity's fields. Debounced clicks on the icon go to ToBack, and clicks on the button go to
 * BtnFinish. The constructor must run before unbind, which clears the fields and listeners and may
 * run only once.
 */
package com.soltaro.a.watercreditplatform;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewIvLeft;

  private View viewBtnFinish;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so unbind can detach the click listener after the target reference is gone.
    viewIvLeft = view;
    // Debounced so rapid repeated taps do not call ToBack over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ToBack();
      }
    });
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_changepsd_oldpsd, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_changepsd_newpsd, "field 'etNewPassword'", EditText.class);
    target.etOKPassword = Utils.findRequiredViewAsType(source, R.id.et_changepsd_okpsd, "field 'etOKPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_changepsd_finish, "field 'btnFinish' and method 'BtnFinish'");
    target.btnFinish = Utils.castView(view, R.id.btn_changepsd_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BtnFinish();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etOKPassword = null;
    target.btnFinish = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
