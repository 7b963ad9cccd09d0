/*
 * Connects WaterStandardActivity's annotated fields to its views and the return icon to Onfinish,
 * and undoes both on unbind. The one-argument constructor looks views up from the window's decor
 * view, so the activity's content must already be set. Every lookup is required, so a missing id
 * or a wrong view type fails at once instead of leaving a null field.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class WaterStandardActivity_ViewBinding implements Unbinder {
    private WaterStandardActivity target;

    /**
     * Kept so unbind can detach the click listener from the return icon.
     */
    private View view2131296853;

    @UiThread
    public WaterStandardActivity_ViewBinding(WaterStandardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaterStandardActivity_ViewBinding(final WaterStandardActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_waterStandard, "field 'recyclerView'", RecyclerView.class);
        target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_waterStandard, "field 'myRefresh'", MyRefresh.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_waterstandard_toolbar_layout, "field 'llToolbar'", LinearLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etContent'", EditText.class);
        view2131296853 = Utils.findRequiredView(source, R.id.iv_toolbar_return, "method 'Onfinish'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // Onfinish once.
        view2131296853.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onfinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaterStandardActivity target = this.target;
        // A second unbind finds target null and throws, so bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.myRefresh = null;
        target.llToolbar = null;
        target.btnSearch = null;
        target.etContent = null;

        view2131296853.setOnClickListener(null);
        view2131296853 = null;
    }
}
