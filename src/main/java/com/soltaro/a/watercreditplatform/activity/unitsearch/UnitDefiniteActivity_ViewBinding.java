/*
 * Binds UnitDefiniteActivity's back icon, title, list and refresh container from the given root,
 * by default the activity window's decor view. Back-icon clicks go to ToBack through a debouncing
 * listener. unbind nulls those fields and detaches the listener, and it throws if called a second
 * time.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

public class UnitDefiniteActivity_ViewBinding implements Unbinder {

    private UnitDefiniteActivity target;

    /**
     * Used by unbind to detach the click listener once the activity's fields are null.
     */
    private View ivLeftView;

    public UnitDefiniteActivity_ViewBinding(UnitDefiniteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnitDefiniteActivity_ViewBinding(final UnitDefiniteActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'ToBack'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ToBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_definite, "field 'listView'", ListView.class);//列表
        // MyRefresh is required like the other views, so a layout without myrefresh_definite, or
        // with another type there, throws here.
        target.myRefresh = Utils.findRequiredViewAsType(source, R.id.myrefresh_definite, "field 'myRefresh'", MyRefresh.class);
    }

    @Override
    public void unbind() {
        UnitDefiniteActivity target = this.target;
        // Clearing target right after this check makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.listView = null;
        target.myRefresh = null;


        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
