/*
 * Binds CheckDel_1_Activity's title text, back icon and row container by looking up their ids
 * under a root view, and wires the back icon's click to finishIt. unbind nulls those fields and
 * removes the listener. A second unbind throws IllegalStateException because target has already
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

public class CheckDel_1_Activity_ViewBinding implements Unbinder {
    private CheckDel_1_Activity target;

    private View leftIVView;

    /**
     * With no root given, the activity window's decor view is the search root, so any view in the
     * activity's content can be found.
     */
    public CheckDel_1_Activity_ViewBinding(CheckDel_1_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckDel_1_Activity_ViewBinding(final CheckDel_1_Activity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);

        // A required lookup fails with an exception naming the field and method when the id is
        // absent, instead of leaving leftIV null.
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'leftIV' and method 'finishIt'");

        target.leftIV = Utils.castView(view, R.id.iv_left, "field 'leftIV'", ImageView.class);
        // The raw view is kept so that unbind can detach its click listener after the activity's
        // fields are cleared.
        leftIVView = view;
        // The debouncing listener drops rapid repeat taps, so finishIt is not triggered several
        // times by one quick burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishIt();
            }
        });

        target.lllist = Utils.findRequiredViewAsType(source, R.id.lllist, "field 'lllist'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckDel_1_Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textView = null;

        target.leftIV = null;

        target.lllist = null;

        leftIVView.setOnClickListener(null);
        leftIVView = null;
    }
}
