/*
 * Looks up UnitGoodActivity's back icon, title and list view in its layout and assigns them to the
 * activity's fields. It also attaches a debouncing click listener that calls ToBack. unbind
 * reverses this once; a second call throws.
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

public class UnitGoodActivity_ViewBinding implements Unbinder {
  private UnitGoodActivity target;

  private View ivLeftView;

  public UnitGoodActivity_ViewBinding(UnitGoodActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnitGoodActivity_ViewBinding(final UnitGoodActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails if the layout has no ListView with this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_unitgood, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    UnitGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.listView = null;

    // Detaching the listener drops its reference to the activity, which the listener holds as a
    // final capture.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
