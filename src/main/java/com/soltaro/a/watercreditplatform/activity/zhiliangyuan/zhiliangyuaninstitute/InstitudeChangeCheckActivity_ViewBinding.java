/*
 * Binds the title and back icon of the change-review screen and routes back-icon taps to
 * jumpToBack. unbind clears both fields and detaches the listener, and throws if it is called a
 * second time.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstitudeChangeCheckActivity_ViewBinding implements Unbinder {
  private InstitudeChangeCheckActivity target;

  private View view2131296853;

  /**
   * The decor view serves as the lookup root, so the activity's layout must already be set.
   */
  public InstitudeChangeCheckActivity_ViewBinding(InstitudeChangeCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstitudeChangeCheckActivity_ViewBinding(final InstitudeChangeCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message built from this text if the layout lacks the ID.
    view = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'ivLeftIcon' and method 'jumpToBack'");
    target.ivLeftIcon = Utils.castView(view, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    // Kept so unbind can detach the listener from this view.
    view2131296853 = view;
    // The debouncing listener drops a rapid second tap, so finish is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InstitudeChangeCheckActivity target = this.target;
    // Clearing the target below makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftIcon = null;
    target.tvTitle = null;

    // Removing the listener drops the icon's reference to the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
