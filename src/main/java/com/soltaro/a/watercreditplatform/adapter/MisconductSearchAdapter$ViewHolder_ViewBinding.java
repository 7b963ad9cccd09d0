/*
 * Binds the two row TextViews of MisconductSearchAdapter.ViewHolder by resource id when
 * constructed. unbind clears them again so the holder no longer references the row's views.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class MisconductSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MisconductSearchAdapter.ViewHolder target;

  public MisconductSearchAdapter$ViewHolder_ViewBinding(MisconductSearchAdapter.ViewHolder target,
                                                         View source) {
    this.target = target;

    target.tvRN = Utils.findRequiredViewAsType(source, R.id.tv_misconductSearch_RN, "field 'tvRN'", TextView.class);
    target.tvPRJNM = Utils.findRequiredViewAsType(source, R.id.tv_misconductSearch_name, "field 'tvPRJNM'", TextView.class);
  }

  @Override
  public void unbind() {
    MisconductSearchAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRN = null;
    target.tvPRJNM = null;
  }
}
