/*
 * Runs a three-page image guide in a ViewPager and leaves for the main screen when the user taps
 * either the skip text or the button. Each page change swaps which control is shown: the button
 * only on the final page, the skip text everywhere else. Both controls share one click handler
 * that starts the main activity and finishes this one, so back does not return to the guide.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.soltaro.a.watercreditplatform.MainActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.GuideImgAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.guide_viewpager)
    ViewPager viewPager;
    @BindView(R.id.guide_btn)
    Button button;
    @BindView(R.id.tv_guide_jump)
    TextView tvJump;

    List<Integer> imgs;

    @Override
    public int loadView() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // Raised above the pager so the skip text stays drawn and tappable over the images.
        tvJump.bringToFront();
        imgs = new ArrayList<>();
        GuideImgAdapter adapter = new GuideImgAdapter(imgs, this);
        // Three drawables make pages 0, 1 and 2, in this order.
        imgs.add(R.drawable.ic_guide1);
        imgs.add(R.drawable.ic_guide2);
        imgs.add(R.drawable.ic_guide3);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        button.setOnClickListener(this);
        tvJump.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the last of the three images; this number must follow the size of imgs if
        // images are added or removed.
        if (position == 2) {
            button.setVisibility(View.VISIBLE);          //最后一页显示按钮
            tvJump.setVisibility(View.GONE);

        } else {
            button.setVisibility(View.GONE);
            tvJump.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_btn:
            // Both ids fall through to the same exit.
            case R.id.tv_guide_jump:
                startActivity(new Intent(GuideActivity.this,MainActivity.class));
                // Finishing removes the guide from the back stack, so back from the main screen
                // does not replay it.
                finish();
                break;
        }
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initData() {

    }
}
