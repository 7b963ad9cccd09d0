/*
 * Connects the views of ManSortDetailActivity's layout to its fields and routes clicks on the back
 * icon and the search button to ToBack and ToManClassSearch. The constructor does every lookup at
 * once and fails if a required view is missing or has the wrong type. unbind reverses each
 * assignment and may run only once.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class ManSortDetailActivity_ViewBinding implements Unbinder {
  private ManSortDetailActivity target;

  private View ivLeftView;

  private View searchButtonView;

  /**
   * With only an activity given, the window's decor view is the root searched for every id.
   */
  public ManSortDetailActivity_ViewBinding(ManSortDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManSortDetailActivity_ViewBinding(final ManSortDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The clickable views are kept so that unbind can later detach their listeners, which hold a
    // reference to the activity.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_mansort_search, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_mansortSearchDetail, "field 'myRefresh'", MyRefresh.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'ToManClassSearch'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToManClassSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ManSortDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.listView = null;
    target.myRefresh = null;
    target.etContent = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
