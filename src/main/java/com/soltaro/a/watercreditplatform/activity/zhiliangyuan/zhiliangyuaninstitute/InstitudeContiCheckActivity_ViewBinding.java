/*
 * Connects an InstitudeContiCheckActivity to its layout. It finds the back icon and title by id
 * and stores them in the activity's fields. It also attaches a click listener that calls
 * jumpToBack. A later unbind clears those fields and removes the listener.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstitudeContiCheckActivity_ViewBinding implements Unbinder {
  private InstitudeContiCheckActivity target;

  private View leftIconView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's layout is
   * reachable.
   */
  public InstitudeContiCheckActivity_ViewBinding(InstitudeContiCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstitudeContiCheckActivity_ViewBinding(final InstitudeContiCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message that ButterKnife throws when no view
    // has this id.
    view = Utils.findRequiredView(source, R.id.ivLIcon, "field 'ivLeftIcon' and method 'jumpToBack'");
    target.ivLeftIcon = Utils.castView(view, R.id.ivLIcon, "field 'ivLeftIcon'", ImageView.class);
    // Keeps the view so unbind can detach the listener after the activity's field is cleared.
    leftIconView = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap does not reach
    // jumpToBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InstitudeContiCheckActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftIcon = null;
    target.tvTitle = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
