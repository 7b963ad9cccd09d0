/*
 * Binds the red list screen's views from a source view into the activity's fields, and routes
 * clicks on the left title icon to ToBack. unbind reverses this: it clears the fields and the
 * listener and forgets the target. Both binding and unbinding happen once per instance.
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

public class RedListActivity_ViewBinding implements Unbinder {
  private RedListActivity target;

  private View backView;

  public RedListActivity_ViewBinding(RedListActivity target) {
    // Binding against the decor view finds the views anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public RedListActivity_ViewBinding(final RedListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message.
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_redlist, "field 'myRefresh'", MyRefresh.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_redlist, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'ToBack'");
    target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener.
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
  }

  @Override
  public void unbind() {
    RedListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRefresh = null;
    target.listView = null;
    target.tvTitle = null;
    target.ivBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
