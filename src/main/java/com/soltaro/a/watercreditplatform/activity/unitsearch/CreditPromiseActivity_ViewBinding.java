/*
 * Binds the search screen's views and click handlers to the activity's fields, and undoes that on
 * unbind. The one-argument constructor binds against the window's decor view. The other finds each
 * view by id, fails if a required view is absent, and wraps the back and search buttons in
 * debouncing listeners that call the activity's handlers. unbind clears the fields and listeners
 * and may run only once.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class CreditPromiseActivity_ViewBinding implements Unbinder {
  private CreditPromiseActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View searchButtonView;

  private View backView;

  public CreditPromiseActivity_ViewBinding(CreditPromiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditPromiseActivity_ViewBinding(final CreditPromiseActivity target, View source) {
    this.target = target;

    View view;
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_credit_promise, "field 'myRefresh'", MyRefresh.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_credit_promise, "field 'listView'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ToBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'LoadSearch'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LoadSearch();
      }
    });
  }

  @Override
  public void unbind() {
    CreditPromiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRefresh = null;
    target.listView = null;
    target.etContent = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
