/*
 * Binds ShortVideoFragment's five annotated view fields to views found in a root view by ID, and
 * clears them again on unbind. The constructor must run after the layout is inflated, and unbind
 * may run only once per binding.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.leinardi.android.speeddial.SpeedDialView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  @UiThread
  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the ID is missing or the view has
    // another type, so a layout change surfaces here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.speedDialView = Utils.findRequiredViewAsType(source, R.id.speedDial_shortVideo, "field 'speedDialView'", SpeedDialView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_shortVideo, "field 'recyclerView'", RecyclerView.class);
    target.ll_stateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'll_stateful'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoFragment target = this.target;
    // A second unbind throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.refreshLayout = null;
    target.tvTitle = null;
    target.speedDialView = null;
    target.recyclerView = null;
    target.ll_stateful = null;
  }
}
