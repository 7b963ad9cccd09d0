/*
 * Binds the list, search field and refresh layout of MisconductSearchActivity by id. There are no
 * click bindings, because the activity attaches its own listeners in code. unbind nulls the three
 * fields and throws if called twice.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class MisconductSearchActivity_ViewBinding implements Unbinder {
  private MisconductSearchActivity target;

  public MisconductSearchActivity_ViewBinding(MisconductSearchActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MisconductSearchActivity_ViewBinding(MisconductSearchActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_misconduct, "field 'listView'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etContent'", EditText.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_misconduct, "field 'myRefresh'", MyRefresh.class);
  }

  @Override
  public void unbind() {
    MisconductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.listView = null;
    target.etContent = null;
    target.myRefresh = null;
  }
}
