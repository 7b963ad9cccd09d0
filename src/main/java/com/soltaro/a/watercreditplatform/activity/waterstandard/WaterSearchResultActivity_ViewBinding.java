/*
 * Wires the search-result activity's views to its fields and its back arrow to the activity's
 * ToBack method, then undoes that wiring. The constructor looks up each view by id under a root
 * view and fails if a view is absent or of the wrong type. unbind may run only once; it clears
 * every bound field and the click listener so the activity's views are no longer referenced.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class WaterSearchResultActivity_ViewBinding implements Unbinder {
  private WaterSearchResultActivity target;

  private View view7f090255;

  @UiThread
  public WaterSearchResultActivity_ViewBinding(WaterSearchResultActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterSearchResultActivity_ViewBinding(final WaterSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind can detach the listener from this same view.
    view7f090255 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid taps
    // do not call ToBack several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_waterSearchResult, "field 'recyclerView'", RecyclerView.class);
    target.ll_stateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'll_stateful'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterSearchResultActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_stateful = null;

    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
