/*
 * Fills ExpenseActivity's four view fields from the layout and attaches the back icon's click
 * handler for ButterKnife. unbind nulls the fields and removes the handler. Only the back icon is
 * wired here; the activity registers the start-time row's click itself in setOnListener.
 */
package com.soltaro.a.watercreditplatform.activity.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ExpenseActivity_ViewBinding implements Unbinder {
  private ExpenseActivity target;

  private View leftIVView;

  public ExpenseActivity_ViewBinding(ExpenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseActivity_ViewBinding(final ExpenseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_top_left, "field 'leftIV' and method 'JumpToBack'");
    target.leftIV = Utils.castView(view, R.id.lv_top_left, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    // The debouncing listener ignores a click that follows too quickly after another, so a fast
    // double tap calls JumpToBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JumpToBack();
      }
    });
    target.lldataChoice = Utils.findRequiredViewAsType(source, R.id.ll_expense_startTime, "field 'lldataChoice'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_expense_startTime, "field 'tvData'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftIV = null;
    target.lldataChoice = null;
    target.tvData = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
