/*
 * Binds UnitIntelligenceActivity's back icon, title and list view from its layout into the
 * activity's fields. Back-icon taps go to ToBack through a debouncing listener. unbind clears all
 * three fields and the listener, and throws if called again.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UnitIntelligenceActivity_ViewBinding implements Unbinder {
  private UnitIntelligenceActivity target;

  /**
   * Stored only so unbind can remove the listener set on the back icon.
   */
  private View ivLeftView;

  public UnitIntelligenceActivity_ViewBinding(UnitIntelligenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitIntelligenceActivity_ViewBinding(final UnitIntelligenceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    // The found view is checked to be an ImageView before it is assigned; any other type fails
    // with a message naming ivLeft.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_unitintelligence, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    UnitIntelligenceActivity target = this.target;
    // target is nulled just below, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.listView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
