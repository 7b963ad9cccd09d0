/*
 * Attaches InstiInfoUnitActivity's five bound views and five click handlers to its layout. Only
 * the header, the back icon and three text views are stored in the activity. The area, unit-type
 * and validity rows and the search button are looked up only to receive listeners, and each is
 * kept in a ...ClickTarget field. unbind nulls the five activity fields, removes all five
 * listeners and marks the binding as released.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstiInfoUnitActivity_ViewBinding implements Unbinder {
    private InstiInfoUnitActivity target;

    private View leftIVClickTarget;
    private View areaClickTarget;
    private View unitFormClickTarget;
    private View validityClickTarget;
    private View searchClickTarget;

    public InstiInfoUnitActivity_ViewBinding(InstiInfoUnitActivity target) {
        // Searches from the decor view, so the activity's layout must already be set, or each
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public InstiInfoUnitActivity_ViewBinding(InstiInfoUnitActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView_zlyzlcz, "field 'textView'", TextView.class);
        // The back icon is both stored as leftIV and given the listener that calls jumpToBack.
        View view = Utils.findRequiredView(source, R.id.imageView_back_zlylxrxx, "field 'leftIV' and method 'jumpToBack'");
        target.leftIV = Utils.castView(view, R.id.imageView_back_zlylxrxx, "field 'leftIV'", ImageView.class);
        leftIVClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToBack();
            }
        });
        target.tvInstiInfoArea = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_area, "field 'tvInstiInfoArea'", TextView.class);
        target.tvUnitForm = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_unitForm, "field 'tvUnitForm'", TextView.class);
        target.tvInstiInfoValidity = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_validity, "field 'tvInstiInfoValidity'", TextView.class);
        // The area row is fetched only to receive a listener; the quoted text names
        // choiceAdminArea in the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_instiInfo_area, "method 'choiceAdminArea'");
        areaClickTarget = view;
        // DebouncingOnClickListener ignores clicks until it re-enables on the next main-thread
        // pass, so one tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAdminArea();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_instiInfo_unitForm, "method 'choiceUnitForm'");
        unitFormClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceUnitForm();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_instiInfo_validity, "method 'choiceData'");
        validityClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceData();
            }
        });
        // The search button gets the same debounced listener; its view is kept only so that unbind
        // can clear it.
        view = Utils.findRequiredView(source, R.id.btn_instiInfo_unit_search, "method 'btnSearch'");
        searchClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSearch();
            }
        });
    }

    @Override
    public void unbind() {
        InstiInfoUnitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the other fields makes any later unbind call throw the exception
        // above.
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.tvInstiInfoArea = null;
        target.tvUnitForm = null;
        target.tvInstiInfoValidity = null;

        // Each listener is removed before its reference is dropped, so no view calls back into the
        // released activity.
        leftIVClickTarget.setOnClickListener(null);
        leftIVClickTarget = null;
        areaClickTarget.setOnClickListener(null);
        areaClickTarget = null;
        unitFormClickTarget.setOnClickListener(null);
        unitFormClickTarget = null;
        validityClickTarget.setOnClickListener(null);
        validityClickTarget = null;
        searchClickTarget.setOnClickListener(null);
        searchClickTarget = null;
    }
}
