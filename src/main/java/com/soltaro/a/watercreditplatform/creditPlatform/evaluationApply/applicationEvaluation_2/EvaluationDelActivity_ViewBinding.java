/*
 * Connects EvaluationDelActivity's annotated fields to views in its window and wires their clicks.
 * The back arrow calls finishIt, the submit button calls sub, and each of the four check boxes
 * calls cbOnClick with itself as the argument. Each clickable view is also kept in its own field
 * so unbind can detach its listener later. unbind nulls every field of the target and every stored
 * view, and throws if the bindings were already cleared.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class EvaluationDelActivity_ViewBinding implements Unbinder {
  private EvaluationDelActivity target;

  private View viewLeftIV;

  private View viewBtsumbit;

  private View viewCbsg;

  private View viewCbjl;

  private View viewCbzljc;

  private View viewCbzbdl;

  public EvaluationDelActivity_ViewBinding(EvaluationDelActivity target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set
    // on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationDelActivity_ViewBinding(EvaluationDelActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout without leftIV stops binding here.
    View view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishIt();
      }
    });
    target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);
    target.tvedelTitle = Utils.findRequiredViewAsType(source, R.id.tvedelTitle, "field 'tvedelTitle'", TextView.class);
    // The local view is reused for each clickable id. Its value is saved into a dedicated field
    // before being reassigned, because unbind needs every view.
    view = Utils.findRequiredView(source, R.id.btsumbit, "field 'btsumbit' and method 'sub'");
    target.btsumbit = Utils.castView(view, R.id.btsumbit, "field 'btsumbit'", Button.class);
    viewBtsumbit = view;
    // Debounced like the back arrow, so taps on submit in quick succession are not each delivered
    // to sub and do not each send a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sub();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbsg, "field 'cbsg' and method 'cbOnClick'");
    target.cbsg = Utils.castView(view, R.id.cbsg, "field 'cbsg'", CheckBox.class);
    viewCbsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to CheckBox for cbOnClick. The method names and indices
        // only label the exception thrown if the cast fails.
        target.cbOnClick(Utils.castParam(v, "doClick", 0, "cbOnClick", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbjl, "field 'cbjl' and method 'cbOnClick'");
    target.cbjl = Utils.castView(view, R.id.cbjl, "field 'cbjl'", CheckBox.class);
    viewCbjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbOnClick(Utils.castParam(v, "doClick", 0, "cbOnClick", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbzljc, "field 'cbzljc' and method 'cbOnClick'");
    target.cbzljc = Utils.castView(view, R.id.cbzljc, "field 'cbzljc'", CheckBox.class);
    viewCbzljc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbOnClick(Utils.castParam(v, "doClick", 0, "cbOnClick", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbzbdl, "field 'cbzbdl' and method 'cbOnClick'");
    target.cbzbdl = Utils.castView(view, R.id.cbzbdl, "field 'cbzbdl'", CheckBox.class);
    viewCbzbdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbOnClick(Utils.castParam(v, "doClick", 0, "cbOnClick", 0, CheckBox.class));
      }
    });
    // sfView has no click handler, so it is bound as a plain field and needs no stored view.
    target.sfView = Utils.findRequiredViewAsType(source, R.id.sfView, "field 'sfView'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationDelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.textView = null;
    target.leftIV = null;
    target.llImportantHints = null;
    target.tvedelTitle = null;
    target.btsumbit = null;
    target.cbsg = null;
    target.cbjl = null;
    target.cbzljc = null;
    target.cbzbdl = null;
    target.sfView = null;

    // Detaching each listener drops the references the anonymous listeners hold to the activity
    // through target.
    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
    viewBtsumbit.setOnClickListener(null);
    viewBtsumbit = null;
    viewCbsg.setOnClickListener(null);
    viewCbsg = null;
    viewCbjl.setOnClickListener(null);
    viewCbjl = null;
    viewCbzljc.setOnClickListener(null);
    viewCbzljc = null;
    viewCbzbdl.setOnClickListener(null);
    viewCbzbdl = null;
  }
}
