/*
 * Binds nineteen view fields of ManageFragment to views found by id under the given root, and
 * unbind sets them back to null. The constructor writes the fragment's fields directly, so those
 * fields cannot be private. The fragment must not use these fields after unbind.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  public ManageFragment_ViewBinding(ManageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view is not of the given class. The quoted string is only the text of that
    // message.
    target.iv_zjtj = Utils.findRequiredViewAsType(source, R.id.iv_zjtj, "field 'iv_zjtj'", ImageView.class);
    target.llZAOJIA = Utils.findRequiredViewAsType(source, R.id.ll_business_zaojia, "field 'llZAOJIA'", LinearLayout.class);
    target.llJIANLI = Utils.findRequiredViewAsType(source, R.id.ll_business_jianli, "field 'llJIANLI'", LinearLayout.class);
    target.llZHIYEZIZHI = Utils.findRequiredViewAsType(source, R.id.ll_business_zizhi, "field 'llZHIYEZIZHI'", LinearLayout.class);
    target.llZHIJIANYUAN = Utils.findRequiredViewAsType(source, R.id.ll_business_zhiliangyuan, "field 'llZHIJIANYUAN'", LinearLayout.class);
    // Field names and ids differ in places, as with llWaterStandard from ll_business_waterStandard
    // or ivZJFGCS from iv_item01_zaojia, so renaming one side means checking the other.
    target.llWaterStandard = Utils.findRequiredViewAsType(source, R.id.ll_business_waterStandard, "field 'llWaterStandard'", LinearLayout.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_manage_sign, "field 'llSignIn'", LinearLayout.class);
    target.llOnBusiness = Utils.findRequiredViewAsType(source, R.id.ll_manage_onBusiness, "field 'llOnBusiness'", LinearLayout.class);
    target.llVacation = Utils.findRequiredViewAsType(source, R.id.ll_manage_leave, "field 'llVacation'", LinearLayout.class);
    target.llExpense = Utils.findRequiredViewAsType(source, R.id.ll_manage_cost, "field 'llExpense'", LinearLayout.class);
    target.llLog = Utils.findRequiredViewAsType(source, R.id.ll_manage_log, "field 'llLog'", LinearLayout.class);
    target.llGoodsUsed = Utils.findRequiredViewAsType(source, R.id.ll_manage_goodsUsed, "field 'llGoodsUsed'", LinearLayout.class);
    target.ivZYZZ = Utils.findRequiredViewAsType(source, R.id.iv_item01_zhiyezizhi, "field 'ivZYZZ'", ImageView.class);
    target.ivJLGCS = Utils.findRequiredViewAsType(source, R.id.iv_item01_jianligongchengshi, "field 'ivJLGCS'", ImageView.class);
    target.ivJCY = Utils.findRequiredViewAsType(source, R.id.iv_item01_zhiliangyuan, "field 'ivJCY'", ImageView.class);
    target.ivZJFGCS = Utils.findRequiredViewAsType(source, R.id.iv_item01_zaojia, "field 'ivZJFGCS'", ImageView.class);
    target.ivxypt = Utils.findRequiredViewAsType(source, R.id.ivxypt, "field 'ivxypt'", ImageView.class);
    target.llzjtj = Utils.findRequiredViewAsType(source, R.id.llzjtj, "field 'llzjtj'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    // Nulling every field lets the views be collected once the fragment's view is gone. Each field
    // added to the constructor needs a matching line here.
    target.iv_zjtj = null;
    target.llZAOJIA = null;
    target.llJIANLI = null;
    target.llZHIYEZIZHI = null;
    target.llZHIJIANYUAN = null;
    target.llWaterStandard = null;
    target.llSignIn = null;
    target.llOnBusiness = null;
    target.llVacation = null;
    target.llExpense = null;
    target.llLog = null;
    target.llGoodsUsed = null;
    target.ivZYZZ = null;
    target.ivJLGCS = null;
    target.ivJCY = null;
    target.ivZJFGCS = null;
    target.ivxypt = null;
    target.llzjtj = null;
    target.tvTitle = null;
  }
}
