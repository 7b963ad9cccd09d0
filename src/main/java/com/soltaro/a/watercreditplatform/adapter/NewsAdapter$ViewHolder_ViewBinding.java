/*
 * Looks up the six views of a NewsAdapter row by id and stores them in the holder's fields: four
 * TextViews and two ImageViews. unbind drops all six references and detaches the holder.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvTime'", TextView.class);
    // ivHeader and ivType are looked up as ImageView, so their ids must point to image views in
    // the row layout.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_news_header, "field 'ivHeader'", ImageView.class);
    target.tvResouse = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'tvResouse'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_news_type, "field 'ivType'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_news_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: target is set to null right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.ivHeader = null;
    target.tvResouse = null;
    target.ivType = null;
    target.tvState = null;
  }
}
