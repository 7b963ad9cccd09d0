/*
 * Binds FlowChartActivity's annotated fields by view id, mapping lllist to the linearLayout field,
 * and makes the back icon call finishIt. unbind clears those fields and the listener. A second
 * unbind call throws.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.flowChart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class FlowChartActivity_ViewBinding implements Unbinder {
    private FlowChartActivity target;

    /**
     * Kept so unbind can detach the listener.
     */
    private View viewLeftIV;

    public FlowChartActivity_ViewBinding(FlowChartActivity target) {
        // The lookups start from the decor view, so the activity's layout must be in place first.
        this(target, target.getWindow().getDecorView());
    }

    public FlowChartActivity_ViewBinding(final FlowChartActivity target, View source) {
        this.target = target;

        View view;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'finishIt'");
        target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
        viewLeftIV = view;
        // Clicks too close to a handled one are dropped, so the activity is not finished twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finishIt();
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lllist, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FlowChartActivity target = this.target;
        // Signals that the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.linearLayout = null;

        // Detaching the listener stops the view from keeping the activity reachable.
        viewLeftIV.setOnClickListener(null);
        viewLeftIV = null;
    }
}
