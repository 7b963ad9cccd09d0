/*
 * Connects AppEvaluationActivity's annotated fields to views in its window and routes back-arrow
 * clicks to finishIt. The one-argument constructor looks views up under the activity's decor view.
 * unbind nulls the fields and detaches the stored listener so the activity is no longer
 * referenced, and it may run only once.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class AppEvaluationActivity_ViewBinding implements Unbinder {
  private AppEvaluationActivity target;

  private View viewLeftIV;

  public AppEvaluationActivity_ViewBinding(AppEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppEvaluationActivity_ViewBinding(AppEvaluationActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    // A debouncing listener, so taps on the back arrow in quick succession are not each delivered
    // to finishIt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishIt();
      }
    });
    target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);
    target.llbzjwzDow = Utils.findRequiredViewAsType(source, R.id.llbzjwzDow, "field 'llbzjwzDow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppEvaluationActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llImportantHints = null;
    target.llbzjwzDow = null;

    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
  }
}
