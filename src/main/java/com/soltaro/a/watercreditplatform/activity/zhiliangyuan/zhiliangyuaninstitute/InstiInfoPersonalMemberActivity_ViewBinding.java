/*
 * Binds the personal-member screen's header, back icon and two picker rows to the fields and
 * handlers of InstiInfoPersonalMemberActivity. Each clickable view is stored in the activity and
 * also kept here in a ...ClickTarget field, so that unbind can later remove its listener. unbind
 * nulls the six bound fields and the three listeners, and it refuses a repeat call.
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

public class InstiInfoPersonalMemberActivity_ViewBinding implements Unbinder {
    private InstiInfoPersonalMemberActivity target;

    private View leftIVClickTarget;
    private View areaClickTarget;
    private View stateClickTarget;

    public InstiInfoPersonalMemberActivity_ViewBinding(InstiInfoPersonalMemberActivity target) {
        // Looks up views under the decor view, so the layout must be inflated first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public InstiInfoPersonalMemberActivity_ViewBinding(InstiInfoPersonalMemberActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView_zlyzlcz, "field 'textView'", TextView.class);
        // One lookup serves both the field and the click handler; the quoted text names both in
        // the error thrown if the id is missing.
        View view = Utils.findRequiredView(source, R.id.imageView_back_zlylxrxx, "field 'leftIV' and method 'jumpToBack'");
        target.leftIV = Utils.castView(view, R.id.imageView_back_zlylxrxx, "field 'leftIV'", ImageView.class);
        leftIVClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToBack();
            }
        });
        target.tvPersonMemberArea = Utils.findRequiredViewAsType(source, R.id.tv_person_member_area, "field 'tvPersonMemberArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_person_member_area, "field 'llPersonMemberArea' and method 'choiceAdminArea'");
        target.llPersonMemberArea = Utils.castView(view, R.id.ll_person_member_area, "field 'llPersonMemberArea'", LinearLayout.class);
        areaClickTarget = view;
        // Debounced, so rapid taps before the listener re-enables open only one area dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAdminArea();
            }
        });
        target.tvPersonMemberState = Utils.findRequiredViewAsType(source, R.id.tv_person_member_state, "field 'tvPersonMemberState'", TextView.class);
        // The state row's click calls choiceUnitForm, which opens the practice-status list.
        view = Utils.findRequiredView(source, R.id.ll_person_member_state, "field 'llPersonMemberState' and method 'choiceUnitForm'");
        target.llPersonMemberState = Utils.castView(view, R.id.ll_person_member_state, "field 'llPersonMemberState'", LinearLayout.class);
        stateClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceUnitForm();
            }
        });
    }

    @Override
    public void unbind() {
        InstiInfoPersonalMemberActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first call sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;
        target.leftIV = null;
        target.tvPersonMemberArea = null;
        target.llPersonMemberArea = null;
        target.tvPersonMemberState = null;
        target.llPersonMemberState = null;

        // Removing each listener stops a view that is still held from calling a handler on the
        // finished activity.
        leftIVClickTarget.setOnClickListener(null);
        leftIVClickTarget = null;
        areaClickTarget.setOnClickListener(null);
        areaClickTarget = null;
        stateClickTarget.setOnClickListener(null);
        stateClickTarget = null;
    }
}
