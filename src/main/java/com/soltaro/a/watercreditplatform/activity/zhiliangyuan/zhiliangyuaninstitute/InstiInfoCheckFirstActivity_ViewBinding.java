/*
 * Connects InstiInfoCheckFirstActivity's annotated fields and click handlers to the views in its
 * layout. The constructor looks up each view by id and assigns it to the matching activity field.
 * For each clickable id it also attaches a listener that calls the handler method, and it keeps
 * that view in a ...ClickTarget field. unbind reverses this: it drops the activity reference,
 * nulls every bound field and removes every listener, so that a view which outlives the activity
 * no longer points at it. The two date rows get a click handler but are not stored as fields.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class InstiInfoCheckFirstActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings were already
     * released.
     */
    private InstiInfoCheckFirstActivity target;

    private View leftIVClickTarget;
    private View areaClickTarget;
    private View startDateClickTarget;
    private View endDateClickTarget;

    public InstiInfoCheckFirstActivity_ViewBinding(InstiInfoCheckFirstActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set, or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public InstiInfoCheckFirstActivity_ViewBinding(InstiInfoCheckFirstActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or holds a view of another type; the
        // quoted text names the field in that error.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView_zlyzlcz, "field 'textView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.imageView_back_zlylxrxx, "field 'leftIV' and method 'jumpToBack'");
        target.leftIV = Utils.castView(view, R.id.imageView_back_zlylxrxx, "field 'leftIV'", ImageView.class);
        leftIVClickTarget = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a double tap runs jumpToBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToBack();
            }
        });
        target.tvInstiInfoCheckFirstArea = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_first_area, "field 'tvInstiInfoCheckFirstArea'", TextView.class);
        // One lookup serves both the llInstiInfoCheckFirstArea field and the choiceAdminArea
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_first_area, "field 'llInstiInfoCheckFirstArea' and method 'choiceAdminArea'");
        target.llInstiInfoCheckFirstArea = Utils.castView(view, R.id.ll_instiInfo_check_first_area, "field 'llInstiInfoCheckFirstArea'", LinearLayout.class);
        areaClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAdminArea();
            }
        });
        target.tvValidityStart = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_first_validity_start, "field 'tvValidityStart'", TextView.class);
        target.tvValidityEnd = Utils.findRequiredViewAsType(source, R.id.tv_instiInfo_check_first_validity_end, "field 'tvValidityEnd'", TextView.class);
        // Only a listener is attached here; the date row itself is not kept in the activity.
        view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_first_validity_start, "method 'choiceStartData'");
        startDateClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceStartData();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_instiInfo_check_first_validity_end, "method 'choiceEndData'");
        endDateClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceEndData();
            }
        });
    }

    @Override
    public void unbind() {
        InstiInfoCheckFirstActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.tvInstiInfoCheckFirstArea = null;
        target.llInstiInfoCheckFirstArea = null;
        target.tvValidityStart = null;
        target.tvValidityEnd = null;

        // Each listener is removed before its reference is dropped, so the views stop calling
        // handlers on the released activity.
        leftIVClickTarget.setOnClickListener(null);
        leftIVClickTarget = null;
        areaClickTarget.setOnClickListener(null);
        areaClickTarget = null;
        startDateClickTarget.setOnClickListener(null);
        startDateClickTarget = null;
        endDateClickTarget.setOnClickListener(null);
        endDateClickTarget = null;
    }
}
