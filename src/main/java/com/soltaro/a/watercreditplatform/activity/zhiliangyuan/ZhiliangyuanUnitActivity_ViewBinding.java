/*
 * Wires ZhiliangyuanUnitActivity's annotated fields to the views in its layout and links the back
 * arrow's click to jumpToBack, using ButterKnife helpers. The constructor fills every field at
 * once, and unbind clears them and the click listener; unbind may run only once per binding.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanUnitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ZhiliangyuanUnitActivity target;

  /**
   * Kept so unbind can detach the click listener from the back arrow.
   */
  private View viewLeftIV;

  public ZhiliangyuanUnitActivity_ViewBinding(ZhiliangyuanUnitActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanUnitActivity_ViewBinding(final ZhiliangyuanUnitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has a different type, so
    // layout and field types must stay in step.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // leftIV is found as a plain View first so the same reference can be cast into the field,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another before
    // calling jumpToBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.llUnitBelong = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanApply_unitBelong, "field 'llUnitBelong'", LinearLayout.class);
    target.tvUnitBelong = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanApply_unitBelong, "field 'tvUnitBelong'", TextView.class);
    target.llApplyLevel = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuan_ApplicationLevel, "field 'llApplyLevel'", LinearLayout.class);
    target.tvApplyLevel = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuan_ApplicationLevel, "field 'tvApplyLevel'", TextView.class);
    target.etUnitName = Utils.findRequiredViewAsType(source, R.id.et_unitDesire_name, "field 'etUnitName'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanApply_creditCode, "field 'etCreditCode'", EditText.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_zhiliangyuanUnit_sub, "field 'btnSub'", Button.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanApply_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanApply_cellphone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanApply_address, "field 'etAddress'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanApply_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanUnitActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; the activity must not use them
    // after this.
    target.textView = null;
    target.leftIV = null;
    target.llUnitBelong = null;
    target.tvUnitBelong = null;
    target.llApplyLevel = null;
    target.tvApplyLevel = null;
    target.etUnitName = null;
    target.etCreditCode = null;
    target.btnSub = null;
    target.etContact = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvHint = null;

    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
  }
}
