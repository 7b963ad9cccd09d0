/*
 * Binds the views of Quality_3_Activity's layout into that activity's fields and wires its back
 * arrow to finishIt. The constructor looks up each id inside the given source view and keeps the
 * back arrow view so its listener can be detached later. unbind() reverses the work: it nulls
 * every field the constructor set and removes that listener, and it may be called only once per
 * binding.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * Implementing Unbinder lets the owner release all bound views through a single unbind() call.
 */
public class Quality_3_Activity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private Quality_3_Activity target;

  /**
   * The back arrow view is kept only so unbind() can clear the listener set on it; no other bound
   * view gets a listener here.
   */
  private View leftIVView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise none of the required ids can be found.
   */
  public Quality_3_Activity_ViewBinding(Quality_3_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups use findRequiredView or findRequiredViewAsType, so a layout that lacks one of these
   * ids, or holds it as another widget class, throws instead of leaving a null field; each quoted
   * string only names the field in that error.
   */
  public Quality_3_Activity_ViewBinding(final Quality_3_Activity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view;
    // leftIV is looked up once and used for both the field cast and the click listener, which is
    // why its description names the field and the finishIt method together.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, so rapid
    // repeat taps on the back arrow do not each call finishIt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishIt();
      }
    });
    // The sections follow one pattern: a LinearLayout (ll), an ImageView (iv) and an
    // ExpandableLayout (expand) for zdjs, and the same three types again for rlzy, jswmjs, shgy
    // and cxnl.
    target.llzdjs = Utils.findRequiredViewAsType(source, R.id.llzdjs, "field 'llzdjs'", LinearLayout.class);
    target.ivzdjs = Utils.findRequiredViewAsType(source, R.id.ivzdjs, "field 'ivzdjs'", ImageView.class);
    target.expandzdjs = Utils.findRequiredViewAsType(source, R.id.expandzdjs, "field 'expandzdjs'", ExpandableLayout.class);
    target.llrlzy = Utils.findRequiredViewAsType(source, R.id.llrlzy, "field 'llrlzy'", LinearLayout.class);
    target.ivrlzy = Utils.findRequiredViewAsType(source, R.id.ivrlzy, "field 'ivrlzy'", ImageView.class);
    target.expandrlzy = Utils.findRequiredViewAsType(source, R.id.expandrlzy, "field 'expandrlzy'", ExpandableLayout.class);
    // The TableLayout fields (tb prefix) are only bound as containers here; nothing in this class
    // adds rows to them.
    target.tbjypx = Utils.findRequiredViewAsType(source, R.id.tbjypx, "field 'tbjypx'", TableLayout.class);
    target.tbjswmjs = Utils.findRequiredViewAsType(source, R.id.tbjswmjs, "field 'tbjswmjs'", TableLayout.class);
    target.lljswmjs = Utils.findRequiredViewAsType(source, R.id.lljswmjs, "field 'lljswmjs'", LinearLayout.class);
    target.ivjswmjs = Utils.findRequiredViewAsType(source, R.id.ivjswmjs, "field 'ivjswmjs'", ImageView.class);
    target.expandjswmjs = Utils.findRequiredViewAsType(source, R.id.expandjswmjs, "field 'expandjswmjs'", ExpandableLayout.class);
    target.llshgy = Utils.findRequiredViewAsType(source, R.id.llshgy, "field 'llshgy'", LinearLayout.class);
    target.ivshgy = Utils.findRequiredViewAsType(source, R.id.ivshgy, "field 'ivshgy'", ImageView.class);
    target.expandshgy = Utils.findRequiredViewAsType(source, R.id.expandshgy, "field 'expandshgy'", ExpandableLayout.class);
    target.tbshgy = Utils.findRequiredViewAsType(source, R.id.tbshgy, "field 'tbshgy'", TableLayout.class);
    target.llcxnl = Utils.findRequiredViewAsType(source, R.id.llcxnl, "field 'llcxnl'", LinearLayout.class);
    target.ivcxnl = Utils.findRequiredViewAsType(source, R.id.ivcxnl, "field 'ivcxnl'", ImageView.class);
    target.expandcxnl = Utils.findRequiredViewAsType(source, R.id.expandcxnl, "field 'expandcxnl'", ExpandableLayout.class);
    target.tbjsbz = Utils.findRequiredViewAsType(source, R.id.tbjsbz, "field 'tbjsbz'", TableLayout.class);
    target.tbrjzcq = Utils.findRequiredViewAsType(source, R.id.tbrjzcq, "field 'tbrjzcq'", TableLayout.class);
    target.tbgjjgf = Utils.findRequiredViewAsType(source, R.id.tbgjjgf, "field 'tbgjjgf'", TableLayout.class);
    target.tbxzlgs = Utils.findRequiredViewAsType(source, R.id.tbxzlgs, "field 'tbxzlgs'", TableLayout.class);
    target.tbpxjcqk = Utils.findRequiredViewAsType(source, R.id.tbpxjcqk, "field 'tbpxjcqk'", TableLayout.class);
    target.tbgyxffd = Utils.findRequiredViewAsType(source, R.id.tbgyxffd, "field 'tbgyxffd'", TableLayout.class);
    // The remaining fields are TextViews bound the same way; adding one needs a matching id in the
    // layout, a field on the activity and a null assignment in unbind().
    target.tvZD = Utils.findRequiredViewAsType(source, R.id.tvZD, "field 'tvZD'", TextView.class);
    target.tvzdFile = Utils.findRequiredViewAsType(source, R.id.tvzdFile, "field 'tvzdFile'", TextView.class);
    target.tvISO9001 = Utils.findRequiredViewAsType(source, R.id.tvISO9001, "field 'tvISO9001'", TextView.class);
    target.tvFILE_ISO9001 = Utils.findRequiredViewAsType(source, R.id.tvFILE_ISO9001, "field 'tvFILE_ISO9001'", TextView.class);
    target.tvISO14001 = Utils.findRequiredViewAsType(source, R.id.tvISO14001, "field 'tvISO14001'", TextView.class);
    target.tvFILE_ISO14001 = Utils.findRequiredViewAsType(source, R.id.tvFILE_ISO14001, "field 'tvFILE_ISO14001'", TextView.class);
    target.tvT28001 = Utils.findRequiredViewAsType(source, R.id.tvT28001, "field 'tvT28001'", TextView.class);
    target.tvFILE_T28001 = Utils.findRequiredViewAsType(source, R.id.tvFILE_T28001, "field 'tvFILE_T28001'", TextView.class);
    target.tvBZGRADE = Utils.findRequiredViewAsType(source, R.id.tvBZGRADE, "field 'tvBZGRADE'", TextView.class);
    target.tvBZVTIME = Utils.findRequiredViewAsType(source, R.id.tvBZVTIME, "field 'tvBZVTIME'", TextView.class);
    target.tvBZORGAN = Utils.findRequiredViewAsType(source, R.id.tvBZORGAN, "field 'tvBZORGAN'", TextView.class);
    target.tvFILE_BZ = Utils.findRequiredViewAsType(source, R.id.tvFILE_BZ, "field 'tvFILE_BZ'", TextView.class);
    target.tvBSURE = Utils.findRequiredViewAsType(source, R.id.tvBSURE, "field 'tvBSURE'", TextView.class);
    target.tvBYGBS = Utils.findRequiredViewAsType(source, R.id.tvBYGBS, "field 'tvBYGBS'", TextView.class);
    target.tvFILE_NMG1 = Utils.findRequiredViewAsType(source, R.id.tvFILE_NMG1, "field 'tvFILE_NMG1'", TextView.class);
    target.tvFILE_NMG2 = Utils.findRequiredViewAsType(source, R.id.tvFILE_NMG2, "field 'tvFILE_NMG2'", TextView.class);
    target.tvFILE_NMG3 = Utils.findRequiredViewAsType(source, R.id.tvFILE_NMG3, "field 'tvFILE_NMG3'", TextView.class);
    target.tvFILE_NMG4 = Utils.findRequiredViewAsType(source, R.id.tvFILE_NMG4, "field 'tvFILE_NMG4'", TextView.class);
    target.tvPUB_CNS = Utils.findRequiredViewAsType(source, R.id.tvPUB_CNS, "field 'tvPUB_CNS'", TextView.class);
    target.tvFILE_XYGL = Utils.findRequiredViewAsType(source, R.id.tvFILE_XYGL, "field 'tvFILE_XYGL'", TextView.class);
    target.tvlstGX = Utils.findRequiredViewAsType(source, R.id.tvlstGX, "field 'tvlstGX'", TextView.class);
    target.tvFILE_XXH1 = Utils.findRequiredViewAsType(source, R.id.tvFILE_XXH1, "field 'tvFILE_XXH1'", TextView.class);
    target.tvFILE_XXH2 = Utils.findRequiredViewAsType(source, R.id.tvFILE_XXH2, "field 'tvFILE_XXH2'", TextView.class);
    target.tvWEB = Utils.findRequiredViewAsType(source, R.id.tvWEB, "field 'tvWEB'", TextView.class);
    // The field name differs from its id: statefulLayout is bound from R.id.sfView, so renaming
    // either side must keep this pairing.
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.sfView, "field 'statefulLayout'", StatefulLayout.class);
  }

  /**
   * Callable once; a second call throws IllegalStateException because the first call cleared
   * target.
   */
  @Override
  public void unbind() {
    Quality_3_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field assignments keeps the double-unbind check working even if a
    // later step throws.
    this.target = null;

    // Nulling these drops the activity's references to the views, and any later use of one of them
    // fails with a NullPointerException.
    target.textView = null;
    target.leftIV = null;
    target.llzdjs = null;
    target.ivzdjs = null;
    target.expandzdjs = null;
    target.llrlzy = null;
    target.ivrlzy = null;
    target.expandrlzy = null;
    target.tbjypx = null;
    target.tbjswmjs = null;
    target.lljswmjs = null;
    target.ivjswmjs = null;
    target.expandjswmjs = null;
    target.llshgy = null;
    target.ivshgy = null;
    target.expandshgy = null;
    target.tbshgy = null;
    target.llcxnl = null;
    target.ivcxnl = null;
    target.expandcxnl = null;
    target.tbjsbz = null;
    target.tbrjzcq = null;
    target.tbgjjgf = null;
    target.tbxzlgs = null;
    target.tbpxjcqk = null;
    target.tbgyxffd = null;
    target.tvZD = null;
    target.tvzdFile = null;
    target.tvISO9001 = null;
    target.tvFILE_ISO9001 = null;
    target.tvISO14001 = null;
    target.tvFILE_ISO14001 = null;
    target.tvT28001 = null;
    target.tvFILE_T28001 = null;
    target.tvBZGRADE = null;
    target.tvBZVTIME = null;
    target.tvBZORGAN = null;
    target.tvFILE_BZ = null;
    target.tvBSURE = null;
    target.tvBYGBS = null;
    target.tvFILE_NMG1 = null;
    target.tvFILE_NMG2 = null;
    target.tvFILE_NMG3 = null;
    target.tvFILE_NMG4 = null;
    target.tvPUB_CNS = null;
    target.tvFILE_XYGL = null;
    target.tvlstGX = null;
    target.tvFILE_XXH1 = null;
    target.tvFILE_XXH2 = null;
    target.tvWEB = null;
    target.statefulLayout = null;

    // Removing the listener drops the reference to the activity that the view held through the
    // anonymous listener.
    leftIVView.setOnClickListener(null);
    leftIVView = null;
  }
}
