/*
 * Binds ContinueTeachActivity's title text and back icon to its fields and sends taps on the back
 * icon to ToBack; unbind clears both fields and the listener.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ContinueTeachActivity_ViewBinding implements Unbinder {
  private ContinueTeachActivity target;

  /**
   * Held only so unbind can remove the listener that the constructor set on this view.
   */
  private View leftIconView;

  public ContinueTeachActivity_ViewBinding(ContinueTeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any id is missing under source, the required-view lookup fails during construction, and
   * none of the fields bound after it are set.
   */
  public ContinueTeachActivity_ViewBinding(final ContinueTeachActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_leftIcon, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_leftIcon, "field 'ivLeft'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
  }

  @Override
  public void unbind() {
    ContinueTeachActivity target = this.target;
    // Guards against a second unbind; target is set to null right after this check so the guard
    // works on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
