/*
 * Connects DataAnalysisActivity's title, back icon, refresh layout and list to views found by id,
 * and routes back-icon taps to JumpToBack; unbind undoes all of it.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataAnalysisActivity_ViewBinding implements Unbinder {
  private DataAnalysisActivity target;

  /**
   * Remembered so unbind can clear the listener on the exact view it was set on.
   */
  private View leftIconView;

  public DataAnalysisActivity_ViewBinding(DataAnalysisActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DataAnalysisActivity_ViewBinding(final DataAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_leftIcon, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_leftIcon, "field 'leftIV'", ImageView.class);
    leftIconView = view;
    // Debounced so that repeated taps within one frame produce a single JumpToBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JumpToBack();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_dataAnalysis, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataAnalysisActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
