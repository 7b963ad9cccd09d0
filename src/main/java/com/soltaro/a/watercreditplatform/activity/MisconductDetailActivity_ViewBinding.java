/*
 * Binds MisconductDetailActivity's title, back icon and six detail labels by id, and routes
 * back-icon clicks to ToBack. All lookups happen in the constructor and throw if a view is missing
 * or has the wrong type. unbind nulls each field, detaches the one click listener and rejects a
 * second call.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class MisconductDetailActivity_ViewBinding implements Unbinder {
  private MisconductDetailActivity target;

  private View ivLeftView;

  public MisconductDetailActivity_ViewBinding(MisconductDetailActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MisconductDetailActivity_ViewBinding(final MisconductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Only the back icon keeps a stored view reference, since it is the only view with a listener
    // to remove in unbind.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    // The six labels are filled later by the activity's network callback, so they must exist in
    // the layout even before any data arrives.
    target.tvNAME = Utils.findRequiredViewAsType(source, R.id.tv_misconductDetail_company, "field 'tvNAME'", TextView.class);
    target.tvBHBAD = Utils.findRequiredViewAsType(source, R.id.tv_misconductDetail_reason, "field 'tvBHBAD'", TextView.class);
    target.tvDSCRPT = Utils.findRequiredViewAsType(source, R.id.tv_misconductDetail_decision, "field 'tvDSCRPT'", TextView.class);
    target.tvDORGAN = Utils.findRequiredViewAsType(source, R.id.tv_misconductDetail_office, "field 'tvDORGAN'", TextView.class);
    target.tvPTIME = Utils.findRequiredViewAsType(source, R.id.tv_misconductDetail_date, "field 'tvPTIME'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_misconductDetail_validation, "field 'tvVTIME'", TextView.class);
  }

  @Override
  public void unbind() {
    MisconductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvNAME = null;
    target.tvBHBAD = null;
    target.tvDSCRPT = null;
    target.tvDORGAN = null;
    target.tvPTIME = null;
    target.tvVTIME = null;

    // Removing the listener breaks its reference to the activity once the bindings are cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
