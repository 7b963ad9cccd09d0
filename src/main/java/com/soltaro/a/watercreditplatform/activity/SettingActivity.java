/*
 * Each settings row is bound by ButterKnife, with each @OnClick method running for its row.
 * initView adds up the sizes of the app's cache folders and shows the total. The two confirm
 * dialogs act only when their positive button is pressed: one sends the close broadcast, the other
 * resets the stored login.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.ChangePasswordActivity;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.peixun.peixun.utils.CleanCacheUtil;
import com.soltaro.peixun.peixun.utils.updateApp.CheckVersion;

/**
 * 设置: clear the cache, change the password, about, check for an update, log out and exit.
 * Exit sends the app's close broadcast ("com.soltaro.slplatform", closeAll = 1) that closes the
 * main screen; log out clears the stored login and opens the login screen.
 */
public class SettingActivity extends BaseActivity {

    /**
     * The receiver that closes the main screen has to listen for this exact action, so changing
     * the string here alone stops exit from reaching it.
     */
    public static final String ACTION_CLOSE_ALL = "com.soltaro.slplatform";

    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.iv_leftIcon)
    ImageView leftIV;
    @BindView(R.id.rl_setting_cleanCache)
    LinearLayout llClean;
    @BindView(R.id.tv_setting_acountCache)
    TextView tvCount;

    @Override
    public int loadView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        textView.setText("设置");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        // The external cache is counted only while external storage is mounted, because
        // getExternalCacheDir may return null otherwise; the shown size is the sum of both
        // folders.
        double cacheSize = CleanCacheUtil.getFolderSize(getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += CleanCacheUtil.getFolderSize(getExternalCacheDir());
        }
        tvCount.setText(CleanCacheUtil.getFormatSize(cacheSize));
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }

    @OnClick(R.id.iv_leftIcon)
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.rl_setting_cleanCache)
    public void CleanCache() {
        CleanCacheUtil.clearAllCache(getApplication());
        // The label is set directly rather than measured again after clearing.
        tvCount.setText("0KB");
        ToastUtils.makeToast("清理完成");
    }

    @OnClick(R.id.tv_setting_exitsoft)
    public void ToExitProgress() {
        new AlertDialog.Builder(this)
                .setTitle("是否要退出程序?")
                .setNegativeButton(R.string.set_exit_no, null)
                .setPositiveButton(R.string.set_exit_yes, (dialog, which) -> {
                    Intent intent = new Intent(ACTION_CLOSE_ALL);
                    intent.putExtra("closeAll", 1);
                    sendBroadcast(intent);
                    finish();
                })
                .show();
    }

    @OnClick(R.id.tv_setting_aboutSoft)
    public void AboutSoft() {
        openActivity(AboutSoftActivity.class);
    }

    /**
     * Changing the password needs the logged-in user's id.
     */
    @OnClick(R.id.tv_setting_changepassword)
    public void ChangePassword() {
        // LOGINCODE 1 marks a logged-in user. Any other value, including the default 0 when the
        // key was never written, shows a toast and opens the login screen instead.
        if (SharedPreferencesHelper.getPrefInt(this, "LOGINCODE", 0) == 1) {
            openActivity(ChangePasswordActivity.class);
        } else {
            ToastUtils.makeToast("未登录，请先登录");
            openActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.tv_setting_logout)
    public void logout() {
        new AlertDialog.Builder(this)
                .setTitle("是否要退出登录?")
                .setNegativeButton(R.string.set_exit_no, null)
                .setPositiveButton(R.string.set_exit_yes, (dialog, which) -> {
                    // These writes put the login keys back to their logged-out values. USERID -1
                    // is also the default CountryNormActivity reads when the key is missing, so
                    // its requests then send "-1" as UserId.
                    SharedPreferencesHelper.setPrefInt(this, "LOGINCODE", 0);
                    SharedPreferencesHelper.setPrefString(this, "LOGINUSERPHONE", null);
                    SharedPreferencesHelper.setPrefInt(this, "USERID", -1);
                    setLoginState();
                    openActivity(LoginActivity.class);
                    // Finishing after opening the login screen keeps this screen out of the back
                    // stack behind it.
                    finish();
                })
                .show();
    }

    @OnClick(R.id.tv_setting_update)
    public void updateSoft() {
        CheckVersion.cheakV(this, true);
    }
}
