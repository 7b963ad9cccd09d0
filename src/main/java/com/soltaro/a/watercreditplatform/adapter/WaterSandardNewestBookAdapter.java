/*
 * Serves a fixed list of ready-made views as ViewPager pages, each a third of the pager's width,
 * so about three show side by side. instantiateItem adds the view and returns it as the page key,
 * and isViewFromObject matches keys by identity. destroyItem removes the view again.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class WaterSandardNewestBookAdapter extends PagerAdapter {
    private List<View> viewlist;

    public WaterSandardNewestBookAdapter( List<View> viewlist) {
        this.viewlist = viewlist;
    }
    @Override
    public int getCount() {
        return viewlist.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewlist.get(position),0 );
        return viewlist.get(position);
    }

    @Override
    public boolean isViewFromObject(View view,  Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        return (0.33f);
    }
}
