/*
 * Binds the activity's title text and back-arrow image to its fields and sends arrow clicks to
 * JumpToBack; unbind undoes this. The single-argument constructor looks inside the window's decor
 * view, and the other looks inside a supplied root. Because target is nulled at the start of
 * unbind, calling it again throws IllegalStateException.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhilaingyuanunit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ChangeOutAcceptActivity_ViewBinding implements Unbinder {
  private ChangeOutAcceptActivity target;

  private View leftIVView;

  public ChangeOutAcceptActivity_ViewBinding(ChangeOutAcceptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOutAcceptActivity_ViewBinding(final ChangeOutAcceptActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, and it throws if leftIV is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.JumpToBack();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOutAcceptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;

    // The listener holds target through its anonymous class, so it is removed here along with the
    // stored view.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
