/*
 * Binds LogActivity for ButterKnife. It fills the title, back-icon and upload-picture fields and
 * routes back-icon clicks to JumpToBack through a debounced listener. unbind nulls the three
 * fields and detaches that listener.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  private View leftIVView;

  public LogActivity_ViewBinding(LogActivity target) {
    // Looks up views under the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogActivity_ViewBinding(final LogActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_top_left, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.lv_top_left, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JumpToBack();
      }
    });
    // Bound as a field only. The activity sets its click listener in setOnListener, so unbind has
    // no listener to remove for it.
    target.ivUploadPic = Utils.findRequiredViewAsType(source, R.id.iv_log_uploadPic, "field 'ivUploadPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;
    target.ivUploadPic = null;

    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
