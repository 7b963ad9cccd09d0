/*
 * Shows a personal-data screen with a title bar, a back icon and a right-hand "保存" text button.
 * Back closes the screen. saveInfo shows a "保存成功" toast and then closes the screen.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.ToastUtils;

public class PersonalDataActivity extends BaseActivity {
    ImageView leftIV;
    TextView tvTitle;
    TextView tvRight;
    @Override
    public int loadView() {
        return R.layout.activity_personal_data_top;
    }

    @Override
    public void initFindViewById() {
        // The generic findViewById returns the target type directly, so no casts are needed here.
        tvTitle = findViewById(R.id.tv_title);
        leftIV = findViewById(R.id.iv_leftIcon);
        tvRight = findViewById(R.id.tv_rightText);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFinishActivity();
            }
        });

        findViewById(R.id.tv_rightText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText("个人资料");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.mipmap.ic_back1);
        // The right-hand text is made visible here and used as the save button wired up in
        // initFindViewById.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    public void toFinishActivity() {
        finish();
    }

    /**
     * Shows the success toast before finishing, so the message still appears as the screen closes.
     */
    public void saveInfo() {
        ToastUtils.makeToast("保存成功");
        finish();
    }
}
