/*
 * Shows saved answer-sheet entries one per page in a ViewPager, or a no-favorite image and a toast
 * when there are none. initView prepares the title bar with a back icon. initData decides between
 * the empty state and initReadViewPager. The pager adapter and the page counter call
 * DBAnswerSheetDao.queryAll("") each time they need data, so pages and counts come from the DAO
 * result at that moment.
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
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.fragment.itembank.FavoriteFragment;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

public class FavoriteActivity extends BaseActivity {
    ImageView ivLeftIcon, ivNoFavorite;
    TextView tvTitle, tvProgress;
    ViewPager viewPager;

    @Override
    public int loadView() {
        return R.layout.activity_favorite_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.fovorite_readerViewPager);
        tvProgress = findViewById(R.id.tv_favorite_progress);
        ivNoFavorite = findViewById(R.id.iv_favorite_no);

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
        tvTitle.setText("收藏");
    }

    @Override
    public void initData() {
        // The query runs twice here. A null or empty result shows the empty state and the pager is
        // never given an adapter.
        if (DBAnswerSheetDao.queryAll("") == null || DBAnswerSheetDao.queryAll("").size() == 0) {
            ivNoFavorite.setVisibility(View.VISIBLE);
            ToastUtils.makeToast("没有收藏");
        } else {
            initReadViewPager();
        }
    }

    private void initReadViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                FavoriteFragment itemFragment;
                // Page i shows element i of a fresh query result, cast to DBAnswerSheetBean.
                itemFragment = FavoriteFragment.newInstance((DBAnswerSheetBean) DBAnswerSheetDao.queryAll("").get(i));
                return itemFragment;
            }

            @Override
            public int getCount() {
                // The page count is the size of a new query each time the pager asks.
                return DBAnswerSheetDao.queryAll("").size();
            }
        });

        viewPager.setCurrentItem(0,true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the first page currently being displayed. While viewing the second of five
                // entries, the label reads "2/5".
                tvProgress.setText((i + 1) + "/" + DBAnswerSheetDao.queryAll("").size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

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
