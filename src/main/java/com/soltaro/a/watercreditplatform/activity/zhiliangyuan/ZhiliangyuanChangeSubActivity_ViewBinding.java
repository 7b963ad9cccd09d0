/*
 * Links ZhiliangyuanChangeSubActivity's annotated fields to views under a root view and sends
 * debounced clicks on leftIV to jumpToBack; unbind nulls the seven fields and detaches that
 * listener.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanChangeSubActivity_ViewBinding implements Unbinder {
  private ZhiliangyuanChangeSubActivity target;

  private View viewLeftIV;

  public ZhiliangyuanChangeSubActivity_ViewBinding(ZhiliangyuanChangeSubActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanChangeSubActivity_ViewBinding(final ZhiliangyuanChangeSubActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // findRequiredView is used here rather than the typed lookup because the same view also needs
    // a click listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.left_IV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.left_IV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    target.btnChangeSub = Utils.findRequiredViewAsType(source, R.id.btn_changeSub, "field 'btnChangeSub'", Button.class);
    target.tvChangeHint = Utils.findRequiredViewAsType(source, R.id.tv_changeSub_hint, "field 'tvChangeHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanChange_name, "field 'tvName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanChange_idNum, "field 'tvIdNum'", TextView.class);
    target.llContinueSubRange = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanChange_Range, "field 'llContinueSubRange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanChangeSubActivity target = this.target;
    // target is nulled first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.btnChangeSub = null;
    target.tvChangeHint = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.llContinueSubRange = null;

    // viewLeftIV is kept only so this listener can be removed; afterwards this object no longer
    // refers to the activity through it.
    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
  }
}
