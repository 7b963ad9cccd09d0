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

public class AwardActivity_ViewBinding implements Unbinder {
  private AwardActivity target;

  private View backView;

  public AwardActivity_ViewBinding(AwardActivity target) {
    // Searches the activity's whole window from its decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AwardActivity_ViewBinding(final AwardActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_news_award, "field 'listView'", ListView.class);
    target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_award, "field 'myRefresh'", MyRefresh.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBack' and method 'jumpToBack'");
    target.ivBack = Utils.castView(view, R.id.iv_left, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener, which captures the activity.
    backView = view;
    // The debouncing listener drops a rapid second tap, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
  }

  @Override
  public void unbind() {
    AwardActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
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
