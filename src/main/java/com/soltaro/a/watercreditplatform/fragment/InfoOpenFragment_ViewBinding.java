/*
 * Wires the InfoOpenFragment layout to the fragment. The QR toolbar area is both stored in
 * llQrCode and given a debounced click handler that calls OnQrCode, while the list and the two
 * linear layouts are only stored. unbind nulls those fields, detaches the listener, and throws if
 * the bindings were already cleared.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InfoOpenFragment_ViewBinding implements Unbinder {
  private InfoOpenFragment target;

  private View viewQrCode;

  public InfoOpenFragment_ViewBinding(final InfoOpenFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the view is fetched untyped first
    // and then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_qrcode, "field 'llQrCode' and method 'OnQrCode'");
    target.llQrCode = Utils.castView(view, R.id.ll_toolbar_qrcode, "field 'llQrCode'", LinearLayout.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnQrCode();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.infoOpen_listView, "field 'listView'", ListView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_infoOpen_search, "field 'llSearch'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_infoOpen_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQrCode = null;
    target.listView = null;
    target.llSearch = null;
    target.llMessage = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener held
    // through the view.
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
