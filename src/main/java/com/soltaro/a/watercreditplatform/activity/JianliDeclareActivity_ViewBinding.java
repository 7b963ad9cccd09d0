/*
 * Binds the submission screen's title text and back arrow into the activity's textView and leftIV
 * fields, and routes arrow clicks to jumpToBack through a listener that ignores rapid repeats. The
 * arrow view is kept so unbind can detach its listener. unbind nulls the fields and throws if the
 * binding was already cleared.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class JianliDeclareActivity_ViewBinding implements Unbinder {
  private JianliDeclareActivity target;

  private View view2131296853;

  public JianliDeclareActivity_ViewBinding(JianliDeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianliDeclareActivity_ViewBinding(final JianliDeclareActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    // One lookup serves both the leftIV field and the click handler; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_left, "field 'leftIV'", ImageView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
  }

  @Override
  public void unbind() {
    JianliDeclareActivity target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;

    // Detaching the listener lets the arrow view drop its reference to the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
