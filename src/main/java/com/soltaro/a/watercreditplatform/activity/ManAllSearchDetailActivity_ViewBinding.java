/*
 * Binds a ManAllSearchDetailActivity's title text, left image, list view and MyRefresh container,
 * and sends taps on the left image to ToBack. The constructor assigns the activity's fields, and
 * unbind clears them, removes the single listener and rejects a repeat call.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class ManAllSearchDetailActivity_ViewBinding implements Unbinder {
  private ManAllSearchDetailActivity target;

  /**
   * The tappable left image is held here so its listener can still be removed after ivLeft on the
   * activity is set to null.
   */
  private View viewBack;

  @UiThread
  public ManAllSearchDetailActivity_ViewBinding(ManAllSearchDetailActivity target) {
    // The window's decor view becomes the root for every id lookup, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManAllSearchDetailActivity_ViewBinding(final ManAllSearchDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_titleBar_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_titleBar_left, "field 'ivLeft'", ImageView.class);
    viewBack = view;
    // Rapid repeat taps are filtered by the debouncing listener before ToBack runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_manAll_search, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_manAllSearchDetail, "field 'myRefresh'", MyRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManAllSearchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat call finds target null and throws instead of touching views that were already
    // released.
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.listView = null;
    target.myRefresh = null;

    // Removing the listener drops the anonymous handler's hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
