/*
 * Connects AchieveSearchActivity's list, input and refresh fields, plus its search and back
 * handlers, to views found by id, and releases them in unbind. The search button and back arrow
 * have no matching fields, so their views are kept here only so their listeners can be removed
 * later. The one-argument constructor searches the window's decor view, and each required lookup
 * fails during construction if its id is missing or the view has the wrong type.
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

public class AchieveSearchActivity_ViewBinding implements Unbinder {
  private AchieveSearchActivity target;

  /**
   * The search button view, kept so unbind can detach the LoadSearch listener.
   */
  private View btnSearchView;

  /**
   * The back-arrow view, kept so unbind can detach the ToBack listener.
   */
  private View backView;

  public AchieveSearchActivity_ViewBinding(AchieveSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AchieveSearchActivity_ViewBinding(final AchieveSearchActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_achieve, "field 'listView'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etContent'", EditText.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_achieve, "field 'myRefresh'", MyRefresh.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'LoadSearch'");
    btnSearchView = view;
    // Debouncing stops a burst of taps from starting several searches, each of which would show
    // the dialog and reset page to 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LoadSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_left, "method 'ToBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToBack();
      }
    });
  }

  @Override
  public void unbind() {
    AchieveSearchActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.etContent = null;
    target.myRefresh = null;

    // Each listener is removed and its view reference dropped after the activity's fields have
    // been cleared.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
