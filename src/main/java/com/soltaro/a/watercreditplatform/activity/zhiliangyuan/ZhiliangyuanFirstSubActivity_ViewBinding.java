/*
 * Connects ZhiliangyuanFirstSubActivity to its layout by finding each required view under a root
 * view, storing it in the activity's fields, and attaching a back-click handler. Construction must
 * come after the activity's content view is set, because every lookup is required and a missing or
 * wrongly typed id throws at once. The binding keeps the activity and the back view until unbind,
 * which clears the activity's view fields and the listener exactly once.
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

public class ZhiliangyuanFirstSubActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private ZhiliangyuanFirstSubActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view later.
   */
  private View leftBackView;

  /**
   * Searches from the window's decor view, so every id must be present somewhere in the activity's
   * whole view tree.
   */
  public ZhiliangyuanFirstSubActivity_ViewBinding(ZhiliangyuanFirstSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiliangyuanFirstSubActivity_ViewBinding(final ZhiliangyuanFirstSubActivity target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    // The lookup and the cast are done separately because the same view becomes both a field and a
    // click source; the description string names both so an error message points at each use.
    view = Utils.findRequiredView(source, R.id.iv_leftBack, "field 'leftIV' and method 'jumpToBack'");
    target.leftIV = Utils.castView(view, R.id.iv_leftBack, "field 'leftIV'", ImageView.class);
    leftBackView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap calls jumpToBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBack();
      }
    });
    target.llNation = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanFirst_nation, "field 'llNation'", LinearLayout.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanFirst_education, "field 'llEducation'", LinearLayout.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_nation, "field 'tvNation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_education, "field 'tvEducation'", TextView.class);
    target.llPrince = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanFirst_prince, "field 'llPrince'", LinearLayout.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanFirst_unit, "field 'llUnit'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_unit, "field 'tvUnit'", TextView.class);
    target.tvPrince = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_princeBelong, "field 'tvPrince'", TextView.class);
    target.llSignDate = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanFirst_signDate, "field 'llSignDate'", LinearLayout.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_signDate, "field 'tvSignDate'", TextView.class);
    target.llEndDate = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanFirst_endDate, "field 'llEndDate'", LinearLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_endDate, "field 'tvEndDate'", TextView.class);
    target.btnFirstSub = Utils.findRequiredViewAsType(source, R.id.btn_zhiliangyuanFirst_sub, "field 'btnFirstSub'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_name, "field 'tvName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_idNum, "field 'tvIdNum'", TextView.class);
    target.tvZSNumber = Utils.findRequiredViewAsType(source, R.id.tv_zhiliangyuanFirst_ZSNumber, "field 'tvZSNumber'", TextView.class);
    // The id is cast as a TextView, which a Button also satisfies because Button extends TextView.
    target.tvFirstSubHint = Utils.findRequiredViewAsType(source, R.id.btn_fistSub_general, "field 'tvFirstSubHint'", TextView.class);
    target.llFirstSubRange = Utils.findRequiredViewAsType(source, R.id.ll_zhiliangyuanFirst_fistSubRange, "field 'llFirstSubRange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhiliangyuanFirstSubActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even if a later step
    // fails.
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llNation = null;
    target.llEducation = null;
    target.tvNation = null;
    target.tvEducation = null;
    target.llPrince = null;
    target.llUnit = null;
    target.tvUnit = null;
    target.tvPrince = null;
    target.llSignDate = null;
    target.tvSignDate = null;
    target.llEndDate = null;
    target.tvEndDate = null;
    target.btnFirstSub = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.tvZSNumber = null;
    target.tvFirstSubHint = null;
    target.llFirstSubRange = null;

    // The anonymous listener captures target, so removing it stops the back view from keeping the
    // activity alive.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
