/*
 * Shows a three-page image guide in a ViewPager and, on the last page only, a button that opens
 * TopHomeActivity and closes the guide. initView and setOnListener use the views that
 * initFindViewById finds, so that method must run first. imgs feeds both the adapter and the page
 * listener.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.GuideImgAdapter;
import com.soltaro.peixun.peixun.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * First-run guide of the training module (opened by its SplashActivity): three guide pages; the
 * last one offers the button that opens the module's home.
 */
public class GuideActivity extends BaseActivity {
    ViewPager viewPager;
    Button btnEnter;
    private final List<Integer> imgs = Arrays.asList(R.mipmap.ic_guide1, R.mipmap.ic_guide2, R.mipmap.ic_guide3);

    @Override
    public int loadView() {
        return R.layout.activity_guide_top;
    }

    @Override
    public void initFindViewById() {
        viewPager = findViewById(R.id.vp_training_guide);
        btnEnter = findViewById(R.id.btn_training_guide_enter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        viewPager.setAdapter(new GuideImgAdapter(imgs, this));
    }

    @Override
    public void setOnListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index imgs.size() - 1 is the last page: with three images, position 2 shows the
                // button and positions 0 or 1 hide it.
                btnEnter.setVisibility(position == imgs.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnEnter.setOnClickListener(v -> {
            openActivity(TopHomeActivity.class);
            // With the guide finished, Back from the home screen does not return to it.
            finish();
        });
    }
}
