/*
 * Wires UnitAdminActivity's annotated fields to the views in its layout, sends back-icon clicks to
 * ToBack, and undoes that wiring in unbind. The one-argument constructor searches from the
 * activity window's decor view, while the two-argument form accepts any root. Each lookup throws
 * when the id is absent or the view has the wrong type, and the quoted field description appears
 * in the message.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

/**
 * 单位行政人员信息
 */

public class UnitAdminActivity_ViewBinding implements Unbinder {

    private UnitAdminActivity target;

    /**
     * Kept so that unbind can still detach the click listener after the activity's ivLeft field
     * has been nulled.
     */
    private View ivLeftView;

    public UnitAdminActivity_ViewBinding(UnitAdminActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnitAdminActivity_ViewBinding(final UnitAdminActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener ignores clicks that follow a handled click too closely, so a
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ToBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);//标题
        target.tvLR = Utils.findRequiredViewAsType(source, R.id.tv_admin_name, "field 'tvLR'", TextView.class);//法人信息
        target.tvLIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_admin_idnum, "field 'tvLIDENTITYID'", TextView.class);
        target.tvLTITLE = Utils.findRequiredViewAsType(source, R.id.tv_admin_post, "field 'tvLTITLE'", TextView.class);
        target.tvLNX = Utils.findRequiredViewAsType(source, R.id.tv_admin_workTime, "field 'tvLNX'", TextView.class);
        target.tvCHNM = Utils.findRequiredViewAsType(source, R.id.tv_admin_responseName, "field 'tvCHNM'", TextView.class);//负责人信息
        target.tvCHIDENTITYID = Utils.findRequiredViewAsType(source, R.id.tv_admin_responseIdnum, "field 'tvCHIDENTITYID'", TextView.class);
        target.tvCHTITLE = Utils.findRequiredViewAsType(source, R.id.tv_admin_responsePost, "field 'tvCHTITLE'", TextView.class);
        target.tvCHNX = Utils.findRequiredViewAsType(source, R.id.tv_admin_responseWorkTime, "field 'tvCHNX'", TextView.class);

    }

    @Override
    public void unbind() {
        UnitAdminActivity target = this.target;
        // target is cleared right after this check, so a second call to unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvLR = null;
        target.tvLIDENTITYID = null;
        target.tvLTITLE = null;
        target.tvLNX = null;
        target.tvCHNM = null;
        target.tvCHIDENTITYID = null;
        target.tvCHTITLE = null;
        target.tvCHNX = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }

}
