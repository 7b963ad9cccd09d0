/*
 * Wraps the banner library around a fixed set of drawable resource ids. The constructor hands them
 * over as the image list, with a loader that sets each id on the banner's ImageView, and starts
 * rotation with a 3000 ms delay. onMeasure supplies a default height.
 */
package com.soltaro.a.watercreditplatform.view;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A list header that turns through the given drawable images. It asks for the full width and,
 * unless its parent fixes the height, a height of 180dp.
 */
public class MyBanner extends Banner {

    private static final int DEFAULT_HEIGHT_DP = 180;
    private static final int DELAY_MILLIS = 3000;

    public MyBanner(Context context, int[] imageResIds) {
        super(context);
        List<Integer> images = new ArrayList<>();
        for (int resId : imageResIds) {
            images.add(resId);
        }
        setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The path objects are the Integer ids added above, so the cast holds for
                        // images given through the constructor.
                        imageView.setImageResource((Integer) path);
                    }
                })
                .setDelayTime(DELAY_MILLIS)
                .start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density);
            // A height the parent fixes with EXACTLY is kept; any other mode becomes 180dp, e.g.
            // 360px at density 2.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
