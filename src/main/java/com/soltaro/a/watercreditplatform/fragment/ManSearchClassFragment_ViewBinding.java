/*
 * Connects ManSearchClassFragment's spinner and two text fields to the layout, and makes taps on
 * the search button call ToManClassSearch through a debounced listener. unbind nulls the three
 * fields and detaches the listener, and it throws if the bindings were already cleared.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ManSearchClassFragment_ViewBinding implements Unbinder {
  private ManSearchClassFragment target;

  /**
   * Held only so that unbind can detach the listener from the search button.
   */
  private View viewSearch;

  public ManSearchClassFragment_ViewBinding(final ManSearchClassFragment target, View source) {
    this.target = target;

    View view;
    target.mySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_engineer, "field 'mySpinner'", Spinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_manClassSearch_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_manClassSearch_company, "field 'etCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_manClassSearch, "method 'ToManClassSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToManClassSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ManSearchClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySpinner = null;
    target.etName = null;
    target.etCompany = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
