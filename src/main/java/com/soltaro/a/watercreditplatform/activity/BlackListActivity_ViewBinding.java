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

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  private View backView;

  public BlackListActivity_ViewBinding(BlackListActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_news_blacklist, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_blacklist, "field 'myRefresh'", MyRefresh.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup feeds both the ivBack field and the click binding, since they share one id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'ToBack'");
    target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener, which holds the activity.
    backView = view;
    // Rapid repeated taps are dropped, so one double tap finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToBack();
      }
    });
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // Calling unbind twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.myRefresh = null;
    target.tvTitle = null;
    target.ivBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
