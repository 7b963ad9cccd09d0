/*
 * Binds Quality_5_Activity's title, back icon, collapsible section and table views into its
 * fields, and routes back-icon clicks to finishIt. unbind reverses this and can succeed only once.
 * It works like the Quality_4 binding, but binds another set of views and looks up the title by
 * the textView id.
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

public class Quality_5_Activity_ViewBinding implements Unbinder {
    private Quality_5_Activity target;

    private View leftIVView;

    public Quality_5_Activity_ViewBinding(Quality_5_Activity target) {
        // Resolves views from the window's decor view, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public Quality_5_Activity_ViewBinding(Quality_5_Activity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
        target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
        // Held so unbind can detach the click listener after the target's leftIV field is cleared.
        leftIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishIt();
            }
        });
        target.llsgyjhz = Utils.findRequiredViewAsType(source, R.id.llsgyjhz, "field 'llsgyjhz'", LinearLayout.class);
        target.ivsgyjhz = Utils.findRequiredViewAsType(source, R.id.ivsgyjhz, "field 'ivsgyjhz'", ImageView.class);
        target.expandsgyjhz = Utils.findRequiredViewAsType(source, R.id.expandsgyjhz, "field 'expandsgyjhz'", ExpandableLayout.class);
        target.tbsgyjhz = Utils.findRequiredViewAsType(source, R.id.tbsgyjhz, "field 'tbsgyjhz'", TableLayout.class);
        // Bound from the sfView id; the activity uses it to switch between the loading, content
        // and error states.
        target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.sfView, "field 'statefulLayout'", StatefulLayout.class);
    }

    @Override
    public void unbind() {
        Quality_5_Activity target = this.target;
        // Guards against a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.llsgyjhz = null;
        target.ivsgyjhz = null;
        target.expandsgyjhz = null;
        target.tbsgyjhz = null;
        target.statefulLayout = null;
        leftIVView.setOnClickListener(null);
        leftIVView = null;
    }
}
