package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

/**
 * Binds ZaojiaDeclareActivity's title, back icon, unit-belong row and its text from a root view
 * through ButterKnife's Utils. The back icon also gets a DebouncingOnClickListener calling
 * jumpToBack. That view is kept so unbind can detach its listener after nulling the four fields. A
 * second unbind throws.
 */
public class ZaojiaDeclareActivity_ViewBinding implements Unbinder {
  private ZaojiaDeclareActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View leftIVView;

  public ZaojiaDeclareActivity_ViewBinding(ZaojiaDeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZaojiaDeclareActivity_ViewBinding(final ZaojiaDeclareActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    View view;
    // Found once and used both for the leftIV field and for the jumpToBack listener; it throws if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_leftIcon, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_leftIcon, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    // The row gets no listener here, because the activity attaches its own onClick in
    // setOnListener.
    target.llUnitBelong = Utils.findRequiredViewAsType(source, R.id.ll_zaojia_unitBelong, "field 'llUnitBelong'", LinearLayout.class);
    target.tvUnitBelong = Utils.findRequiredViewAsType(source, R.id.tv_zaojia_unitBelong, "field 'tvUnitBelong'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is cleared before anything else, so a repeated call throws instead of touching
    // released views.
    ZaojiaDeclareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llUnitBelong = null;
    target.tvUnitBelong = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
