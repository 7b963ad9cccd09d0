/*
 * Binds the nine text views of UnitMan4Fragment by view id when constructed, and releases them in
 * unbind. findRequiredViewAsType throws, naming the field, if an id is absent from the root view
 * or points to something other than a TextView. unbind clears the kept fragment and then sets each
 * bound field to null. It may run only once per binding.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitMan4Fragment_ViewBinding implements Unbinder {
  private UnitMan4Fragment target;

  public UnitMan4Fragment_ViewBinding(UnitMan4Fragment target, View source) {
    this.target = target;

    target.tvTYEAR = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_year, "field 'tvTYEAR'", TextView.class);
    target.tvTNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_sum, "field 'tvTNUM'", TextView.class);
    target.tvGNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_highCount, "field 'tvGNUM'", TextView.class);
    target.tvZNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_middleCount, "field 'tvZNUM'", TextView.class);
    target.tvCNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_priCount, "field 'tvCNUM'", TextView.class);
    target.tvBSNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_docCount, "field 'tvBSNUM'", TextView.class);
    target.tvSSNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_masterCount, "field 'tvSSNUM'", TextView.class);
    target.tvBKNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_regularCount, "field 'tvBKNUM'", TextView.class);
    target.tvZKNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_juniorCount, "field 'tvZKNUM'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitMan4Fragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTYEAR = null;
    target.tvTNUM = null;
    target.tvGNUM = null;
    target.tvZNUM = null;
    target.tvCNUM = null;
    target.tvBSNUM = null;
    target.tvSSNUM = null;
    target.tvBKNUM = null;
    target.tvZKNUM = null;
  }
}
