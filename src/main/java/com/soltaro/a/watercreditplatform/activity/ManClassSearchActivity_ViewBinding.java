/*
 * Connects ManClassSearchActivity's annotated fields to views found under a root view and routes
 * back-button clicks to ToBack. The one-argument constructor uses the window's decor view as that
 * root. Each lookup is required, so a layout missing an id fails during binding. unbind reverses
 * this once: it nulls the activity's fields and detaches the click listener, and a second call
 * throws IllegalStateException.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class ManClassSearchActivity_ViewBinding implements Unbinder {
  private ManClassSearchActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been nulled.
   */
  private View viewLeft;

  public ManClassSearchActivity_ViewBinding(ManClassSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManClassSearchActivity_ViewBinding(final ManClassSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.btn_left, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    // The debouncing listener ignores a tap that follows another too closely, so a double tap
    // calls ToBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_manClass_search, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_manClassSearchDetail, "field 'myRefresh'", MyRefresh.class);
  }

  @Override
  public void unbind() {
    ManClassSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above instead of proceeding.
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.listView = null;
    target.myRefresh = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
