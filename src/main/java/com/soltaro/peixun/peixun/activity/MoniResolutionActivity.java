/*
 * Pages through answer explanations, one MoniResolutionFragment per answer-sheet row of the
 * logged-in user. initView only sets up the toolbar. initData reads the user id and builds the
 * pager only when queryAll returns rows for it, leaving the pager empty otherwise. The adapter
 * items, the adapter count and the progress label each query DBAnswerSheetDao again instead of
 * holding a list, so each sees the table as it is at the time of its call.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.fragment.itembank.MoniResolutionFragment;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

public class MoniResolutionActivity extends BaseActivity {

    ImageView ivLeftIcon;
    TextView tvTitle;
    ViewPager viewPager;
    TextView tvProgress;
    /** The logged-in user, whose answers are explained; "-1" when none is stored. */
    String userId;

    @Override
    public int loadView() {
        return R.layout.activity_moni_resolution_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewPager = (ViewPager) findViewById(R.id.moniResolution_readerViewPager);
        tvProgress = (TextView) findViewById(R.id.tv_MoniResolution_progress);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("答案解析");


    }

    @Override
    public void initData() {
        userId = SharedPreferencesHelper.getPrefInt(this, "USERID", -1) + "";
        // queryAll runs twice here; both the null check and the empty check must pass before the
        // adapter is set.
        if (DBAnswerSheetDao.queryAll(userId) != null && DBAnswerSheetDao.queryAll(userId).size() != 0) {
            initReadViewPager();
        }
    }


    private void initReadViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Each call queries the database again. Items come from the same queryAll(userId)
                // result that getCount reads, so the table must not shrink while paging.
                return MoniResolutionFragment.newInstance(DBAnswerSheetDao.queryAll(userId).get(i));
            }

            @Override
            public int getCount() {
                return DBAnswerSheetDao.queryAll(userId).size();
            }
        });
        viewPager.setCurrentItem(0, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The total is re-read on each scroll event; position 2 of 40 rows shows "3/40".
                // The label keeps its layout text until the first scroll.
                tvProgress.setText(position + 1 + "/" + DBAnswerSheetDao.queryAll(userId).size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void setOnListener() {

    }

    public void jumpToBack() {
        finish();
    }
}
