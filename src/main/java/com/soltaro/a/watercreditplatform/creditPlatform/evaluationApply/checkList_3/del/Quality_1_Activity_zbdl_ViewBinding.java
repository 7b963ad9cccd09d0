/*
 * Connects an activity's layout to its view fields and its back icon's click handler, in the shape
 * of Butter Knife generated bindings. The constructor looks up each required view by resource id
 * under a source view and stores it on the target. It fails at once if a view is absent or of the
 * wrong type, and it wires the leftIV click to target.finishIt(). unbind() reverses this once: it
 * nulls every bound field and removes the click listener, so binding must follow setting the
 * layout and unbind must come before the activity is discarded.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class Quality_1_Activity_zbdl_ViewBinding implements Unbinder {
     /**
      * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
      * second call.
      */
     private Quality_1_Activity_zbdl target;

     /**
      * Kept apart from target.leftIV so unbind can still detach the click listener after the
      * target's fields are cleared.
      */
     private View viewLeftIV;

     /**
      * Uses the window's decor view as the lookup root, so the activity's content view must
      * already be set or every required lookup fails.
      */
     public Quality_1_Activity_zbdl_ViewBinding(Quality_1_Activity_zbdl target) {
          this(target, target.getWindow().getDecorView());
     }

     public Quality_1_Activity_zbdl_ViewBinding(final Quality_1_Activity_zbdl target, View source) {
          this.target = target;

          View view;
          target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field \'textView\'", TextView.class);
          // Looked up once as a plain View so the same reference serves both the field and the
          // click listener; the description names both uses so an error message shows what
          // depended on this id.
          view = Utils.findRequiredView(source, R.id.leftIV, "field \'leftIV\' and method \'finishIt\'");
          target.leftIV = Utils.castView(view, R.id.leftIV, "field \'leftIV\'", ImageView.class);
          viewLeftIV = view;
          // The debouncing listener drops clicks that arrive before its re-enable runs on the main
          // thread, so a rapid double tap calls finishIt only once.
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View v) {
                    target.finishIt();
               }
          });
          // Each lookup throws IllegalStateException naming the field if the id is missing or the
          // view is not of the given class, so a layout that loses one of these ids fails here
          // rather than at first use.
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
          // The id is sfView but the description quotes the field name statefulLayout, so errors
          // point at the activity's member.
          target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.sfView, "field 'statefulLayout'", StatefulLayout.class);
          target.tvNCZH = Utils.findRequiredViewAsType(source, R.id.tvNCZH, "field 'tvNCZH'", TextView.class);
          target.tvPRJNUM = Utils.findRequiredViewAsType(source, R.id.tvPRJNUM, "field 'tvPRJNUM'", TextView.class);
          target.tvFTIME = Utils.findRequiredViewAsType(source, R.id.tvFTIME, "field 'tvFTIME'", TextView.class);
          target.tvNX = Utils.findRequiredViewAsType(source, R.id.tvNX, "field 'tvNX'", TextView.class);
          target.tvTECH_NAME = Utils.findRequiredViewAsType(source, R.id.tvTECH_NAME, "field 'tvTECH_NAME'", TextView.class);
          target.tvTECH_TITLE = Utils.findRequiredViewAsType(source, R.id.tvTECH_TITLE, "field 'tvTECH_TITLE'", TextView.class);
          target.tvTECH_CERT = Utils.findRequiredViewAsType(source, R.id.tvTECH_CERT, "field 'tvTECH_CERT'", TextView.class);
          target.tvTECH_NX = Utils.findRequiredViewAsType(source, R.id.tvTECH_NX, "field 'tvTECH_NX'", TextView.class);
          target.tvPNUM1 = Utils.findRequiredViewAsType(source, R.id.tvPNUM1, "field 'tvPNUM1'", TextView.class);
          target.tvPNUM2 = Utils.findRequiredViewAsType(source, R.id.tvPNUM2, "field 'tvPNUM2'", TextView.class);
          target.tvPNUM3 = Utils.findRequiredViewAsType(source, R.id.tvPNUM3, "field 'tvPNUM3'", TextView.class);
          target.tvPNUM4 = Utils.findRequiredViewAsType(source, R.id.tvPNUM4, "field 'tvPNUM4'", TextView.class);
     }

     @Override
     public void unbind() {
          // Read into a local before this.target is reset so the fields below can still be nulled.
          Quality_1_Activity_zbdl target = this.target;
          // A second unbind finds target null and throws, so callers must unbind exactly once.
          if (target == null) {
               throw new IllegalStateException("Bindings already cleared.");
          }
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
          target.tvNCZH = null;
          target.tvPRJNUM = null;
          target.tvFTIME = null;
          target.tvNX = null;
          target.tvTECH_NAME = null;
          target.tvTECH_TITLE = null;
          target.tvTECH_CERT = null;
          target.tvTECH_NX = null;
          target.tvPNUM1 = null;
          target.tvPNUM2 = null;
          target.tvPNUM3 = null;
          target.tvPNUM4 = null;

          // Removing the listener drops the anonymous class's reference to target, which the view
          // would otherwise keep holding.
          viewLeftIV.setOnClickListener(null);
          viewLeftIV = null;

     }
}
