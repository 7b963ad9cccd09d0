/*
 * Binds the views of ZhiliangyuanPracticeUnitActivity. It looks up the title, back arrow and four
 * rows by id, casts them and assigns them to the activity's fields. The back arrow is wired to
 * jumpToBack through a debouncing listener. unbind clears the fields and detaches that listener.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ZhiliangyuanPracticeUnitActivity_ViewBinding implements Unbinder {
  private ZhiliangyuanPracticeUnitActivity target;

  private View leftIVView;

  /**
   * Looks up views under the window decor view, so the activity's layout must already be set.
   */
  public ZhiliangyuanPracticeUnitActivity_ViewBinding(ZhiliangyuanPracticeUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanPracticeUnitActivity_ViewBinding(final ZhiliangyuanPracticeUnitActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The arrow is fetched as a plain View first so the same reference can be kept for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    // Debouncing collapses rapid repeated taps, so finish runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    // Each row lookup throws if its id is missing or is not a LinearLayout.
    target.llFirstAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanUnit_firstAccept, "field 'llFirstAccept'", LinearLayout.class);
    target.llContiAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanUnit_ContinueAccept, "field 'llContiAccept'", LinearLayout.class);
    target.llJoinAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanUnit_ChangeJoinAccept, "field 'llJoinAccept'", LinearLayout.class);
    target.llOutAccept = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanUnit_ChangeOutAccept, "field 'llOutAccept'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanPracticeUnitActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llFirstAccept = null;
    target.llContiAccept = null;
    target.llJoinAccept = null;
    target.llOutAccept = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
