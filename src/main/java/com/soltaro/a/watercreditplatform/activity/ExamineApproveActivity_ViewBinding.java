/*
 * Binds the approval screen's title text and back arrow into the activity, and routes arrow clicks
 * to ToBack through a listener that ignores rapid repeats. The arrow is looked up once and serves
 * both as a field and as the click source. unbind clears the fields and the listener, and throws
 * if the binding is already cleared.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ExamineApproveActivity_ViewBinding implements Unbinder {
  private ExamineApproveActivity target;

  private View view2131296853;

  public ExamineApproveActivity_ViewBinding(ExamineApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineApproveActivity_ViewBinding(final ExamineApproveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
  }

  @Override
  public void unbind() {
    ExamineApproveActivity target = this.target;
    // Nulling target before the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;

    // Detaching the listener lets the arrow view drop its reference to the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
