/*
 * Connects ZhiliangyuanAmendActivity's annotated fields to views found under a root view and
 * routes clicks on the back image to ToBack; unbind clears those fields and the listener.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanAmendActivity_ViewBinding implements Unbinder {
  private ZhiliangyuanAmendActivity target;

  private View viewIvBack;

  public ZhiliangyuanAmendActivity_ViewBinding(ZhiliangyuanAmendActivity target) {
    // Without an explicit root, lookups start at the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanAmendActivity_ViewBinding(final ZhiliangyuanAmendActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ToBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.rbtnBasic = Utils.findRequiredViewAsType(source, R.id.rbtn_mansearch_search01, "field 'rbtnBasic'", RadioButton.class);
    target.rbtnClass = Utils.findRequiredViewAsType(source, R.id.rbtn_mansearch_search02, "field 'rbtnClass'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanAmendActivity target = this.target;
    // Clearing target makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rbtnBasic = null;
    target.rbtnClass = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
