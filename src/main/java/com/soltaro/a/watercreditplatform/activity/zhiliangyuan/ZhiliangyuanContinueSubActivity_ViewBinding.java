/*
 * Assigns ZhiliangyuanContinueSubActivity's annotated fields from views under a root view and
 * links leftIV clicks to jumpToBack through a debouncing listener; unbind reverses both, nulling
 * all seven fields.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanContinueSubActivity_ViewBinding implements Unbinder {
  private ZhiliangyuanContinueSubActivity target;

  private View viewLeftIV;

  public ZhiliangyuanContinueSubActivity_ViewBinding(ZhiliangyuanContinueSubActivity target) {
    // Passing the decor view means the lookups succeed only after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanContinueSubActivity_ViewBinding(final ZhiliangyuanContinueSubActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error quoting the given field name if the id is absent or the
    // view has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // leftIV is fetched untyped first because the same view is both assigned to the field and
    // given the click listener below.
    view = Utils.findRequiredView(source, R.id.left_IV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.left_IV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    // The debouncing wrapper swallows rapid repeat taps, so jumpToBack and finish run once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    target.btnContinueSub = Utils.findRequiredViewAsType(source, R.id.btn_continueSub, "field 'btnContinueSub'", Button.class);
    target.tvContinueHint = Utils.findRequiredViewAsType(source, R.id.tv_continueSub_hint, "field 'tvContinueHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanContinue_name, "field 'tvName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanContinue_idNum, "field 'tvIdNum'", TextView.class);
    target.llContinueSubRange = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanContinue_Range, "field 'llContinueSubRange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanContinueSubActivity target = this.target;
    // Because target is cleared on the first call, calling unbind twice throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.btnContinueSub = null;
    target.tvContinueHint = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.llContinueSubRange = null;

    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
  }
}
