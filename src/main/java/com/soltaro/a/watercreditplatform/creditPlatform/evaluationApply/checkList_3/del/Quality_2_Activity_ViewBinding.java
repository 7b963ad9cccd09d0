/*
 * Binds another activity's views by resource id and its back icon to finishIt, with lookups in the
 * constructor and clearing in unbind. Each lookup throws IllegalStateException if its id is absent
 * or the view has another type, so binding needs the activity's layout already in place. unbind
 * may run only once: it nulls every bound field and removes the click listener.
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

public class Quality_2_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to reject a repeated call.
     */
    private Quality_2_Activity target;

    /**
     * Held so unbind can clear the listener that the constructor set on it.
     */
    private View viewLeftIV;

    public Quality_2_Activity_ViewBinding(Quality_2_Activity target) {
        // Defaults the lookup root to the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public Quality_2_Activity_ViewBinding(final Quality_2_Activity target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.titleTV, "field \'textView\'", TextView.class);
        // One lookup feeds both the ImageView field and the click handler.
        view = Utils.findRequiredView(source, R.id.leftIV, "field \'leftIV\' and method \'finishIt\'");
        target.leftIV = Utils.castView(view, R.id.leftIV, "field \'leftIV\'", ImageView.class);
        viewLeftIV = view;
        // Debouncing ignores repeat clicks until its main-thread re-enable runs, so a double tap
        // does not call finishIt twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishIt();
            }
        });
        target.llfzb = Utils.findRequiredViewAsType(source, R.id.llfzb, "field 'llfzb'", LinearLayout.class);
        target.ivfzb = Utils.findRequiredViewAsType(source, R.id.ivfbz, "field 'ivfzb'", ImageView.class);
        target.expandfzb = Utils.findRequiredViewAsType(source, R.id.expandfzb, "field 'expandfzb'", ExpandableLayout.class);
        target.lllrb = Utils.findRequiredViewAsType(source, R.id.lllrb, "field 'lllrb'", LinearLayout.class);
        target.ivlrb = Utils.findRequiredViewAsType(source, R.id.ivlrb, "field 'ivlrb'", ImageView.class);
        target.expandlrb = Utils.findRequiredViewAsType(source, R.id.expandlrb, "field 'expandlrb'", ExpandableLayout.class);
        target.llcwsjbg = Utils.findRequiredViewAsType(source, R.id.llcwsjbg, "field 'llcwsjbg'", LinearLayout.class);
        target.ivcwsjbg = Utils.findRequiredViewAsType(source, R.id.ivcwsjbg, "field 'ivcwsjbg'", ImageView.class);
        target.expandcwsjbg = Utils.findRequiredViewAsType(source, R.id.expandcwsjbg, "field 'expandcwsjbg'", ExpandableLayout.class);
        // Bound from the sfView id under the field name statefulLayout.
        target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.sfView, "field 'statefulLayout'", StatefulLayout.class);
        target.llstASSET = Utils.findRequiredViewAsType(source, R.id.llstASSET, "field 'llstASSET'", LinearLayout.class);
        target.lllstPFIT = Utils.findRequiredViewAsType(source, R.id.lllstPFIT, "field 'lllstPFIT'", LinearLayout.class);
        target.lllstREP = Utils.findRequiredViewAsType(source, R.id.lllstREP, "field 'lllstREP'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Quality_2_Activity target = this.target;
        // Throws on a repeated call, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.llfzb = null;
        target.ivfzb = null;
        target.expandfzb = null;
        target.lllrb = null;
        target.ivlrb = null;
        target.expandlrb = null;
        target.llcwsjbg = null;
        target.ivcwsjbg = null;
        target.expandcwsjbg = null;
        target.statefulLayout = null;
        target.llstASSET = null;
        target.lllstPFIT = null;
        target.lllstREP = null;

        // Detaches the listener, whose anonymous class would otherwise keep a reference to target
        // through the view.
        viewLeftIV.setOnClickListener(null);
        viewLeftIV = null;

    }
}
