/*
 * Connects UnitSearchActivity's annotated fields to views in its layout and routes the back icon's
 * clicks to ToBack. The one-argument constructor searches the activity's decor view, and unbind
 * may run only once after construction.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class UnitSearchActivity_ViewBinding implements Unbinder {
  private UnitSearchActivity target;

  private View ivLeftView;

  public UnitSearchActivity_ViewBinding(UnitSearchActivity target) {
    // findRequiredView throws if any of the four ids is missing from the decor view's tree.
    this(target, target.getWindow().getDecorView());
  }

  public UnitSearchActivity_ViewBinding(final UnitSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_public_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_public_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops clicks that come in quick succession, so rapid taps do not
    // call ToBack repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_unit_search, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_unitSearch, "field 'myRefresh'", MyRefresh.class);
  }

  @Override
  public void unbind() {
    UnitSearchActivity target = this.target;
    // A second call throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.listView = null;
    target.myRefresh = null;

    // ivLeftView is kept only so its listener can be removed here, releasing the anonymous class's
    // hold on the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
