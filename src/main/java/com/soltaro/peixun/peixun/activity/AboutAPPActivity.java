/*
 * Shows the About screen: a title, a back icon that closes the activity, a link to the user
 * agreement and a button that starts a version check through CheckVersion.
 */
package com.soltaro.peixun.peixun.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.updateApp.CheckVersion;

public class AboutAPPActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled as a side effect of getAppVersion.
     */
    private PackageInfo packageInfo;
    TextView tvTitle;
    TextView ivbanquan,tvupdate;


    @Override
    public int loadView() {
        return R.layout.activity_about_app_top;
    }

    @Override
    public void initFindViewById() {
        tvTitle = findViewById(R.id.tv_title);
        ivbanquan = findViewById(R.id.ivbanquan);
        tvupdate = findViewById(R.id.tvupdate);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon just finishes the activity, returning to whatever screen opened
                // it.
                JumpToBack();
            }
        });
    }
    @Override
    public void initView() {
        tvTitle.setText("关于");
        ivbanquan.setOnClickListener(this);
        tvupdate.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    public void JumpToBack(){
        finish();
    }

    /**
     * 获取版本名称
     */
    private String getAppVersion() {
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Fallback text saying the version could not be read. It is returned only when the package
        // manager cannot find this app's own package.
        return "无法获取";
    }

    @Override
    public void onClick(View v) {
            // initView registers this activity as the listener for both ivbanquan and tvupdate, so
            // the view id decides which action runs. Any other id does nothing.
            if (v.getId() == R.id.ivbanquan) {
                openActivity(UserAgreementActivity.class);
            } else if (v.getId() == R.id.tvupdate) {
                CheckVersion.cheakV(this,true);
            }
    }
}
