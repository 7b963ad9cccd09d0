/*
 * Connects InstiInfoCheckExpireActivity to its layout: it finds the title text, back icon, expiry
 * row and state row under a root view, fills the matching activity fields and sends clicks to
 * jumpToBack, choiceData and choiceUnitForm through debounced listeners. The three clickable views
 * are kept here so unbind can detach their listeners after nulling the activity fields; a second
 * unbind throws.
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

public class InstiInfoCheckExpireActivity_ViewBinding implements Unbinder {
  private InstiInfoCheckExpireActivity target;

  private View leftIVView;

  private View llCertExpireView;

  private View llCertStateView;

  public InstiInfoCheckExpireActivity_ViewBinding(InstiInfoCheckExpireActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InstiInfoCheckExpireActivity_ViewBinding(final InstiInfoCheckExpireActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBack();
      }
    });
    target.tvCertExpire = Utils.findRequiredViewAsType(source, R.id.tv_checkCert_expire, "field 'tvCertExpire'", TextView.class);
    // The expiry row is bound before the state row; the order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.ll_checkCert_expire, "field 'llCertExpire' and method 'choiceData'");
    target.llCertExpire = Utils.castView(view, R.id.ll_checkCert_expire, "field 'llCertExpire'", LinearLayout.class);
    llCertExpireView = view;
    // Debouncing keeps a fast double tap from opening two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceData();
      }
    });
    target.tvCertState = Utils.findRequiredViewAsType(source, R.id.tv_checkCert_state, "field 'tvCertState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_checkCert_state, "field 'llCertState' and method 'choiceUnitForm'");
    target.llCertState = Utils.castView(view, R.id.ll_checkCert_state, "field 'llCertState'", LinearLayout.class);
    llCertStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceUnitForm();
      }
    });
  }

  @Override
  public void unbind() {
    InstiInfoCheckExpireActivity target = this.target;
    // Guards against a double release; target is nulled before the fields, so the binding reads as
    // released even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.tvCertExpire = null;
    target.llCertExpire = null;
    target.tvCertState = null;
    target.llCertState = null;

    // Detaching the listeners releases the target they captured, so these views no longer hold the
    // activity.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
    llCertExpireView.setOnClickListener(null);
    llCertExpireView = null;
    llCertStateView.setOnClickListener(null);
    llCertStateView = null;
  }
}
