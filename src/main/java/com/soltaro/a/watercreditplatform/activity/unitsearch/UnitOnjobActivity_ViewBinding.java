/*
 * Connects UnitOnjobActivity's @BindView fields and its @OnClick back handler to views in a
 * layout, and undoes that wiring in unbind. The constructor finds the back icon, the title and the
 * nine count views by id and assigns each one to the target field of the same name. It keeps the
 * back-icon view so unbind can detach its click listener.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitOnjobActivity_ViewBinding implements Unbinder {
  private UnitOnjobActivity target;

  private View viewIvLeft;

  /**
   * Searches from the window's decor view, so the ids must exist in the layout that the activity
   * has already set.
   */
  public UnitOnjobActivity_ViewBinding(UnitOnjobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitOnjobActivity_ViewBinding(final UnitOnjobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and this string names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener ignores rapid repeat taps, so finish is requested once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    // findRequiredViewAsType both looks up the view and checks its class, and fails with the field
    // name if either step fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTYEAR = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_year, "field 'tvTYEAR'", TextView.class);
    target.tvTNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_sum, "field 'tvTNUM'", TextView.class);
    target.tvGNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_highCount, "field 'tvGNUM'", TextView.class);
    target.tvZNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_middleCount, "field 'tvZNUM'", TextView.class);
    target.tvCNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_priCount, "field 'tvCNUM'", TextView.class);
    target.tvBSNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_docCount, "field 'tvBSNUM'", TextView.class);
    target.tvSSNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_masterCount, "field 'tvSSNUM'", TextView.class);
    target.tvBKNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_regularCount, "field 'tvBKNUM'", TextView.class);
    target.tvZKNUM = Utils.findRequiredViewAsType(source, R.id.tv_unitOnJob_juniorCount, "field 'tvZKNUM'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitOnjobActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTYEAR = null;
    target.tvTNUM = null;
    target.tvGNUM = null;
    target.tvZNUM = null;
    target.tvCNUM = null;
    target.tvBSNUM = null;
    target.tvSSNUM = null;
    target.tvBKNUM = null;
    target.tvZKNUM = null;

    // Clearing the listener drops the anonymous listener's reference to the activity held by the
    // back view.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
