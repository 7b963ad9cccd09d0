/*
 * Home tab with four swipeable credit-information pages and a tab strip above them. init sets the
 * title, then builds the page list and hands it to a FragmentPagerAdapter on the child
 * FragmentManager. It then builds a MagicIndicator navigator whose tab count and labels come from
 * titles. ViewPagerHelper.bind passes pager scrolls and selection to the strip, and each tab's
 * click sets the pager item. Page i is labeled titles[i], so mList and titles must keep the same
 * length and order.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.LazyLoadingAFragment;
import com.soltaro.a.watercreditplatform.event.EventMessage;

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

public class HomeFragment extends LazyLoadingAFragment {
    /**
     * Built in initViewPager and read by MyAdapter, whose page count is this list's size.
     */
    private List<Fragment> mList;
    @BindView(R.id.creditfg_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    /**
     * 数据
     */
    private String[] titles = new String[]{"通知公告", "信用动态", "政策法规", "信用知识"};

    @Override
    protected int getLayRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initUI();
        initViewPager();

    }

    private void initViewPager() {
        mList = new ArrayList<>();
        mList.add(new CreditDetailFragment());
        mList.add(new CreditDetail1Fragment());
        mList.add(new CreditDetail2Fragment());
        mList.add(new CreditDetail3Fragment());
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than added to the activity.
        mViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Runs after the adapter is set, so the pager already has its pages when the indicator is
        // bound to it.
        initMagicIndicator();


    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Scroll pivot at 0.65 of the navigator width, the point the selected title is scrolled
        // towards when the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles is null; otherwise one tab per label, four here.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setAlpha(1.0f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_gray));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_theme));
                // index is final, so the lambda can capture it; tapping a title selects the page
                // at the same index.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px converts dp to pixels for the screen density; at density 3.0 the 2, 50
                // and 3 dp values give about 6, 150 and 9 pixels.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.title_theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Registers the indicator with the pager, so page scrolls and selections move the line and
        // switch title colors.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance built in initViewPager for each position; the position
            // must be below mList.size().
            return mList.get(position);
        }

        @Override
        public int getCount() {

            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    private void initUI() {
        tvTitle.setText("首页");
    }


    @Override
    public void initImmersionBar() {
        // Colors the status bar with title_theme and light icons, and fitsSystemWindows keeps the
        // content laid out below the bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false,1.0f)
                .statusBarColorTransformEnable(false)
                .statusBarColor(R.color.title_theme)
                .fitsSystemWindows(true)
                .init();
    }
}
