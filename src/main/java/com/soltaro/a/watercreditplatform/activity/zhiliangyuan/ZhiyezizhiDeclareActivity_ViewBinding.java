/*
 * Binds ZhiyezizhiDeclareActivity's title text and back arrow to its layout and routes the arrow's
 * click to jumpToBack through ButterKnife's debouncing listener. unbind releases both fields and
 * the listener, and throws if called a second time.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiyezizhiDeclareActivity_ViewBinding implements Unbinder {
  private ZhiyezizhiDeclareActivity target;

  private View viewLeftIV;

  public ZhiyezizhiDeclareActivity_ViewBinding(ZhiyezizhiDeclareActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiyezizhiDeclareActivity_ViewBinding(final ZhiyezizhiDeclareActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Throws if the layout lacks leftIV; the view is also kept in viewLeftIV so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiyezizhiDeclareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;

    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
  }
}
