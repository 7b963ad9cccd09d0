/*
 * Connects the date screen's annotated fields and click handlers to views found under a layout
 * root, and undoes that on unbind. The constructor finds each view by ID and assigns it to the
 * activity. It keeps the back icon and the date row in its own fields and attaches listeners that
 * call jumpToBack and choiceData. unbind clears the activity's fields and detaches those
 * listeners; it works only once per binding.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstiInfoYearsNopraticeActivity_ViewBinding implements Unbinder {
  private InstiInfoYearsNopraticeActivity target;

  private View view2131296853;

  private View view2131297148;

  /**
   * Uses the window's decor view as the root, so the activity must already have set its content
   * view.
   */
  public InstiInfoYearsNopraticeActivity_ViewBinding(InstiInfoYearsNopraticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstiInfoYearsNopraticeActivity_ViewBinding(final InstiInfoYearsNopraticeActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    // A required lookup fails with a message built from this text when the ID is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_left_icon, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_left_icon, "field 'leftIV'", ImageView.class);
    // Stored so unbind can remove the listener from this exact view.
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_years_noPractice_data, "field 'tvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_years_noPractice_data, "field 'llData' and method 'choiceData'");
    target.llData = Utils.castView(view, R.id.ll_years_noPractice_data, "field 'llData'", LinearLayout.class);
    view2131297148 = view;
    // A debouncing listener drops a rapid second tap, so only one date picker opens for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceData();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoYearsNopraticeActivity target = this.target;
    // Nulling the target below makes this check throw on any later unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.tvData = null;
    target.llData = null;

    // Detaching the listeners drops the references from the views back to the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
