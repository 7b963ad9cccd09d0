/*
 * Case-reading screen: shows a back icon and a title, and keeps the course id passed in the
 * intent.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

public class CaseActivity extends BaseActivity implements View.OnClickListener{

    ImageView ivLeftIcon;
    TextView tvTitle;
    /**
     * Public; holds the course id from the intent as text.
     */
    public String id_2;

    @Override
    public int loadView() {
        return R.layout.activity_case_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpToBack();
            }
        });
    }
    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        // The title is the same whatever id was passed in.
        tvTitle.setText("体验案例");

        // A missing id extra falls back to 44, the same id AlreadyBuyActivity sends when it opens
        // this screen. An extra of 7 makes id_2 "7".
        int id = getIntent().getIntExtra("id", 44);
        id_2 = "" + id;

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setOnListener() {

    }

    public void JumpToBack(){
        finish();
    }
}
