/*
 * Binds the views of Quality_4_Activity from its layout into the activity's fields, and wires the
 * back icon to finishIt. The constructor does every lookup at once. Each required lookup throws if
 * its id is missing or the view has another type. The binding keeps the target and the back view
 * so unbind can clear the fields and detach the listener, and unbind can succeed only once.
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

public class Quality_4_Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private Quality_4_Activity target;

    /**
     * Kept apart from target.leftIV so unbind can still remove the listener after the target's
     * fields are nulled.
     */
    private View leftIVView;

    public Quality_4_Activity_ViewBinding(Quality_4_Activity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Quality_4_Activity_ViewBinding(Quality_4_Activity target, View source) {
        this.target = target;

        // The title field is looked up by the tvTitle id, not by an id matching the field name.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'textView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
        target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
        leftIVView = view;
        // The debouncing listener drops rapid repeat clicks on the back icon before it forwards to
        // finishIt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishIt();
            }
        });
        target.llqyry = Utils.findRequiredViewAsType(source, R.id.llqyry, "field 'llqyry'", LinearLayout.class);
        target.ivqyry = Utils.findRequiredViewAsType(source, R.id.ivqyry, "field 'ivqyry'", ImageView.class);
        target.expandqyry = Utils.findRequiredViewAsType(source, R.id.expandqyry, "field 'expandqyry'", ExpandableLayout.class);
        target.llqyrys = Utils.findRequiredViewAsType(source, R.id.llqyrys, "field 'llqyrys'", LinearLayout.class);
        target.llswjg = Utils.findRequiredViewAsType(source, R.id.llswjg, "field 'llswjg'", LinearLayout.class);
        target.ivswjg = Utils.findRequiredViewAsType(source, R.id.ivswjg, "field 'ivswjg'", ImageView.class);
        target.expandswjg = Utils.findRequiredViewAsType(source, R.id.expandswjg, "field 'expandswjg'", ExpandableLayout.class);
        target.tbzmyh = Utils.findRequiredViewAsType(source, R.id.tbzmyh, "field 'tbzmyh'", TableLayout.class);
        target.llSwJr = Utils.findRequiredViewAsType(source, R.id.llSwJr, "field 'llSwJr'", LinearLayout.class);
        target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.sfView, "field 'statefulLayout'", StatefulLayout.class);
    }

    @Override
    public void unbind() {
        Quality_4_Activity target = this.target;
        // A second unbind finds target already null and throws here, rather than failing later on
        // the nulled leftIVView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.llqyry = null;
        target.ivqyry = null;
        target.expandqyry = null;
        target.llqyrys = null;
        target.llswjg = null;
        target.ivswjg = null;
        target.expandswjg = null;
        target.tbzmyh = null;
        target.llSwJr = null;
        target.statefulLayout = null;
        leftIVView.setOnClickListener(null);
        leftIVView = null;
    }
}
