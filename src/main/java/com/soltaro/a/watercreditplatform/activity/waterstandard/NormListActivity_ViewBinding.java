/*
 * Binds NormListActivity's annotated fields to the views with matching ids, and connects the back
 * icon to ToBack through a debounced click listener. The one-argument constructor searches the
 * activity's decor view. unbind clears each field and the click listener, and a second call to
 * unbind throws IllegalStateException.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class NormListActivity_ViewBinding implements Unbinder {
  private NormListActivity target;

  private View ivLeftView;

  @UiThread
  public NormListActivity_ViewBinding(NormListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormListActivity_ViewBinding(final NormListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the view is missing or has a different
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_normList, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_left serves both the ivLeft field and the ToBack click, so it is looked up once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind can remove the click listener after the field is nulled.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ToBack();
      }
    });
    target.ll_stateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'll_stateful'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    NormListActivity target = this.target;
    // Setting target to null makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.ll_stateful = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
