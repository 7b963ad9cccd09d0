/*
 * Attaches a BlackListdapter.ViewHolder to the four TextViews of one blacklist row, looking each
 * up by id in the source view, and detaches them in unbind. Every id must be present in source and
 * hold a TextView, or the lookup fails. unbind nulls the holder fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class BlackListdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlackListdapter.ViewHolder target;

  public BlackListdapter$ViewHolder_ViewBinding(BlackListdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_RN, "field 'tvRN'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_uname, "field 'tvName'", TextView.class);
    target.tvGsit = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_gist, "field 'tvGsit'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_time, "field 'ivTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BlackListdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvName = null;
    target.tvGsit = null;
    target.ivTime = null;
  }
}
