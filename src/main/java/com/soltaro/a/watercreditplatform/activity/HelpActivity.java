/*
 * Shows a contact-support screen whose call entry dials a fixed support number directly. On
 * Android 6.0 and above, the call needs the CALL_PHONE runtime permission. If it is missing, the
 * permission is requested with code 100, and the call is placed from onRequestPermissionsResult
 * once granted. Otherwise, and on older versions where the permission is granted at install, it
 * dials at once.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    public void initView() {
        tvTitle.setText("联系客服");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
    }

    @Override
    public int loadView() {
        return R.layout.activity_help;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }


    @OnClick(R.id.iv_left)
    public void ToBack(){
        finish();
    }

    @OnClick(R.id.tv_help_call)
    public void CallPhone(){
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                //申请权限 可以一次申请多个权限
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},100);
            }else {
                call("010-12345678");
            }
        }else {
            call("010-12345678");
        }
    }
    /**
     * ACTION_CALL places the call without first showing the dialer, which is why CALL_PHONE must
     * be held; the tel: URI carries the number.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100 with a granted first result dials. A denial, or an empty result
        // array from a cancelled request, does nothing.
        if (requestCode == 100 && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            call("010-12345678");
        }
    }

    @Override
    public void initData() {

    }
}
