/*
 * Binds the help screen's title and back arrow into the activity and routes two kinds of click
 * through listeners that ignore rapid repeats: the arrow goes to ToBack and the call entry to
 * CallPhone. Both clicked views are held in fields so unbind can detach their listeners. unbind
 * also nulls the bound fields and throws if the binding was already cleared.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131296853;

  private View view2131298000;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The arrow is both a field and a click source, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
    // The call entry is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_help_call, "method 'CallPhone'");
    view2131298000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CallPhone();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;

    // Detaching both listeners lets these views drop their references to the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131298000.setOnClickListener(null);
    view2131298000 = null;
  }
}
