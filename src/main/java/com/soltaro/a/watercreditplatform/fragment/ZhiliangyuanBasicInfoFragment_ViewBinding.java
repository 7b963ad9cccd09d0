/*
 * Connects the views of a basic-info layout to the fields of a ZhiliangyuanBasicInfoFragment
 * through ButterKnife's Unbinder contract. The constructor looks up each id in the given source
 * view and writes the typed view into the matching fragment field. Unbind later sets those same
 * fields back to null. The two must stay in step: each field assigned in the constructor is
 * cleared in unbind, and unbind may run only once per instance.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is kept only until unbind, which sets it to null as the
   * marker that the bindings are cleared.
   */
  private ZhiliangyuanBasicInfoFragment target;

  /**
   * The layout holding all these ids must already be inflated into source before this runs.
   */
  public ZhiliangyuanBasicInfoFragment_ViewBinding(ZhiliangyuanBasicInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes the field description if the id is missing
    // or the view has another type, so a layout change that drops an id breaks here rather than
    // later as a null field.
    target.llBirthDate = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanbasic_time, "field 'llBirthDate'", LinearLayout.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanbasic_gender, "field 'llGender'", LinearLayout.class);
    target.llNation = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanbasic_nation, "field 'llNation'", LinearLayout.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanbasic_education, "field 'llEducation'", LinearLayout.class);
    target.llProfession = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanbasic_profession, "field 'llProfession'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuan_dateTime, "field 'tvDate'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_gender, "field 'tvGender'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_nation, "field 'tvNation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_education, "field 'tvEducation'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_profession, "field 'tvProfession'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_idNumber, "field 'tvIdNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_name, "field 'tvName'", TextView.class);
    target.tvZSNumber = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_ZSNumber, "field 'tvZSNumber'", TextView.class);
    target.tvPrince = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_prince, "field 'tvPrince'", TextView.class);
    target.tvZHIYEUnit = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_ZYUnit, "field 'tvZHIYEUnit'", TextView.class);
    target.btnInfoSub = Utils.findRequiredViewAsType(source, R.id.btn_basicInfo_sub, "field 'btnInfoSub'", Button.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanBasic_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanBasic_address, "field 'etAddress'", EditText.class);
    target.etNX = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanBasic_year, "field 'etNX'", EditText.class);
    target.etSocialId = Utils.findRequiredViewAsType(source, R.id.et_zhiliangyuanBasic_social, "field 'etSocialId'", EditText.class);
    // Looked up as an EditText despite the tv prefix, so the view with this id must be an
    // EditText.
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanbasic_school, "field 'tvSchool'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching any field, so a second unbind call finds null and
    // throws instead of clearing twice.
    ZhiliangyuanBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // those views reachable; this list must match the constructor's assignments one for one.
    target.llBirthDate = null;
    target.llGender = null;
    target.llNation = null;
    target.llEducation = null;
    target.llProfession = null;
    target.tvDate = null;
    target.tvGender = null;
    target.tvNation = null;
    target.tvEducation = null;
    target.tvProfession = null;
    target.tvIdNum = null;
    target.tvName = null;
    target.tvZSNumber = null;
    target.tvPrince = null;
    target.tvZHIYEUnit = null;
    target.btnInfoSub = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etNX = null;
    target.etSocialId = null;
    target.tvSchool = null;
  }
}
