/*
 * Shows a titled news screen whose three child pages sit in a ViewPager linked to a TabLayout.
 * initFindViewById must run before initView, because initView writes the title and builds the
 * pager through the fields it assigns. The data, loading and presenter callbacks do nothing, so
 * all content comes from the child fragments.
 */
package com.soltaro.peixun.peixun.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.MyFragmentPagerAdapter;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.fragment.home.HomeChild3Fragment;
import com.soltaro.peixun.peixun.fragment.home.law.HomeChild2Fragment;
import com.soltaro.peixun.peixun.fragment.home.notice.HomeChild1Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab page with the title and the news pages (HomeChild1-3) under tabs; its own loading and data
 * callbacks are empty.
 */
public class HomeFragment extends LazyLoadFragment {
    TextView tvTitle;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void initData() throws NullPointerException {

    }
    /**
     * @return 返回页面布局
     */
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_home_top;
    }

    @Override
    protected void initView(View view) {
        tvTitle.setText("资讯");
        initViewPager();
    }

    /**
     * Pages and titles are passed in the same order, so title i labels page i, and adding a page
     * needs a matching title. The child fragment manager is used because these pages are nested
     * inside this fragment.
     */
    private void initViewPager() {
        List<LazyLoadFragment> pages = new ArrayList<>();
        pages.add(new HomeChild1Fragment());
        pages.add(new HomeChild2Fragment());
        pages.add(new HomeChild3Fragment());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), pages,
                new String[]{"通知公告", "政策法规", "行业资讯"}));
        // Linking happens after setAdapter, so the tabs are built from the pages the pager already
        // holds.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initFindViewById(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tabLayout = view.findViewById(R.id.tab_home_news);
        viewPager = view.findViewById(R.id.vp_home_news);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void noFetchData() {

    }
}
