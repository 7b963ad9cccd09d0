/*
 * Binds the performance detail screen's back button, title and eight detail text views to the
 * activity's fields, and undoes this on unbind. Both constructors end in the two-argument one. It
 * looks each view up by id from the given root, failing if a view is absent or of another type,
 * and sends debounced back clicks to the activity's finish handler. unbind may run once: it nulls
 * each field and removes the back listener, and a second call throws.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitAchieveDetailActivity_ViewBinding implements Unbinder {
  private UnitAchieveDetailActivity target;

  private View backView;

  public UnitAchieveDetailActivity_ViewBinding(UnitAchieveDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnitAchieveDetailActivity_ViewBinding(final UnitAchieveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so an error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each detail view id pairs with the field that the activity fills from one key of the
    // response data.
    target.tvPRJNM = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_project, "field 'tvPRJNM'", TextView.class);
    target.tvSTEXT = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_projectState, "field 'tvSTEXT'", TextView.class);
    target.tvPRJMGR = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_projMan, "field 'tvPRJMGR'", TextView.class);
    target.tvTECH = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_tecMan, "field 'tvTECH'", TextView.class);
    target.tvADDRESS = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_address, "field 'tvADDRESS'", TextView.class);
    target.tvCTRMNY = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_money, "field 'tvCTRMNY'", TextView.class);
    target.tvSTIME = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_beginTime, "field 'tvSTIME'", TextView.class);
    target.tvETIME = Utils.findRequiredViewAsType(source, R.id.tv_achieveDetail_endTime, "field 'tvETIME'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitAchieveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvPRJNM = null;
    target.tvSTEXT = null;
    target.tvPRJMGR = null;
    target.tvTECH = null;
    target.tvADDRESS = null;
    target.tvCTRMNY = null;
    target.tvSTIME = null;
    target.tvETIME = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
