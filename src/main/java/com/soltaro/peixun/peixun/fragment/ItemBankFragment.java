/*
 * Builds the question-bank screen: a title, one child page in a ViewPager, and a MagicIndicator
 * tab strip driven by the titles array. initFindViewById fills the view fields that initView then
 * uses, so it has to run first. initViewPager sets the pager adapter before initMagicIndicator
 * binds the indicator to that pager. refreshData is the one callback with behaviour: once its view
 * exists, it passes a refresh down to the first page.
 */
package com.soltaro.peixun.peixun.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.MyFragmentPagerAdapter;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.fragment.itembank.ItemBank1Fragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ItemBankFragment extends LazyLoadFragment {
    /**
     * Each title labels the page at the same index in mList. The navigator counts entries here
     * while the pager holds mList, so both must grow together; there is currently one title for
     * one page.
     */
    private String[] titles = new String[]{"造价工程师"};
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * Kept as a field rather than a local so that refreshData can reach the first page later. It
     * stays null until initViewPager runs.
     */
    private List<LazyLoadFragment> mList;
    TextView tvTitle;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_test_top;
    }

    @Override
    protected void initView(View view) {
        tvTitle.setText("题库");
        initViewPager();
    }

    @Override
    protected void initFindViewById(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        magicIndicator = view.findViewById(R.id.test_magic_indicator);
        viewPager = view.findViewById(R.id.test_viewpager);
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void noFetchData() {

    }
    private void initViewPager() {
        mList = new ArrayList<>();
        mList.add(new ItemBank1Fragment());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(),mList,titles));
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard gives zero tabs when titles is absent; otherwise there is one tab
                // per title, here 1.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setAlpha(1.0f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_gray));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_theme));
                // Index i is captured for each title, so tapping title 0 moves the pager to page
                // 0.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 50dp width set below instead of
                // matching the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The two interpolators move the line's start and end edges at different rates, so
                // the line stretches and then shrinks as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.title_theme));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // pages moves the line; the title click listeners cover the other direction.
        ViewPagerHelper.bind(magicIndicator, viewPager);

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
    public void refreshData() {
        // The refresh goes only to the first page. It is skipped when the list is null or empty,
        // or when that page's view has not been created yet (isViewInitiated false), as happens
        // before the pager is built.
        if (mList != null && mList.size() > 0 && mList.get(0).isViewInitiated) {
            mList.get(0).refreshData();
        }
    }
}
