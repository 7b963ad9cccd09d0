/*
 * Builds the settings screen: a back icon, a cache-size row that can be cleared, a change-password
 * row, a logout row and an exit row. initFindViewById assigns the view fields, and setOnListener
 * and initView both read them, so those two must run after it. Exit and logout each ask for
 * confirmation and then send the same closeAll broadcast. Logout also resets the stored login
 * state and opens LoginActivity.
 */
package com.soltaro.peixun.peixun.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.activity.FindPasswordActivity;
import com.soltaro.peixun.peixun.activity.LoginActivity;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.CleanCacheUtil;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;

/*
*
*设置界面：
* 1.修改登录密码
* 2.缓存清理
* 3.退出账户
*
* */

public class SettingActivity extends BaseActivity{

    ImageView leftIV;
    TextView textView;

    LinearLayout llClean;//清除缓存

    TextView tvCount; //缓存大小

    @Override
    public int loadView(){
        return R.layout.activity_setting_top;
    }

    public void initFindViewById(){

        textView = findViewById(R.id.tv_title);
        leftIV = findViewById(R.id.iv_leftIcon);

        llClean = findViewById(R.id.rl_setting_cleanCache);

        tvCount = findViewById(R.id.tv_setting_acountCache);

        leftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finishAll();
            }
        });
    }

    @Override
    public void initData(){

    }

    @Override
    public void setOnListener(){
        // Each row triggers one action. The logout and exit rows show a confirmation dialog first,
        // while the cache row clears at once without asking.
        llClean.setOnClickListener(v -> CleanCache());
        findViewById(R.id.ll_setting_changePassword).setOnClickListener(v -> ChangePassword());
        findViewById(R.id.ll_setting_logout).setOnClickListener(v -> logout());
        findViewById(R.id.ll_setting_exit).setOnClickListener(v -> ToExitProgress());
    }

    @Override
    public void initView(){

        textView.setText("设置");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.mipmap.ic_back1);

        //获取缓存
        double cacheSize=0;

        // Sums the internal cache folder and, only when external storage is mounted, the external
        // cache folder. If getFolderSize throws, the catch keeps whatever was summed before the
        // failure; for example, if only the external read fails, the internal size alone is shown.
        try {

            cacheSize = CleanCacheUtil.getFolderSize(getCacheDir());
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {

                cacheSize += CleanCacheUtil.getFolderSize(getExternalCacheDir());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // At zero, whether from empty folders or a failure on the first read, tvCount is left
        // untouched and keeps the text from the layout.
        if (cacheSize > 0) {

            String cache = CleanCacheUtil.getFormatSize(cacheSize);
            tvCount.setText(cache);
        }

    }

    /**
     * Asks for confirmation; "是" broadcasts the "com.soltaro.slplatform" action with closeAll=1 so
     * that receivers listening for it can close their screens, then finishes this one.
     */
    public void ToExitProgress(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否要退出程序?");
        // The "否" button only shows a toast, and the dialog closes through the builder's default
        // button handling.
        builder.setNegativeButton("否", (dialog, which) ->
                Toast.makeText(SettingActivity.this, "取消", Toast.LENGTH_SHORT).show());
        builder.setPositiveButton("是", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction("com.soltaro.slplatform");
            intent.putExtra("closeAll", 1);
            sendBroadcast(intent);  //发送广播，通知关闭所有界面
            finish();  //程序退出
        });
        // 显示对话框
        builder.create().show();
    }

    public void CleanCache(){

        // Clears through the Application context; the label is then written directly and the
        // folders are not measured again.
        CleanCacheUtil.clearAllCache(this.getApplication());
        tvCount.setText("0KB");  //清除缓存后赋值为0

        Toast.makeText(SettingActivity.this,"清理完成", Toast.LENGTH_SHORT).show();

    }

    public void ChangePassword(){

        Bundle bundle = new Bundle();
        // The bundle carries from=1 as an int for FindPasswordActivity to read.
        bundle.putInt("from", 1);
        openActivity(FindPasswordActivity.class,bundle);
    }

    public void logout(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否要退出登录?");
        builder.setNegativeButton("否", (dialog, which) ->
                Toast.makeText(SettingActivity.this,"取消", Toast.LENGTH_SHORT).show());
        builder.setPositiveButton("是", (dialog, which) -> {
            // Login state, phone and user ID are reset in shared preferences, so they do not come
            // back after a restart.
            SharedPreferencesHelper.setPrefInt(SettingActivity.this, "LOGINCODE", -1);  //登陆状态
            SharedPreferencesHelper.setPrefString(SettingActivity.this, "LOGINUSERPHONE",null);  //登录手机号
            SharedPreferencesHelper.setPrefInt(SettingActivity.this, "USERID",-1);  //用户ID
            // The main app keeps the login in these fields too: logging out here logs it out.
            MyApplication.LOGINCODE = 0;
            MyApplication.LOGINUSERPHONE = null;
            //广播退出程序
            Intent intent = new Intent();
            intent.setAction("com.soltaro.slplatform");
            intent.putExtra("closeAll", 1);
            sendBroadcast(intent);  //发送广播，通知关闭所有界面
            SharedPreferencesHelper.setPrefInt(SettingActivity.this, "LOGINCODE",0);
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));  //跳回登陆界面
            finish();  //结束当前Activity

        });
        // 显示对话框
        builder.create().show();
    }

}
