/*
 * Connects the search screen's layout to its activity. It looks up the refresh container, list and
 * text field by id and stores them in the activity's fields. It wires the back and search views to
 * ToBack and LoadSearch through click listeners that drop rapid repeat clicks. The two clicked
 * views are kept in fields so unbind can detach their listeners. unbind works once; a second call
 * throws.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class EvaluateSearchActivity_ViewBinding implements Unbinder {
  private EvaluateSearchActivity target;

  private View view2131296853;

  private View view2131296475;

  public EvaluateSearchActivity_ViewBinding(EvaluateSearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateSearchActivity_ViewBinding(final EvaluateSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, quoting the field name, if the view is missing or of another
    // type.
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_evaluate, "field 'myRefresh'", MyRefresh.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_evaluate_search, "field 'listView'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ToBack'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'LoadSearch'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoadSearch();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateSearchActivity target = this.target;
    // Clearing target first is what makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRefresh = null;
    target.listView = null;
    target.etContent = null;

    // Removing the listeners lets these views drop their references to the activity.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
