/*
 * Fills ManSearchBasicFragment's two text fields from the layout and attaches a debounced click
 * listener to the search button, which calls ToManSearchDeital. The button view is held in
 * viewSearch only so that unbind can remove that listener. unbind nulls the fields and throws if
 * it is called after the bindings are cleared.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ManSearchBasicFragment_ViewBinding implements Unbinder {
  private ManSearchBasicFragment target;

  private View viewSearch;

  public ManSearchBasicFragment_ViewBinding(final ManSearchBasicFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_manAllSearch_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_manAllSearch_identity, "field 'etIdentity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_manAllSearch, "method 'ToManSearchDeital'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToManSearchDeital();
      }
    });
  }

  @Override
  public void unbind() {
    ManSearchBasicFragment target = this.target;
    // Guarding on the target makes unbind single-use, so a repeated call cannot touch a fragment
    // whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdentity = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
