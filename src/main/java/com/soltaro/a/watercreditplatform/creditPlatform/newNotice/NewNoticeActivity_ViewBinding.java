/*
 * Connects NewNoticeActivity to its views. The constructor finds the title text and the back icon
 * in the given root view, stores them in the activity's fields and makes a click on the icon call
 * ToBack. unbind reverses all of this and may run only once.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.newNotice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltaro.a.watercreditplatform.R;

public class NewNoticeActivity_ViewBinding implements Unbinder {
    private com.soltaro.a.watercreditplatform.creditPlatform.newNotice.NewNoticeActivity target;

    private View ivLeftView;

    public NewNoticeActivity_ViewBinding(com.soltaro.a.watercreditplatform.creditPlatform.newNotice.NewNoticeActivity target) {
        // With no root view given, the lookups search the whole decor view of the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public NewNoticeActivity_ViewBinding(final com.soltaro.a.watercreditplatform.creditPlatform.newNotice.NewNoticeActivity target,
                                          View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // The icon view is also kept in ivLeftView, so that unbind can detach its click listener.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ToBack'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ToBack();
            }
        });
    }

    @Override
    public void unbind() {
        com.soltaro.a.watercreditplatform.creditPlatform.newNotice.NewNoticeActivity target = this.target;
        // A second unbind call fails fast, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivLeft = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
