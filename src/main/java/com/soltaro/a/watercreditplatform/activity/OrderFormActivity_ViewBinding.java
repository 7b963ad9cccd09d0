/*
 * Connects OrderFormActivity's six view fields to its layout. The constructor finds each required
 * view under a root, stores it in the activity and makes the back arrow call jumpToBack. unbind
 * clears every field and that click listener, and may run only once. A layout missing any of these
 * ids, or holding a view of another type, makes the constructor throw with the field's name in the
 * message.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class OrderFormActivity_ViewBinding implements Unbinder {
    private OrderFormActivity target;

    private View ivLeftIconView;

    @UiThread
    public OrderFormActivity_ViewBinding(OrderFormActivity target) {
        // Without a root, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderFormActivity_ViewBinding(final OrderFormActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivLeftIcon field and the click handler, so the message names
        // both.
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'ivLeftIcon' and method 'jumpToBack'");
        target.ivLeftIcon = Utils.castView(view, R.id.leftIV, "field 'ivLeftIcon'", ImageView.class);
        ivLeftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpToBack();
            }
        });
        // These five views are only stored; none gets a listener here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rclist = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'rclist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivnodata = Utils.findRequiredViewAsType(source, R.id.ivnodata, "field 'ivnodata'", ImageView.class);
        target.ll_stateful = Utils.findRequiredViewAsType(source, R.id.ll_stateful, "field 'll_stateful'", StatefulLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFormActivity target = this.target;
        // The first call nulls target, so a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeftIcon = null;
        target.tvTitle = null;
        target.rclist = null;
        target.refreshLayout = null;
        target.ivnodata = null;
        target.ll_stateful = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps it reachable.
        ivLeftIconView.setOnClickListener(null);
        ivLeftIconView = null;
    }
}
