/*
 * Wires ZhiliangyuanDeclareActivity to its layout. The constructor finds each annotated view under
 * the given root, assigns it to the matching field, and routes the back arrow's click to
 * jumpToBack; unbind reverses all of it. The one-argument constructor uses the window's decor view
 * as that root.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanDeclareActivity_ViewBinding implements Unbinder {
  private ZhiliangyuanDeclareActivity target;

  private View leftIVView;

  public ZhiliangyuanDeclareActivity_ViewBinding(ZhiliangyuanDeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanDeclareActivity_ViewBinding(final ZhiliangyuanDeclareActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
    // The back arrow is kept in leftIVView so unbind can detach its listener; the debouncing
    // listener drops repeated taps that come in quick succession.
    view = Utils.findRequiredView(source, R.id.left_iv, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.left_iv, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.jumpToBack();
      }
    });
    // Each required lookup throws if the id is absent or the view has another type.
    target.llUnitApply = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuan_unitApply, "field 'llUnitApply'", LinearLayout.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuan_personInfo, "field 'llPersonInfo'", LinearLayout.class);
    target.llPracticeUnit = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuan_practiceUnit, "field 'llPracticeUnit'", LinearLayout.class);
    target.llInstitute = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuan_institute, "field 'llInstitute'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanDeclareActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llUnitApply = null;
    target.llPersonInfo = null;
    target.llPracticeUnit = null;
    target.llInstitute = null;

    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
