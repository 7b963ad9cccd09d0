/*
 * Attaches a CompanyDetailAdapter.ViewHolder to the five TextViews and two RadioGroups of one
 * company-detail row, finding each by id in the source view, and detaches them in unbind. Each
 * lookup requires its id to exist with the stated type. The radio buttons inside the groups are
 * not bound here; the adapter looks them up on each bind. unbind clears all seven fields, and a
 * second call throws IllegalStateException.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class CompanyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyDetailAdapter.ViewHolder target;

  public CompanyDetailAdapter$ViewHolder_ViewBinding(CompanyDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_comdetail_name, "field 'tvUnitName'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_comdetail_province, "field 'tvProvince'", TextView.class);
    target.tvLegalRepresent = Utils.findRequiredViewAsType(source, R.id.tv_comdetail_legal, "field 'tvLegalRepresent'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_comdetail_time, "field 'tvPublishTime'", TextView.class);
    target.tvUnitType = Utils.findRequiredViewAsType(source, R.id.tv_comdetail_class, "field 'tvUnitType'", TextView.class);
    // The two groups are stored as RadioGroup so the adapter can search inside them for its radio
    // buttons.
    target.rgOne = Utils.findRequiredViewAsType(source, R.id.rg_companySearch_item04, "field 'rgOne'", RadioGroup.class);
    target.rgTwo = Utils.findRequiredViewAsType(source, R.id.rg_companySearch_item05, "field 'rgTwo'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CompanyDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitName = null;
    target.tvProvince = null;
    target.tvLegalRepresent = null;
    target.tvPublishTime = null;
    target.tvUnitType = null;
    target.rgOne = null;
    target.rgTwo = null;
  }
}
