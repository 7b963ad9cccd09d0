/*
 * Shows a screen with a transparent toolbar and a back icon that only closes it. The forward
 * button stores 1 under "qrcodeResult" in shared preferences, opens PageMoniExamListActivity and
 * closes this screen.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;

public class QrCodeResultActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivLeftIcon;
    TextView tvTitle;
    Button btnQRCodeForward;
    LinearLayout llToolBarLayout;
    @Override
    public int loadView() {
        return R.layout.activity_qr_code_result_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnQRCodeForward = (Button) findViewById(R.id.btn_qrCodeResult_forward);
        llToolBarLayout = (LinearLayout) findViewById(R.id.ll_toolbar_layout);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFinishActivity();
            }
        });
    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        // The toolbar background is set to the transparent colour resource instead of the layout's
        // own.
        llToolBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }


    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        // The forward button is wired here, while the back icon gets its listener in
        // initFindViewById.
        btnQRCodeForward.setOnClickListener(this);
    }

    public void toFinishActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qrCodeResult_forward:
                // The flag is written before the next screen opens. finish() then removes this
                // screen, so back from the list does not return here.
                SharedPreferencesHelper.setPrefInt(this,"qrcodeResult",1);
                openActivity(PageMoniExamListActivity.class);
                finish();
                break;
        }
    }
}
