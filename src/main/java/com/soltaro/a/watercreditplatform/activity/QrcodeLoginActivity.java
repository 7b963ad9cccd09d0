/*
 * Shows which desktop system a scanned QR code would log into, then lets the user confirm or
 * cancel. initView maps the "qr_scan_result" extra to a fixed message. initData creates the DBUtil
 * that the login button needs. Pressing login either confirms with a toast when DBUtil's query()
 * returns rows, or sends the user to AddLinkActivity to link an account.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;

public class QrcodeLoginActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitle;
    @BindView(R.id.iv_header_left)
    ImageView ivBack;
    @BindView(R.id.tv_qrcodeLogin_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_qrcodeLogin_platform)
    TextView tvShowPlat;

    DBUtil dbUtil;

    @Override
    public int loadView() {
        return R.layout.activity_qrcode_login;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_qrcode_login);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with this key, because result is dereferenced
        // without a null check.
        String result = bundle.getString("qr_scan_result");

        // The match is exact, so "2" picks the second message, while "02" or " 2" falls through to
        // the unknown-code text.
        if(result.equals("1")){
            tvShowPlat.setText("即将在电脑上登录水利工程总监理工程师信息报送系统");
        }else if(result.equals("2")){
            tvShowPlat.setText("即将在电脑上登录水利工程监理工程师信息报送系统");
        }else if(result.equals("3")){
            tvShowPlat.setText("即将在电脑上登录水利工程造价工程师信息报送系统");
        }else if(result.equals("4")){
            tvShowPlat.setText("即将在电脑上登录水利工程质量检测员信息报送系统");
        }else{
            tvShowPlat.setText("未知二维码，无法登录");
        }

    }

    @Override
    public void initData() {
        dbUtil = new DBUtil(this);
    }

    @Override
    public void setOnListener() {

    }

    /**
     * The back icon and the cancel text share this handler.
     */
    @OnClick({R.id.iv_header_left, R.id.tv_qrcodeLogin_cancel})
    public void Toback() {
        finish();
    }

    @OnClick(R.id.btn_qrcode_login)
    public void OnLoginWeb(){
        // dbUtil must already be set by initData because query() is called on it first. A
        // non-empty result counts as a linked platform account.
        if(dbUtil.query().size() != 0 && dbUtil != null){
            subUserInfo();
        }else{
            ToastUtils.makeToast("请账户关联相应平台才能扫描登录", false);
            startActivity(AddLinkActivity.class);
        }
    }

    private void subUserInfo() {
        // Only shows a toast; no request is made here.
        ToastUtils.makeToast("确认登录成功");
    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }
}
