/*
 * Connects MyServiceActivity to its layout. The constructor finds the title TextView and the
 * leftIV ImageView under a root view, stores them in the activity's fields and sends clicks on
 * leftIV to JumpToBack. unbind undoes all of this and may run only once. A missing view, or one of
 * the wrong type, makes the constructor throw and name the field.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class MyServiceActivity_ViewBinding implements Unbinder {
    private MyServiceActivity target;

    private View leftIVView;

    @UiThread
    public MyServiceActivity_ViewBinding(MyServiceActivity target) {
        // With no root given, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyServiceActivity_ViewBinding(final MyServiceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'JumpToBack'");
        target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
        leftIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.JumpToBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyServiceActivity target = this.target;
        // The first call nulls target, so a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.leftIV = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        leftIVView.setOnClickListener(null);
        leftIVView = null;
    }
}
