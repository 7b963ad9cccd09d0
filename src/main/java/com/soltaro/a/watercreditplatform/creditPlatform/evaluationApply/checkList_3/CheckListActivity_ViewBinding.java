/*
 * Binds CheckListActivity's title, back icon and two row containers under a root view, and wires
 * the back icon to finishIt through a debouncing listener. unbind nulls all four fields and
 * detaches the listener. A second unbind throws IllegalStateException because target has already
 * been cleared.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class CheckListActivity_ViewBinding implements Unbinder {
    private CheckListActivity target;

    private View leftIVView;

    /**
     * Without an explicit root, lookups search the activity window's decor view, which covers the
     * whole content layout.
     */
    public CheckListActivity_ViewBinding(CheckListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckListActivity_ViewBinding(final CheckListActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);

        // The exception text for a missing view names both the field and the click method that
        // depend on this id.
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'leftIV' and method 'finishIt'");

        target.leftIV = Utils.castView(view, R.id.iv_left, "field 'leftIV'", ImageView.class);
        // The view is retained separately because unbind nulls target.leftIV before it removes the
        // click listener.
        leftIVView = view;
        // Debouncing collapses rapid repeat taps into one finishIt call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishIt();
            }
        });

        target.llImportantHints = Utils.findRequiredViewAsType(source, R.id.llImportantHints, "field 'llImportantHints'", LinearLayout.class);

        target.llbzjwzDow = Utils.findRequiredViewAsType(source, R.id.llbzjwzDow, "field 'llbzjwzDow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textView = null;

        target.leftIV = null;

        target.llImportantHints = null;

        target.llbzjwzDow = null;

        leftIVView.setOnClickListener(null);
        leftIVView = null;
    }
}
