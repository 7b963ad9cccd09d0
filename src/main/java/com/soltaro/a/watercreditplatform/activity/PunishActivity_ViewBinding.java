/*
 * Connects PunishActivity's list, refresh layout, title and back icon to views found under a root
 * view, and clears them in unbind. The one-argument constructor binds against the window's decor
 * view. A missing id makes binding fail at once. The back icon's clicks go through
 * DebouncingOnClickListener to ToBack.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class PunishActivity_ViewBinding implements Unbinder {
  private PunishActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewBack;

  public PunishActivity_ViewBinding(PunishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunishActivity_ViewBinding(final PunishActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_news_punish, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_punish, "field 'myRefresh'", MyRefresh.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitle'", TextView.class);
    // The same view becomes the ivBack field and the ToBack click target.
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivBack' and method 'ToBack'");
    target.ivBack = Utils.castView(view, R.id.iv_header_left, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
  }

  @Override
  public void unbind() {
    PunishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.listView = null;
    target.myRefresh = null;
    target.tvTitle = null;
    target.ivBack = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
