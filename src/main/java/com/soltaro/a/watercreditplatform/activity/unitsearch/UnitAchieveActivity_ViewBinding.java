/*
 * Binds the performance list screen's views to the activity and routes back-button clicks,
 * debounced, to its finish handler. The back image is both a field and a click source, so one
 * lookup serves both, and the view is kept so that unbind can drop its listener. unbind nulls
 * every bound field and throws if called a second time.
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
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class UnitAchieveActivity_ViewBinding implements Unbinder {
  private UnitAchieveActivity target;

  private View backView;

  public UnitAchieveActivity_ViewBinding(UnitAchieveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitAchieveActivity_ViewBinding(final UnitAchieveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
    // castView checks that the view found for the back id is an ImageView before assigning it to
    // the field.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_unitAchieve, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_unitAchieve, "field 'myRefresh'", MyRefresh.class);
  }

  @Override
  public void unbind() {
    UnitAchieveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.listView = null;
    target.myRefresh = null;

    // Clearing the listener stops the view from holding the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
