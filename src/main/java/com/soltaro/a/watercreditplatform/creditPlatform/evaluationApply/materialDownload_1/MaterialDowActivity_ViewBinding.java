/*
 * Binds MaterialDowActivity's five ButterKnife fields to views found in a source view and routes
 * back-icon clicks to finishIt; unbind clears them again. The single-argument constructor looks in
 * the activity's decor view, so the layout must already be set or the required lookups throw.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.materialDownload_1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class MaterialDowActivity_ViewBinding implements Unbinder {
  private MaterialDowActivity target;

  /**
   * Held so unbind can remove the back icon's listener.
   */
  private View viewLeftIV;

  public MaterialDowActivity_ViewBinding(MaterialDowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialDowActivity_ViewBinding(final MaterialDowActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // One lookup serves both the leftIV field and the finishIt click, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishIt();
      }
    });
    target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);
    target.llbzjwzDow = Utils.findRequiredViewAsType(source, R.id.llbzjwzDow, "field 'llbzjwzDow'", LinearLayout.class);
    target.llbzjwzDow1 = Utils.findRequiredViewAsType(source, R.id.llbzjwzDow1, "field 'llbzjwzDow1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialDowActivity target = this.target;
    // Guards against unbinding twice: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llImportantHints = null;
    target.llbzjwzDow = null;
    target.llbzjwzDow1 = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
  }
}
