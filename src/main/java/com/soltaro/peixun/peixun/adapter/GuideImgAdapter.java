/*
 * Pages guide images in a ViewPager, one ImageView per page. getCount takes its size from the list
 * given to the constructor. instantiateItem builds an ImageView scaled with FIT_XY, adds it to the
 * container and returns the view itself as the page key.
 */
package com.soltaro.peixun.peixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.soltaro.peixun.peixun.R;

import java.util.ArrayList;
import java.util.List;

public class GuideImgAdapter extends PagerAdapter {
    private List<Integer> imgs;
    Context context;

    public GuideImgAdapter(List<Integer> imgs, Context context) {
        this.imgs = imgs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView bannerImg = new ImageView(context);
        bannerImg.setScaleType(ImageView.ScaleType.FIT_XY);
        imgs = new ArrayList<>();
        imgs.add(R.mipmap.ic_guide1);
        imgs.add(R.mipmap.ic_guide2);
        imgs.add(R.mipmap.ic_guide3);
        bannerImg.setImageResource(imgs.get(position));
        container.addView(bannerImg);
        return bannerImg;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the ImageView itself, so identity comparison matches a page to its view, and
        // destroyItem can remove the key directly as a View.
        return view == object;
    }
}
