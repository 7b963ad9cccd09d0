/*
 * Binds the views of the InfoOpenAFragment layout into the fragment's fields and sends taps on the
 * scan icon to its OnQrCode method. The constructor looks up each view by id inside the source
 * view and casts it to the field's type. It also keeps the scan view so that unbind can later
 * detach the same listener it attached. unbind clears both the fields and the listener, and it can
 * succeed only once per binding.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InfoOpenAFragment_ViewBinding implements Unbinder {
  private InfoOpenAFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewQrCode;

  public InfoOpenAFragment_ViewBinding(final InfoOpenAFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_info_open_A, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.infoOpenA_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.infoOpenA_refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_infoOpenA_message, "field 'llMessage'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_infoOpenA_search, "field 'llSearch'", LinearLayout.class);
    // The scan icon gets no field, so it is looked up only to attach the handler, and
    // findRequiredView fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_scanTwo, "method 'OnQrCode'");
    viewQrCode = view;
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // dispatched, so rapid taps do not call OnQrCode repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnQrCode();
      }
    });
  }

  @Override
  public void unbind() {
    InfoOpenAFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llMessage = null;
    target.llSearch = null;

    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
