/*
 * Wires the security-standard activity's toolbar title, toolbar layout, refresh layout, list and
 * stateful layout to its fields, and routes its toolbar back arrow to the activity's Onfinish
 * method. The constructor looks up each view by id under a root view and fails if a view is absent
 * or of the wrong type. unbind may run only once; it clears every bound field and detaches the
 * back arrow's listener.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class WaterSecurityActivity_ViewBinding implements Unbinder {
  private WaterSecurityActivity target;

  private View view7f090255;

  @UiThread
  public WaterSecurityActivity_ViewBinding(WaterSecurityActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterSecurityActivity_ViewBinding(final WaterSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_in_toolbar, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_in_toolbar, "field 'ivLeft' and method 'Onfinish'");
    target.ivLeft = Utils.castView(view, R.id.iv_back_in_toolbar, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind can remove the listener from the same view it was set on.
    view7f090255 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid taps
    // do not call Onfinish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onfinish();
      }
    });
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_layout, "field 'llToolbar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_groupNorm, "field 'recyclerView'", RecyclerView.class);
    target.ll_stateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'll_stateful'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterSecurityActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.llToolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_stateful = null;

    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
