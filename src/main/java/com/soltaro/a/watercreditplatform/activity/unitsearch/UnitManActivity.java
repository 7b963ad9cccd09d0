/*
 * Shows a staff-information screen made of four fragment pages in a ViewPager, with a
 * MagicIndicator tab strip above it. initView sets up the title bar, reads the unitId extra and
 * calls initViewPager. initViewPager builds the fragment list, attaches MyAdapter and then calls
 * initMagicIndicator to build the tab strip. The strip and the pager stay in step both ways:
 * ViewPagerHelper passes page changes to the strip, and each title view's click listener moves the
 * pager. The titles array and mList share positions, so the i-th title labels the i-th fragment.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.fragment.unitmanfragment.UnitMan1Fragment;
import com.soltaro.a.watercreditplatform.fragment.unitmanfragment.UnitMan2Fragment;
import com.soltaro.a.watercreditplatform.fragment.unitmanfragment.UnitMan3Fragment;
import com.soltaro.a.watercreditplatform.fragment.unitmanfragment.UnitMan4Fragment;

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

public class UnitManActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_unitman_administration)
    LinearLayout llAdministration;
    @BindView(R.id.ll_unitman_technology)
    LinearLayout llTechnology;
    @BindView(R.id.ll_unitman_mandetail)
    LinearLayout llMandetail;
    @BindView(R.id.ll_unitman_onjob)
    LinearLayout llonjob;
    @BindView(R.id.unit_man_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.unit_man_indicator)
    MagicIndicator magicIndicator;

    /**
     * Filled from the launching Intent's "unitId" extra in initView.
     */
    int unitId;

    private List<Fragment> mList;//Fragment集合
    /**
     * Must keep the same length and order as mList, because the navigator counts titles while
     * MyAdapter counts mList, and getPageTitle indexes titles by pager position.
     */
    private String[] titles = {"行政信息", "技术负责人", "具体人员", "在职人员"};//标题

    @Override
    public int loadView() {
        return R.layout.activity_unit_man;
    }
    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("人员信息");
        // getExtras() is dereferenced directly, so the starting Intent must carry extras, and
        // getInt yields 0 when the "unitId" key is absent.
        unitId=getIntent().getExtras().getInt("unitId");
        initViewPager();
    }
    private void initViewPager() {
        // A new list and new fragment instances are built on each call, in the same order as the
        // titles array.
        mList = new ArrayList<>();
        mList.add(new UnitMan1Fragment());
        mList.add(new UnitMan2Fragment());
        mList.add(new UnitMan3Fragment());
        mList.add(new UnitMan4Fragment());
        // mList must be filled before the adapter is set, since the pager asks the adapter for
        // getCount and getItem, which read mList.
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The fraction of the navigator width that the library uses as the pivot when scrolling
        // the selected title into view.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setAlpha(1.0f);
                // The title is drawn in the normal color until its page is selected, then in the
                // theme color, which it shares with the indicator line.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_theme));
                // index is final so the lambda keeps this tab's position; tapping the third title,
                // index 2, moves the pager to the third fragment.
                simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width given by setLineWidth rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px converts dp to pixels for the screen density; for example, 2dp is 6px on
                // a density-3 screen.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different interpolators for the two ends make the line stretch and then shrink
                // as it moves between tabs during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.title_theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the pager's scroll and selection events drive the strip
        // that was just installed.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    /**
     * Serves the prebuilt fragments from mList by position, so its count and titles follow mList
     * and titles.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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



    /**
     * Bound by the generated view binding to the back icon, which initView makes visible.
     */
    @OnClick({R.id.iv_left})
    public void ToBack() {
        finish();
    }
    @Override
    public void onClick(View v) {

    }


    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
