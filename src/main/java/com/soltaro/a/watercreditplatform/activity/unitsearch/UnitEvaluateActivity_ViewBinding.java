/*
 * Binds UnitEvaluateActivity's back icon, title and list view to its layout, and sends back-icon
 * taps to ToBack through a debouncing listener. unbind clears those fields and the listener, and
 * may be called only once.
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

public class UnitEvaluateActivity_ViewBinding implements Unbinder {
  private UnitEvaluateActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View ivLeftView;

  public UnitEvaluateActivity_ViewBinding(UnitEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitEvaluateActivity_ViewBinding(final UnitEvaluateActivity target, View source) {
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
    // The layout must hold a ListView with this id, or binding fails with a message naming
    // listView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_unitEvaluate, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    UnitEvaluateActivity target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.listView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
