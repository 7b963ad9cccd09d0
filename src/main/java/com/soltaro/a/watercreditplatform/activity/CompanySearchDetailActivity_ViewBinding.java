/*
 * Wires the company search detail screen's views into its activity's fields and routes taps on the
 * back icon to its ToBack method, while unbind reverses all of it. Each view is looked up by id
 * under a root view, so every id used here must exist in the inflated layout or the lookup fails.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class CompanySearchDetailActivity_ViewBinding implements Unbinder {
  private CompanySearchDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view that received it.
   */
  private View leftIconView;

  /**
   * Uses the window's decor view as the lookup root, which covers the whole inflated screen.
   */
  public CompanySearchDetailActivity_ViewBinding(CompanySearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySearchDetailActivity_ViewBinding(final CompanySearchDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_leftIcon, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_leftIcon, "field 'ivLeft'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops a second tap that arrives in the same frame, so a double tap
    // calls ToBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_companyDetail, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_companyDetail, "field 'myRefresh'", MyRefresh.class);
  }

  @Override
  public void unbind() {
    CompanySearchDetailActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.listView = null;
    target.myRefresh = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
