/*
 * Binds CreditDetailInfoActivity's title, both header icons and the web view, sending back-icon
 * taps to ToBack and share-icon taps to ToShare; unbind nulls the fields and removes both
 * listeners.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class CreditDetailInfoActivity_ViewBinding implements Unbinder {
  private CreditDetailInfoActivity target;

  /**
   * Each clickable icon has its own field so unbind can detach exactly the listeners the
   * constructor set.
   */
  private View leftIconView;

  private View rightIconView;

  public CreditDetailInfoActivity_ViewBinding(CreditDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditDetailInfoActivity_ViewBinding(final CreditDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The local view variable is reused for each clickable icon; its value is saved in
    // leftIconView before the right-icon lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_leftIcon, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_leftIcon, "field 'ivLeft'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rightIcon, "field 'ivRight' and method 'ToShare'");
    target.ivRight = Utils.castView(view, R.id.iv_rightIcon, "field 'ivRight'", ImageView.class);
    rightIconView = view;
    // Debounced like the back icon, so a rapid double tap opens the share panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToShare();
      }
    });
    // If the web view id is missing, this lookup fails after both icon listeners are already
    // attached.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_creditDetailInfo, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CreditDetailInfoActivity target = this.target;
    // Fails on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.webView = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
