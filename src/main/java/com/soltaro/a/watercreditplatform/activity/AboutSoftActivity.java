/*
 * Shows a screen with a title, a visible back arrow that closes the activity, and the installed
 * app's version name. loadView names the layout, and initView fills the bound views, building the
 * version label once by asking the PackageManager for this app's own package info.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class AboutSoftActivity extends BaseActivity {

    @BindView(R.id.tv_top_content)
    TextView tvTitle;
    @BindView(R.id.iv_top_left)
    ImageView leftIV;
    @BindView(R.id.tv_aboutSoft_code)
    TextView tvVersion;
    /**
     * Holds the PackageInfo from the most recent getAppVersion call; nothing else in this class
     * sets it.
     */
    private PackageInfo packageInfo;

    @Override
    public int loadView() {
        return R.layout.activity_about_soft;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于软件");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        // The label is a fixed prefix followed by whatever getAppVersion returns, either the
        // version name or the fallback text.
        tvVersion.setText("版本号：" + getAppVersion());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage messageEvent) {

    }

    @OnClick({R.id.iv_top_left})
    public void JumpToBack() {
        finish();
    }

    /**
     * 获取版本号
     */
    private String getAppVersion() {
        String version = "";
        try {
            // Flag 0 requests no optional details; the lookup uses this app's own package name.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
            Log.i("版本信息", "版本名称：" + version + "版本号" + packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package cannot be found, the label shows this fixed fallback text instead of
            // a version.
            version = "无法获取";
        }
        return version;
    }
}
