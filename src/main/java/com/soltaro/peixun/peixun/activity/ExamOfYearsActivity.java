/*
 * Shows a four-tile menu, and each tile opens an exercise screen with a fixed integer under the
 * Bundle key "id". The BaseActivity hooks split the setup: loadView supplies the layout,
 * initFindViewById binds the views, and initView configures them. initView uses fields assigned in
 * initFindViewById, so it must run after it. Three tiles open TongGuanTestActivity and the fourth
 * opens CaseActivity.
 */
package com.soltaro.peixun.peixun.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

/**
 * 历年真题
 */
public class ExamOfYearsActivity extends  BaseActivity implements View.OnClickListener {

    ImageView ivLeftIcon;
    LinearLayout llPractice;
    LinearLayout llChapterTest;
    LinearLayout llExerciseRecord;
    LinearLayout llCaseAnalysis;
    TextView tvTitle;
    @Override
    public int loadView() {
        return R.layout.activity_exam_of_years_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llPractice = (LinearLayout) findViewById(R.id.lllnztslgcjj);
        llChapterTest = (LinearLayout) findViewById(R.id.llllzjzjgl);
        llExerciseRecord = (LinearLayout) findViewById(R.id.lllnztsgjsjl);
        llCaseAnalysis = (LinearLayout) findViewById(R.id.lllnztalfx);//案例分析
        // The back icon gets its own anonymous listener here, separate from the tile listener set
        // in initView, and it finishes the screen.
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
        tvTitle.setText("历年真题");
        // All four tiles share this activity as their listener, so onClick tells them apart by
        // view id.
        llPractice.setOnClickListener(this);
        llChapterTest.setOnClickListener(this);
        llExerciseRecord.setOnClickListener(this);
        llCaseAnalysis.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    //返回方法
    public void jumpToBack(){
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each branch builds a fresh Bundle holding only "id". Ids 41, 42 and 43 go to
        // TongGuanTestActivity and 44 goes to CaseActivity. Any other id does nothing.
        if(view.getId() == R.id.lllnztslgcjj){

            Bundle bundle = new Bundle();
            bundle.putInt("id",41);
            openActivity(TongGuanTestActivity.class,bundle);

        }else if(view.getId() == R.id.llllzjzjgl){

            Bundle bundle = new Bundle();
            bundle.putInt("id",42);
            openActivity(TongGuanTestActivity.class,bundle);

        }else if(view.getId() == R.id.lllnztsgjsjl){

            Bundle bundle = new Bundle();
            bundle.putInt("id",43);
            openActivity(TongGuanTestActivity.class,bundle);

        }else if(view.getId() == R.id.lllnztalfx){

            Bundle bundle = new Bundle();//案例分析
            bundle.putInt("id",44);
            openActivity(CaseActivity.class,bundle);

        }
    }
}
