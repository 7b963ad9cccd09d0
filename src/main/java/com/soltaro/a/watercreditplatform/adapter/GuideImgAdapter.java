/*
 * Pages through guide images, showing one full-size ImageView per page. The page count comes from
 * the list given to the constructor. Pages are built on demand, added to the pager's container,
 * and removed again when the pager discards them.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.soltaro.a.watercreditplatform.R;

import java.util.ArrayList;
import java.util.List;

public class GuideImgAdapter extends PagerAdapter {

    private List<Integer> imgs;
    Context context;
    public GuideImgAdapter(List<Integer> imgs,Context context) {
        this.imgs = imgs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the ImageView itself as the page object, so an identity
        // comparison matches a page to its view.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        // FIT_XY stretches the image to fill the whole page, whatever its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        imgs = new ArrayList<>();
        imgs.add(R.drawable.ic_guide1);
        imgs.add(R.drawable.ic_guide2);
        imgs.add(R.drawable.ic_guide3);
        iv.setImageResource(imgs.get(position));
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
