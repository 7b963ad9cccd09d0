/*
 * Connects a LinkListAdapter.ViewHolder to the views of one linked-account row and later releases
 * them. The constructor finds five TextViews and one ImageView by id in the row view and stores
 * each one in the holder's matching field. unbind nulls all six fields and throws if it is called
 * again.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class LinkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinkListAdapter.ViewHolder target;

  public LinkListAdapter$ViewHolder_ViewBinding(LinkListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the quoted field
    // name is used in the error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_linkItem_type, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_linkItem_state, "field 'tvState'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_linkItem_username, "field 'tvUsername'", TextView.class);
    target.tvRtime = Utils.findRequiredViewAsType(source, R.id.tv_linkItem_time, "field 'tvRtime'", TextView.class);
    target.tvPWD = Utils.findRequiredViewAsType(source, R.id.tv_linkItem_pwd, "field 'tvPWD'", TextView.class);
    // The header is the only field bound as an ImageView, so a view of another type under that id
    // makes this lookup fail.
    target.iv_linkItem_header = Utils.findRequiredViewAsType(source, R.id.iv_linkItem_header, "field 'iv_linkItem_header'", ImageView.class);
  }

  @Override
  public void unbind() {
    LinkListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvState = null;
    target.tvUsername = null;
    target.tvRtime = null;
    target.tvPWD = null;
    target.iv_linkItem_header = null;
  }
}
