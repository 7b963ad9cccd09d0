/*
 * Connects ProjectSearchActivity's annotated fields and click methods to views found under a root
 * view, and releases them in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup fails at bind time if its id is missing. Clicks on the header
 * icon and the search button reach ToBack and LoadSearch through DebouncingOnClickListener.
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

public class ProjectSearchActivity_ViewBinding implements Unbinder {
  private ProjectSearchActivity target;

  /**
   * This field and the next keep the clicked views so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewSearch;

  public ProjectSearchActivity_ViewBinding(ProjectSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSearchActivity_ViewBinding(final ProjectSearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both as the ivLeft field and as the ToBack click target.
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivLeft'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_project_search, "field 'listView'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etContent'", EditText.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_layout, "field 'myRefresh'", MyRefresh.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'LoadSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.LoadSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw, so bindings are released only once.
    this.target = null;

    target.ivLeft = null;
    target.listView = null;
    target.etContent = null;
    target.myRefresh = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
