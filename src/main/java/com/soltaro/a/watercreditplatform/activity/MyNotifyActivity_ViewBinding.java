/*
 * Connects MyNotifyActivity to its layout. The constructor finds the title TextView and the back
 * ImageView under a root view, stores them in the activity's fields and sends clicks on the back
 * view to Onfinish. unbind undoes all of this and may run only once. A missing view, or one of the
 * wrong type, makes the constructor throw and name the field.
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

public class MyNotifyActivity_ViewBinding implements Unbinder {
    private MyNotifyActivity target;

    private View ivLeftView;

    @UiThread
    public MyNotifyActivity_ViewBinding(MyNotifyActivity target) {
        // With no root given, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNotifyActivity_ViewBinding(final MyNotifyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leftIV, "field 'ivLeft' and method 'Onfinish'");
        target.ivLeft = Utils.castView(view, R.id.leftIV, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onfinish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNotifyActivity target = this.target;
        // The first call nulls target, so a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivLeft = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
