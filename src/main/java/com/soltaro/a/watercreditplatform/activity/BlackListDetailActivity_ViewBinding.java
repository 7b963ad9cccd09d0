package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class BlackListDetailActivity_ViewBinding implements Unbinder {
  private BlackListDetailActivity target;

  private View backView;

  public BlackListDetailActivity_ViewBinding(BlackListDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BlackListDetailActivity_ViewBinding(final BlackListDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivLeft field and the click binding because both use the same id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Retained so unbind can remove the listener, which captures the activity.
    backView = view;
    // Debouncing drops a rapid second tap, so finish is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUNITNAME = Utils.findRequiredViewAsType(source, R.id.tv_blackdetail_company, "field 'tvUNITNAME'", TextView.class);
    target.tvBDESC = Utils.findRequiredViewAsType(source, R.id.tv_blackdetail_because, "field 'tvBDESC'", TextView.class);
    target.tvTEXTID = Utils.findRequiredViewAsType(source, R.id.tv_blackdetail_gist, "field 'tvTEXTID'", TextView.class);
    target.tvDTIME = Utils.findRequiredViewAsType(source, R.id.tv_blackdetail_date, "field 'tvDTIME'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_blackdetail_validity, "field 'tvVTIME'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackListDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its old views reachable through them
    // after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvUNITNAME = null;
    target.tvBDESC = null;
    target.tvTEXTID = null;
    target.tvDTIME = null;
    target.tvVTIME = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
