/*
 * Connects UnitAchieveAdapter.ViewHolder to its row. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's name, this constructor fills the serial-number and name fields
 * from the row view, and unbind clears them again.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitAchieveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnitAchieveAdapter.ViewHolder target;

  public UnitAchieveAdapter$ViewHolder_ViewBinding(UnitAchieveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_UnitAchieve_RN, "field 'tvRN'", TextView.class);
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_UnitAchieve_name, "field 'tvNAME'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitAchieveAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvNAME = null;
  }
}
