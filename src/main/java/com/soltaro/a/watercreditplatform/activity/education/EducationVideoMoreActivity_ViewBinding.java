/*
 * Connects the video screen to its layout for ButterKnife. The constructor looks up the title text
 * and the back icon, stores them in the activity's fields and routes clicks on the icon to
 * jumpToBack. unbind undoes all of this, so the binding stops holding the activity and its views.
 */
package com.soltaro.a.watercreditplatform.activity.education;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class EducationVideoMoreActivity_ViewBinding implements Unbinder {
  private EducationVideoMoreActivity target;

  private View leftIVView;

  public EducationVideoMoreActivity_ViewBinding(EducationVideoMoreActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EducationVideoMoreActivity_ViewBinding(final EducationVideoMoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_top_left, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.lv_top_left, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
  }

  @Override
  public void unbind() {
    EducationVideoMoreActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;

    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
