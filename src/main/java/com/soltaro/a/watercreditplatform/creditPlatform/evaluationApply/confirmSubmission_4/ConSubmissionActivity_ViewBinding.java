/*
 * Connects ConSubmissionActivity's annotated fields to views in its layout and routes taps on the
 * back icon to finishIt through a debouncing listener. unbind reverses this: it nulls the fields,
 * removes the click listener, and allows only one call.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.confirmSubmission_4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class ConSubmissionActivity_ViewBinding implements Unbinder {

    private ConSubmissionActivity target;
    private View leftIVView;

    public ConSubmissionActivity_ViewBinding(ConSubmissionActivity target) {
        // Uses the activity window's decor view as the root to search, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ConSubmissionActivity_ViewBinding(ConSubmissionActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // Missing any required id makes Utils throw, naming the field, or method, in the message.
        View viewLent = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
        target.leftIV = Utils.castView(viewLent, R.id.leftIV, "field 'leftIV'", ImageView.class);

        // Keeps the view so unbind can remove its click listener after the target's field has been
        // nulled.
        leftIVView = viewLent;
        viewLent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishIt();
            }
        });

        target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);
        target.llsqpj = Utils.findRequiredViewAsType(source, R.id.llsqpj, "field 'llsqpj'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConSubmissionActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.textView = null;
        target.leftIV = null;
        target.llImportantHints = null;
        target.llsqpj = null;

        leftIVView.setOnClickListener(null);
        leftIVView = null;
    }
}
