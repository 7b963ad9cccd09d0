/*
 * Binds UnitMan2Fragment's one list field to the list_unitTech view under the given root and sets
 * it back to null on unbind; a second unbind throws.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitMan2Fragment_ViewBinding implements Unbinder {
  private UnitMan2Fragment target;

  public UnitMan2Fragment_ViewBinding(UnitMan2Fragment target, View source) {
    this.target = target;

    // Fails with an exception if list_unitTech is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_unitTech, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    UnitMan2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
