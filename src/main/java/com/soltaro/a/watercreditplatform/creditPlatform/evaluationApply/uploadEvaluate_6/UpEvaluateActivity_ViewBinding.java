/*
 * Binds UpEvaluateActivity's annotated fields to views found by id under a root view, and sets the
 * back icon's click to call finishIt. unbind clears those fields and the listener so the binding
 * no longer holds the activity. A second unbind call throws.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.uploadEvaluate_6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class UpEvaluateActivity_ViewBinding implements Unbinder {
    private UpEvaluateActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewLeftIV;

    public UpEvaluateActivity_ViewBinding(UpEvaluateActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set, or
        // the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UpEvaluateActivity_ViewBinding(final UpEvaluateActivity target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
        target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
        viewLeftIV = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after a handled one, so
        // rapid taps do not call finishIt several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishIt();
            }
        });
        target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);
        target.llytjsq = Utils.findRequiredViewAsType(source, R.id.llytjsq, "field 'llytjsq'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpEvaluateActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.llImportantHints = null;
        target.llytjsq = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewLeftIV.setOnClickListener(null);
        viewLeftIV = null;
    }
}
