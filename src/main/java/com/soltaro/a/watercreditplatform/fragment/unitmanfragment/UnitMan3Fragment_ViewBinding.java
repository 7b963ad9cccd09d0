/*
 * Binds the ListView and the MyRefresh of UnitMan3Fragment by view id in the constructor, throwing
 * if either id is missing or has another type. unbind sets both fields to null and may run only
 * once; a second call throws IllegalStateException.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class UnitMan3Fragment_ViewBinding implements Unbinder {
  private UnitMan3Fragment target;

  public UnitMan3Fragment_ViewBinding(UnitMan3Fragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_definite, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_definite, "field 'myRefresh'", MyRefresh.class);
  }

  @Override
  public void unbind() {
    UnitMan3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.myRefresh = null;
  }
}
