package com.soltaro.peixun.peixun.widget;

import android.content.Context;

/**
 * The training module's name for the app's list divider
 * (com.soltaro.a.watercreditplatform.view.RecycleViewDivider).
 */
public class RecycleViewDivider extends com.soltaro.a.watercreditplatform.view.RecycleViewDivider {

    /**
     * All four arguments go unchanged to the parent divider.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }
}
