/*
 * Connects GroupNormActivity to the views of its layout and routes taps on the back image to
 * Onfinish. Construction resolves every required id, casts it to the field's type and assigns it.
 * The back image listener is set up at the same time. unbind reverses this by nulling each field
 * and removing that listener, and may be called only once per binding.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.PopupButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class GroupNormActivity_ViewBinding implements Unbinder {
    private GroupNormActivity target;

    private View ivLeftView;

    @UiThread
    public GroupNormActivity_ViewBinding(GroupNormActivity target) {
        // Passing the decor view means ids are resolved against the activity's whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupNormActivity_ViewBinding(final GroupNormActivity target, View source) {
        this.target = target;

        target.pbGroupNorm = Utils.findRequiredViewAsType(source, R.id.popButton_groupNorm, "field 'pbGroupNorm'", PopupButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The message names both the field and the method, so a missing iv_left reports both uses
        // of that id in the same failure.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'Onfinish'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Debouncing means a burst of taps on the back image calls Onfinish, and therefore finish,
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onfinish();
            }
        });
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_layout, "field 'llToolbar'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_stateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'll_stateful'", StatefulLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_groupNorm, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupNormActivity target = this.target;
        // A repeated unbind stops here, since target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbGroupNorm = null;
        target.tvTitle = null;
        target.ivLeft = null;
        target.llToolbar = null;
        target.refreshLayout = null;
        target.ll_stateful = null;
        target.recyclerView = null;

        // The listener holds the activity through the captured target, so it is removed along with
        // the field references.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
