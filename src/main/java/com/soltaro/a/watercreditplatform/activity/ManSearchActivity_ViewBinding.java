/*
 * Binds ManSearchActivity's title, back button and two text inputs from a root view. It wires the
 * back click to ToBack and the search click to ToManSearchDeital. The search button is looked up
 * without assigning a field, since the activity keeps no reference to it. unbind nulls the four
 * fields and detaches both listeners, and throws if the bindings were already cleared.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ManSearchActivity_ViewBinding implements Unbinder {
  private ManSearchActivity target;

  private View viewLeft;

  /**
   * Held only so unbind can detach the search listener.
   */
  private View viewSearch;

  public ManSearchActivity_ViewBinding(ManSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManSearchActivity_ViewBinding(final ManSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'ivLeft' and method 'ToBack'");
    target.ivLeft = Utils.castView(view, R.id.btn_left, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_manAllSearch_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_manAllSearch_identity, "field 'etIdentity'", EditText.class);
    // Only the method is named in the failure message, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_manAllSearch, "method 'ToManSearchDeital'");
    viewSearch = view;
    // Debounced, so taps arriving together open the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToManSearchDeital();
      }
    });
  }

  @Override
  public void unbind() {
    ManSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call is caught by the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.etName = null;
    target.etIdentity = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
