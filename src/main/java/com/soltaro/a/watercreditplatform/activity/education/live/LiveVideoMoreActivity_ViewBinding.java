/*
 * Wires the live-video screen's fields and click handling for ButterKnife. Lookups fill the title
 * and back-icon fields, and the icon gets a click listener that calls JumpToBack. unbind clears
 * the fields and the listener, so nothing is held after the screen is gone.
 */
package com.soltaro.a.watercreditplatform.activity.education.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class LiveVideoMoreActivity_ViewBinding implements Unbinder {
  private LiveVideoMoreActivity target;

  private View leftIVView;

  public LiveVideoMoreActivity_ViewBinding(LiveVideoMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveVideoMoreActivity_ViewBinding(final LiveVideoMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvTitle'", TextView.class);
    // The lookup throws if the layout lacks this id. The description string names both the field
    // and the method that depend on the id, so the error shows what is affected.
    view = Utils.findRequiredView(source, R.id.lv_top_left, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.lv_top_left, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JumpToBack();
      }
    });
  }

  @Override
  public void unbind() {
    LiveVideoMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;

    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
