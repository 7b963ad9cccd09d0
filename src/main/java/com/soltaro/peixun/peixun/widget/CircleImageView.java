/*
 * Exposes the app's round image view under this module's package, passing every constructor
 * straight to the parent view.
 */
package com.soltaro.peixun.peixun.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The training module's name for the app's round image view
 * (com.soltaro.a.watercreditplatform.view.CircleImageView).
 */
public class CircleImageView extends com.soltaro.a.watercreditplatform.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so it must stay for XML use.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
