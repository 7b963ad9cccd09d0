/*
 * Binds the title text and back icon of MessagePageActivity and sends back-icon clicks to Onfinish
 * through a debouncing listener. unbind clears both fields, detaches the listener and throws if
 * called a second time.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class MessagePageActivity_ViewBinding implements Unbinder {
  private MessagePageActivity target;

  private View ivLeftView;

  public MessagePageActivity_ViewBinding(MessagePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessagePageActivity_ViewBinding(final MessagePageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'Onfinish'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // post has run, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onfinish();
      }
    });
  }

  @Override
  public void unbind() {
    MessagePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
