/*
 * Attaches a CreditPromiseAdapter.ViewHolder to the five TextViews and one ImageView of a
 * credit-promise row, finding each by id in the source view, and detaches them in unbind. Each id
 * must exist in source with the stated view type, or the lookup fails. unbind nulls all six fields
 * and the stored target; calling it again throws IllegalStateException because the binding is
 * already cleared.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class CreditPromiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditPromiseAdapter.ViewHolder target;

  public CreditPromiseAdapter$ViewHolder_ViewBinding(CreditPromiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPRJNM = Utils.findRequiredViewAsType(source, R.id.tv_creditPromise_name, "field 'tvPRJNM'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_creditPromise_legal, "field 'tvLegal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_creditPromise_title, "field 'tvTitle'", TextView.class);
    target.tvInstitute = Utils.findRequiredViewAsType(source, R.id.tv_creditPromise_xeihui, "field 'tvInstitute'", TextView.class);
    target.tvVTIME = Utils.findRequiredViewAsType(source, R.id.tv_creditPromise_time, "field 'tvVTIME'", TextView.class);
    // The header is an ImageView, so the adapter can load a picture into it or set a fallback
    // drawable.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_creditPromise_header, "field 'ivHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreditPromiseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPRJNM = null;
    target.tvLegal = null;
    target.tvTitle = null;
    target.tvInstitute = null;
    target.tvVTIME = null;
    target.ivHeader = null;
  }
}
