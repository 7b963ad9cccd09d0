/*
 * Connects the eight text views of UnitMan1Fragment to its fields by view id, and disconnects them
 * later. The constructor keeps the fragment and looks up each id in the given root view.
 * findRequiredViewAsType throws, naming the field, if an id is absent or the view has another
 * type. unbind may run only once: it drops the kept fragment and sets every bound field to null.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitMan1Fragment_ViewBinding implements Unbinder {
  private UnitMan1Fragment target;

  public UnitMan1Fragment_ViewBinding(UnitMan1Fragment target, View source) {
    this.target = target;

    target.tvLR = Utils.findRequiredViewAsType(source, R.id.tv_admin_name, "field 'tvLR'", TextView.class);
    target.tvLIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_admin_idnum, "field 'tvLIDENTITYID'", TextView.class);
    target.tvLTITLE = Utils.findRequiredViewAsType(source, R.id.tv_admin_post, "field 'tvLTITLE'", TextView.class);
    target.tvLNX = Utils.findRequiredViewAsType(source, R.id.tv_admin_workTime, "field 'tvLNX'", TextView.class);
    target.tvCHNM = Utils.findRequiredViewAsType(source, R.id.tv_admin_responseName, "field 'tvCHNM'", TextView.class);
    target.tvCHIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_admin_responseIdnum, "field 'tvCHIDENTITYID'", TextView.class);
    target.tvCHTITLE = Utils.findRequiredViewAsType(source, R.id.tv_admin_responsePost, "field 'tvCHTITLE'", TextView.class);
    target.tvCHNX = Utils.findRequiredViewAsType(source, R.id.tv_admin_responseWorkTime, "field 'tvCHNX'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitMan1Fragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLR = null;
    target.tvLIDENTITYID = null;
    target.tvLTITLE = null;
    target.tvLNX = null;
    target.tvCHNM = null;
    target.tvCHIDENTITYID = null;
    target.tvCHTITLE = null;
    target.tvCHNX = null;
  }
}
