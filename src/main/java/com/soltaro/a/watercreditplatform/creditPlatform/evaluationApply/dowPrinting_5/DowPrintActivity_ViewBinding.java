/*
 * Connects DowPrintActivity's ButterKnife fields to views found in a source view and routes
 * back-icon clicks to finishIt; unbind reverses this. The one-argument constructor searches the
 * activity's decor view, so it must run after the layout is set, otherwise the required lookups
 * throw.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.dowPrinting_5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class DowPrintActivity_ViewBinding implements Unbinder {
  private DowPrintActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View viewLeftIV;

  public DowPrintActivity_ViewBinding(DowPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DowPrintActivity_ViewBinding(final DowPrintActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not call
    // finishIt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishIt();
      }
    });
    target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);
    target.llytjsq = Utils.findRequiredViewAsType(source, R.id.llytjsq, "field 'llytjsq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DowPrintActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llImportantHints = null;
    target.llytjsq = null;

    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
  }
}
