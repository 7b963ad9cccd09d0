/*
 * Connects an AchieveSearchAdapter.ViewHolder to the six TextViews of one list row, and later
 * disconnects them. The constructor looks up each view by id in the given row view and stores it
 * in the matching holder field. unbind releases those references and the holder itself, so it can
 * run only once per binding: a second call throws IllegalStateException because target is already
 * null.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class AchieveSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchieveSearchAdapter.ViewHolder target;

  public AchieveSearchAdapter$ViewHolder_ViewBinding(AchieveSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from source or its view is not a TextView,
    // so the row layout must contain all six ids.
    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_manAchieveSearch_RN, "field 'tvRN'", TextView.class);
    target.tvPRJNM = Utils.findRequiredViewAsType(source, R.id.tv_manAchieveSearch_company, "field 'tvPRJNM'", TextView.class);
    target.tvJTEXT = Utils.findRequiredViewAsType(source, R.id.tv_manAchieveSearch_class, "field 'tvJTEXT'", TextView.class);
    target.tvSTEXT = Utils.findRequiredViewAsType(source, R.id.tv_manAchieveSearch_state, "field 'tvSTEXT'", TextView.class);
    target.tvENAME = Utils.findRequiredViewAsType(source, R.id.tv_manAchieveSearch_name, "field 'tvENAME'", TextView.class);
    target.tvIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_manAchieveSearch_Idnum, "field 'tvIDENTITYID'", TextView.class);
  }

  @Override
  public void unbind() {
    AchieveSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvPRJNM = null;
    target.tvJTEXT = null;
    target.tvSTEXT = null;
    target.tvENAME = null;
    target.tvIDENTITYID = null;
  }
}
