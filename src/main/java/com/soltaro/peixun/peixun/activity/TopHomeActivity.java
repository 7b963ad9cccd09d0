/*
 * Hosts four tab fragments in a NoScrollViewPager, kept in step with a RadioGroup in both
 * directions. Checking a radio button moves the pager to the matching index and, for the first
 * three, calls refreshData; a page change checks the matching radio button. initData builds the
 * fragment list in tab order and opens on the question-bank page. onResume refreshes the shop and
 * question-bank fragments once their views exist.
 */
package com.soltaro.peixun.peixun.activity;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.MyFragmentPagerAdapter;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.fragment.HomeFragment;
import com.soltaro.peixun.peixun.fragment.ItemBankFragment;
import com.soltaro.peixun.peixun.fragment.MeFragment;
import com.soltaro.peixun.peixun.fragment.ShoppingFragment;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:首页  练题  商城
 */
public class TopHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    RadioGroup radioGroup;
    NoScrollViewPager viewPager;

    private List<LazyLoadFragment> allFragment;
    private long exitTime = 0;

    @Override
    public int loadView() {
        return R.layout.activity_home_top;
    }

    @Override
    public void initFindViewById() {
        radioGroup = (RadioGroup) findViewById(R.id.mRadioGroupId);
        viewPager = (NoScrollViewPager) findViewById(R.id.main_viewPager);

    }

    @Override
    public void initView() {
        viewPager.setNoScroll(true);
        // Resets the "isRefreshing" preference to false each time the views are set up.
        SharedPreferencesHelper.setPrefBoolean(this, "isRefreshing", false);
        // The lambda reads allFragment only when a button is checked, and it indexes by position,
        // so the radio ids must map onto the list order built in initData.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio0) {
                viewPager.setCurrentItem(0, true);
                allFragment.get(0).refreshData();
            } else if (checkedId == R.id.radio1) {
                viewPager.setCurrentItem(1, true);
                allFragment.get(1).refreshData();
            } else if (checkedId == R.id.radio2) {
                viewPager.setCurrentItem(2, true);
                allFragment.get(2).refreshData();
            } else if (checkedId == R.id.radio3) {
                // The last tab switches pages without calling refreshData.
                viewPager.setCurrentItem(3, true);
            }
        });
    }

    @Override
    public void initData() {
        // Fragment order must match the tabs: index 0 home, 1 question bank, 2 shop, 3 me.
        allFragment = new ArrayList<>();
        HomeFragment fragment_0 = new HomeFragment();   //首页
        ItemBankFragment fragment_1 = new ItemBankFragment();//练题
        ShoppingFragment fragment_2 = new ShoppingFragment(); //商城

        allFragment.add(fragment_0);
        allFragment.add(fragment_1);
        allFragment.add(fragment_2);
        allFragment.add(new MeFragment()); //我的
        viewPager.setAdapter(
            new MyFragmentPagerAdapter(getSupportFragmentManager(), allFragment, null));
        // The listener is registered before setCurrentItem(1), so any onPageSelected fired by that
        // call checks radio1, which in turn runs the radio listener.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(1);   //显示练题
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the shop and question-bank fragments are refreshed on resume. isViewInitiated keeps
        // refreshData from running before a fragment's views exist.
        if (allFragment != null && allFragment.size() > 0) {
            if (allFragment.get(2).isViewInitiated){  //商城界面
                allFragment.get(2).refreshData();
            }

            if (allFragment.get(1).isViewInitiated){ //答题界面
                allFragment.get(1).refreshData();
            }
        }
    }

    @Override
    public void onPageScrolled(int through, float v2, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // RadioGroup.check returns early for an id that is already checked, so a page change that
        // came from the radio listener does not loop back into it.
        switch (position) {
            case 0:
                radioGroup.check(R.id.radio0);
                break;
            case 1:
                radioGroup.check(R.id.radio1);
                break;
            case 2:
                radioGroup.check(R.id.radio2);
                break;
            case 3:
                radioGroup.check(R.id.radio3);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }


    @Override
    public void setOnListener() {

    }
}
