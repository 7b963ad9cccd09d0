/*
 * Binds CountryNormActivity's fields to views in its layout and wires the back image to the
 * activity's ToBack method. The constructor looks up each view by id, casts it to the field's type
 * and stores it. Later, unbind clears those fields and detaches the click listener, so binding
 * must come first and unbind may run only once.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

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
import com.soltaro.a.watercreditplatform.view.PopupButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

public class CountryNormActivity_ViewBinding implements Unbinder {
    private CountryNormActivity target;

    private View ivLeftView;

    @UiThread
    public CountryNormActivity_ViewBinding(CountryNormActivity target) {
        // With no explicit root, the window's decor view is searched, so every bound id must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryNormActivity_ViewBinding(final CountryNormActivity target, View source) {
        this.target = target;

        target.pbNormClass = Utils.findRequiredViewAsType(source, R.id.popButton_normClassify, "field 'pbNormClass'", PopupButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The back image is fetched once as a plain View so one reference can be cast into the
        // field, kept in ivLeftView for unbinding, and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener ignores taps that come in right after an accepted one, so a
        // quick double tap runs ToBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ToBack();
            }
        });
        target.pbTime = Utils.findRequiredViewAsType(source, R.id.popButton_time, "field 'pbTime'", PopupButton.class);
        target.pbProfession = Utils.findRequiredViewAsType(source, R.id.popButton_profession, "field 'pbProfession'", PopupButton.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_countryNorm, "field 'recyclerView'", RecyclerView.class);
        target.slstatelayout = Utils.findRequiredViewAsType(source, R.id.slstatelayout, "field 'slstatelayout'", StatefulLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryNormActivity target = this.target;
        // Clearing target first makes a second call fail here, before it could reach ivLeftView,
        // which is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbNormClass = null;
        target.tvTitle = null;
        target.ivLeft = null;
        target.pbTime = null;
        target.pbProfession = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.slstatelayout = null;

        // Removing the listener drops the anonymous class that captured the activity, so the view
        // no longer keeps the activity reachable.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
