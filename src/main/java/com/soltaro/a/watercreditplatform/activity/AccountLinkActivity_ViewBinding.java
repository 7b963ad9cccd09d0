/*
 * Connects AccountLinkActivity's four annotated fields and its back-arrow handler to views found
 * by id, and releases them in unbind. The one-argument constructor searches the window's decor
 * view. Each lookup is required, so a missing id or a view of the wrong type fails during
 * construction.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class AccountLinkActivity_ViewBinding implements Unbinder {
  private AccountLinkActivity target;

  /**
   * Holds the back-arrow view so unbind can detach its click listener.
   */
  private View ivBackView;

  public AccountLinkActivity_ViewBinding(AccountLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountLinkActivity_ViewBinding(final AccountLinkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'ivBack' and method 'Toback'");
    target.ivBack = Utils.castView(view, R.id.iv_top_left, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener lets one tap through per burst of rapid taps before calling Toback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Toback();
      }
    });
    // Only the field is bound for the add row; its click listener is set by the activity in
    // setOnListener.
    target.llAddLink = Utils.findRequiredViewAsType(source, R.id.ll_accountLink_add, "field 'llAddLink'", LinearLayout.class);
    target.lvLinkInfo = Utils.findRequiredViewAsType(source, R.id.listView_link_Account, "field 'lvLinkInfo'", ListView.class);
  }

  @Override
  public void unbind() {
    AccountLinkActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.llAddLink = null;
    target.lvLinkInfo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
