/*
 * Sets a new password for a phone number. submit checks the form in order and stops with a toast
 * at the first rule that fails. updatePassword then posts the phone and the MD5 of the new
 * password, and closes the screen when the reply's code is 1. The from extra only changes the
 * title and whether the stored login phone is filled in.
 */
package com.soltaro.peixun.peixun.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.iconstant.IURL;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.Md5Utils;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码 / 修改密码: sets a new password for a registered phone (UPDATEPWD with PHONE and the
 * MD5 of the new password). Opened from the login screen's "忘记密码", or from the training
 * module's settings with extra "from" = 1, where it is the password change of the logged-in user
 * and the phone is filled in.
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    TextView tvTitle;
    ImageView ivLeft;
    EditText etPhone;
    EditText etPwd;
    EditText etOkPwd;
    Button btnSub;

    /**
     * 1 when opened as a password change; any other value, including a missing extra, means
     * forgotten password.
     */
    private int from;

    @Override
    public int loadView() {
        return R.layout.activity_find_password_top;
    }

    @Override
    public void initFindViewById() {
        tvTitle = findViewById(R.id.tv_title);
        ivLeft = findViewById(R.id.iv_leftIcon);
        etPhone = findViewById(R.id.et_findPwd_phone);
        etPwd = findViewById(R.id.et_findPwd_pwd);
        etOkPwd = findViewById(R.id.et_findPwd_okpwd);
        btnSub = findViewById(R.id.btn_findPwd_sub);
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.ic_back1);
        if (from == 1) {
            tvTitle.setText("修改密码");
            // With no stored phone the field is left for the user to fill.
            String phone = SharedPreferencesHelper.getPrefString(this, "LOGINUSERPHONE", null);
            if (phone != null) {
                etPhone.setText(phone);
            }
        } else {
            tvTitle.setText("忘记密码");
        }
    }

    @Override
    public void setOnListener() {
        ivLeft.setOnClickListener(this);
        btnSub.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_leftIcon) {
            finish();
        } else if (id == R.id.btn_findPwd_sub) {
            submit();
        }
    }

    private void submit() {
        // Only the phone is trimmed; the passwords are taken exactly as typed, spaces included.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        String okPwd = etOkPwd.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(okPwd)) {
            ToastUtils.makeToast("请输入完整信息");
        } else if (!phone.matches("1\\d{10}")) {
            // Reached when the phone is not 1 followed by ten digits: 23800000000 and 1380000000
            // land here, 13800000000 does not.
            ToastUtils.makeToast("请输入11位手机号");
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            // Reached for lengths outside 6 to 16 inclusive, so 5 characters are rejected and 16
            // are accepted.
            ToastUtils.makeToast("密码为6到16位");
        } else if (!pwd.equals(okPwd)) {
            ToastUtils.makeToast("两次输入的密码不一致");
        } else {
            updatePassword(phone, pwd);
        }
    }

    private void updatePassword(String phone, String pwd) {
        loadBaseDialog.show();
        // After the callback come name, value pairs; PWD carries the MD5 hash, not the typed text.
        NetworkUtils.getInstance().post(IURL.UPDATEPWD_ROOT, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                // Dismissed before parsing, so the dialog closes even if the reply is not JSON.
                loadBaseDialog.dismiss();
                JSONObject json = new JSONObject(response);
                if (json.getInt("code") == 1) {
                    ToastUtils.makeToast("密码修改成功");
                    finish();
                } else {
                    // Any other code shows the server's msg text and keeps the screen open for
                    // another try.
                    ToastUtils.makeToast(json.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("修改失败,请重试");
            }
        }, "PHONE", phone, "PWD", Md5Utils.getMD5(pwd));
    }
}
