/*
 * Hosts the login screen: a title bar with a back arrow, over a tab strip and ViewPager that hold
 * one login fragment. A broadcast receiver listens for the register action and closes this screen
 * when its closeLogin extra equals 2. The receiver is registered in onResume and unregistered in
 * onDestroy. The pager adapter reads both the fragment list and the titles array by position, so
 * the two must stay the same length.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.fragment.GeneralLoginFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivBack;


    /**
     * One empty title per page. Its length drives the tab loop and getPageTitle, so it must match
     * the number of fragments in mList.
     */
    private String[] titles = {""};
    @BindView(R.id.login_tab)
    TabLayout tabLayout;
    @BindView(R.id.login_viewpager)
    ViewPager mViewPager;
    private List<Fragment> mList;

    private MyBroadcastReceiver myBroadcastReceiver;

    private IntentFilter intentFilter;

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    /**
     * An inner class, so that onReceive can call finish on the enclosing activity.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.soltaro.slplatform.register".equals(intent.getAction())) {
                // A missing extra reads as 0, so only an explicit value of 2 closes the screen.
                int closeLogin = intent.getIntExtra("closeLogin", 0);
                if (closeLogin==2){
                    finish();
                }
            }
        }
    }


    @Override
    public void initView() {
        tvTitle.setText("登录");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);

        // The receiver and filter are built once here and reused by each registration in onResume.
        myBroadcastReceiver=new MyBroadcastReceiver();
        intentFilter=new IntentFilter();
        intentFilter.addAction("com.soltaro.slplatform.register");
        initViewPager();
    }

    private void initViewPager() {
        mList = new ArrayList<>();

        mList.add(new GeneralLoginFragment());

        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        // setupWithViewPager links the tab strip to the pager so the tabs follow the pager
        // adapter's pages and titles.
        tabLayout.setupWithViewPager(mViewPager);


        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Selects index 0, the only page.
        mViewPager.setCurrentItem(0);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private ImageView ivType;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab selection is only logged; switching pages comes from the link to the pager.
                Log.d("TAG", "onTabSelected: " + tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }




    @OnClick(R.id.iv_left)
    public void Toback() {
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registered while the screen is in use so that a register broadcast sent from elsewhere
        // can close it.
        registerReceiver(myBroadcastReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void initData() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_login;
    }

    @Override
    public void setOnListener() {

    }


    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is asked for
     * a position only when no fragment exists for it yet, and it returns the prebuilt instance
     * from mList.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mList.get(i);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles by page position, so titles needs one entry for each fragment.
            return titles[position];
        }
    }
}
