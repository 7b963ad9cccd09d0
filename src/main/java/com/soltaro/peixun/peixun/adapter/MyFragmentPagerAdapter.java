/*
 * Serves a list of LazyLoadFragment pages to a ViewPager, each with a tab title taken from the
 * array at the same index.
 */
package com.soltaro.peixun.peixun.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.soltaro.peixun.peixun.base.LazyLoadFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<LazyLoadFragment> list;
    private String[] titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<LazyLoadFragment> list,String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as list, or a page past its end throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Only delegates; FragmentPagerAdapter reuses a fragment already added for this position
     * instead of calling getItem again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
