/*
 * Connects Quality_1_Activity_jc's annotated fields to views in the layout and wires the back
 * icon's click to finishIt. The constructor looks up each id under the given root and throws if a
 * view is missing or has the wrong type. unbind reverses this, clearing every field and the click
 * listener, and may run only once per instance.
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

public class Quality_1_Activity_jc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Quality_1_Activity_jc target;

  /**
   * Kept only so that unbind can detach the click listener it installed here.
   */
  private View leftIVClickView;

  public Quality_1_Activity_jc_ViewBinding(Quality_1_Activity_jc target) {
    // The window's decor view is used as the lookup root, so setContentView must already have run
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public Quality_1_Activity_jc_ViewBinding(final Quality_1_Activity_jc target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // in its exception message.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVClickView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap on the back icon
    // calls finishIt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishIt();
      }
    });
    target.lljyms = Utils.findRequiredViewAsType(source, R.id.lljyms, "field 'lljyms'", LinearLayout.class);
    target.expanJYMS = Utils.findRequiredViewAsType(source, R.id.expanJYMS, "field 'expanJYMS'", ExpandableLayout.class);
    target.lljynx = Utils.findRequiredViewAsType(source, R.id.lljynx, "field 'lljynx'", LinearLayout.class);
    target.expadjynx = Utils.findRequiredViewAsType(source, R.id.expadjynx, "field 'expadjynx'", ExpandableLayout.class);
    target.llrysz = Utils.findRequiredViewAsType(source, R.id.llrysz, "field 'llrysz'", LinearLayout.class);
    target.expandrysz = Utils.findRequiredViewAsType(source, R.id.expandrysz, "field 'expandrysz'", ExpandableLayout.class);
    target.ivjygm = Utils.findRequiredViewAsType(source, R.id.ivjygm, "field 'ivjygm'", ImageView.class);
    target.ivjynx = Utils.findRequiredViewAsType(source, R.id.ivjynx, "field 'ivjynx'", ImageView.class);
    target.ivrysz = Utils.findRequiredViewAsType(source, R.id.ivrysz, "field 'ivrysz'", ImageView.class);
    target.tvCHNM = Utils.findRequiredViewAsType(source, R.id.tvCHNM, "field 'tvCHNM'", TextView.class);
    target.tvUNSTID = Utils.findRequiredViewAsType(source, R.id.tvUNSTID, "field 'tvUNSTID'", TextView.class);
    // The field name differs from its layout id (sfView); lookups go by the id and error messages
    // by the field name.
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.sfView, "field 'statefulLayout'", StatefulLayout.class);
    target.tlView = Utils.findRequiredViewAsType(source, R.id.tlView, "field 'tlView'", TableLayout.class);
    target.tvNCZH = Utils.findRequiredViewAsType(source, R.id.tvNCZH, "field 'tvNCZH'", TextView.class);
    target.tvFTIME = Utils.findRequiredViewAsType(source, R.id.tvFTIME, "field 'tvFTIME'", TextView.class);
    target.tvNX = Utils.findRequiredViewAsType(source, R.id.tvNX, "field 'tvNX'", TextView.class);
    target.tvTECH_NAME = Utils.findRequiredViewAsType(source, R.id.tvTECH_NAME, "field 'tvTECH_NAME'", TextView.class);
    target.tvTECH_TITLE = Utils.findRequiredViewAsType(source, R.id.tvTECH_TITLE, "field 'tvTECH_TITLE'", TextView.class);
    target.tvTECH_NX = Utils.findRequiredViewAsType(source, R.id.tvTECH_NX, "field 'tvTECH_NX'", TextView.class);
    target.tvPNUM1 = Utils.findRequiredViewAsType(source, R.id.tvPNUM1, "field 'tvPNUM1'", TextView.class);
    target.tvPNUM2 = Utils.findRequiredViewAsType(source, R.id.tvPNUM2, "field 'tvPNUM2'", TextView.class);
    target.tvJCPARA = Utils.findRequiredViewAsType(source, R.id.tvJCPARA, "field 'tvJCPARA'", TextView.class);
    target.tvJCYZ = Utils.findRequiredViewAsType(source, R.id.tvJCYZ, "field 'tvJCYZ'", TextView.class);
    target.tvJCJY = Utils.findRequiredViewAsType(source, R.id.tvJCJY, "field 'tvJCJY'", TextView.class);
  }

  @Override
  public void unbind() {
    Quality_1_Activity_jc target = this.target;
    // Throwing here makes a repeated unbind fail loudly rather than silently touching an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the guard above already applies
    // even if a later line throws.
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.lljyms = null;
    target.expanJYMS = null;
    target.lljynx = null;
    target.expadjynx = null;
    target.llrysz = null;
    target.expandrysz = null;
    target.ivjygm = null;
    target.ivjynx = null;
    target.ivrysz = null;
    target.tvCHNM = null;
    target.tvUNSTID = null;
    target.statefulLayout = null;
    target.tlView = null;
    target.tvNCZH = null;
    target.tvFTIME = null;
    target.tvNX = null;
    target.tvTECH_NAME = null;
    target.tvTECH_TITLE = null;
    target.tvTECH_NX = null;
    target.tvPNUM1 = null;
    target.tvPNUM2 = null;
    target.tvJCPARA = null;
    target.tvJCYZ = null;
    target.tvJCJY = null;

    // The listener is removed before the view reference is dropped, so the view no longer holds a
    // callback into the activity.
    leftIVClickView.setOnClickListener(null);
    leftIVClickView = null;
  }
}
