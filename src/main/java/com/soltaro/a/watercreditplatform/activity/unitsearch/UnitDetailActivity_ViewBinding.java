/*
 * Connects UnitDetailActivity's annotated view fields to views in its layout, wires the back
 * icon's click to ToBack, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. unbind may run only
 * once; afterwards the activity's view fields are null.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitDetailActivity_ViewBinding implements Unbinder {
  private UnitDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set below; the other views get no listener here
   * and need no stored reference.
   */
  private View ivLeftView;

  public UnitDetailActivity_ViewBinding(UnitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitDetailActivity_ViewBinding(final UnitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout lacks this id, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops further taps until the current one has been handled, so rapid
    // taps do not call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBasic = Utils.findRequiredViewAsType(source, R.id.ll_unitDetail_basic, "field 'rlBasic'", LinearLayout.class);
    target.rlIntelligence = Utils.findRequiredViewAsType(source, R.id.ll_unitDetail_intelligence, "field 'rlIntelligence'", LinearLayout.class);
    target.rlManInfo = Utils.findRequiredViewAsType(source, R.id.ll_unitDetail_manInfo, "field 'rlManInfo'", LinearLayout.class);
    target.rlAvhievement = Utils.findRequiredViewAsType(source, R.id.ll_unitDetail_achievement, "field 'rlAvhievement'", LinearLayout.class);
    target.rlEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_unitDetail_evaluate, "field 'rlEvaluate'", LinearLayout.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.ll_unitDetail_good, "field 'rlGood'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnitDetailActivity target = this.target;
    // Guards against a second call: the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rlBasic = null;
    target.rlIntelligence = null;
    target.rlManInfo = null;
    target.rlAvhievement = null;
    target.rlEvaluate = null;
    target.rlGood = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
