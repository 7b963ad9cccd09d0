package com.soltaro.peixun.peixun.widget;

import android.content.Context;

/** The training module's banner header: the same carousel of drawable images. */
public class MyBanner extends com.soltaro.a.watercreditplatform.view.MyBanner {

    /**
     * Each entry of imageResIds is a drawable resource id.
     */
    public MyBanner(Context context, int[] imageResIds) {
        super(context, imageResIds);
    }
}
