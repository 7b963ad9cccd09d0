/*
 * Registration runs as a chain: register validates the input, verifyPhone asks the server whether
 * the phone is taken, saveUser creates the account, and loginAs stores the login. The loading
 * dialog opened in verifyPhone stays up across both requests. Every ending closes it: taken phone,
 * error, or saveUser's answer.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.iconstant.IURL;
import com.soltaro.a.watercreditplatform.uitl.Md5Utils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册：手机号、姓名（可不填）、密码和确认密码。The phone is first checked against the server
 * (GETUSERByPHONE, code 1 = already registered), then the user is saved (SAVEAPPUSER). A new
 * account is logged in at once, like a login, and the login screen below is closed with the
 * register broadcast (closeLogin = 2).
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The broadcast action the login screen listens for to close itself after a registration.
     */
    public static final String ACTION_REGISTER = "com.soltaro.slplatform.register";

    TextView tvTitle;
    ImageView ivLeft;
    EditText etPhone;
    EditText etName;
    EditText etPwd;
    EditText etOkPwd;
    Button btnSub;

    @Override
    public int loadView() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        ivLeft = findViewById(R.id.iv_left);
        etPhone = findViewById(R.id.et_register_phone);
        etName = findViewById(R.id.et_register_name);
        etPwd = findViewById(R.id.et_register_pwd);
        etOkPwd = findViewById(R.id.et_register_okpwd);
        btnSub = findViewById(R.id.btn_register_sub);

        tvTitle.setText("注册");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {
        ivLeft.setOnClickListener(this);
        btnSub.setOnClickListener(this);
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_register_sub:
                register();
                break;
        }
    }

    private void register() {
        // Phone and name are trimmed, but the passwords are checked and sent exactly as typed.
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        String okPwd = etOkPwd.getText().toString();
        // The name is not required here and is sent even when empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(okPwd)) {
            ToastUtils.makeToast("请输入完整信息");
        } else if (!phone.matches("1\\d{10}")) {
            ToastUtils.makeToast("请输入11位手机号");
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtils.makeToast("密码为6到16位");
        } else if (!pwd.equals(okPwd)) {
            ToastUtils.makeToast("两次输入的密码不一致");
        } else {
            verifyPhone(phone, name, pwd);
        }
    }

    /**
     * 注册时验证手机号: code 1 means the phone already has an account.
     */
    private void verifyPhone(final String phone, final String name, final String pwd) {
        // Dismissed below only when the phone is taken or the request fails; otherwise saveUser
        // closes it.
        loadBaseDialog.show();
        NetworkUtils.getInstance().post(IURL.VERIFYPHONE_ROOT, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                if (json.getInt("code") == 1) {
                    loadBaseDialog.dismiss();
                    ToastUtils.makeToast("该手机号已注册");
                } else {
                    // Any code other than 1 goes on to create the account.
                    saveUser(phone, name, pwd);
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("注册失败,请重试");
            }
        }, "PHONE", phone);
    }

    /**
     * 提交用户信息; the answer carries the new user's ID and PHONE.
     */
    private void saveUser(String phone, String name, String pwd) {
        NetworkUtils.getInstance().post(IURL.SAVEINFO_ROOT, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                // Closed first, before the answer is read.
                loadBaseDialog.dismiss();
                JSONObject json = new JSONObject(response);
                if (json.getInt("code") == 1) {
                    JSONObject data = json.getJSONObject("data");
                    // The login uses the ID and PHONE that the server returned, not the typed
                    // values.
                    loginAs(data.getInt("ID"), data.getString("PHONE"));
                    ToastUtils.makeToast("注册成功");
                    Intent intent = new Intent(ACTION_REGISTER);
                    intent.putExtra("closeLogin", 2);
                    sendBroadcast(intent);
                    finish();
                } else {
                    // On a refusal the server's msg is shown and the screen stays open for another
                    // try.
                    ToastUtils.makeToast(json.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("注册失败,请重试");
            }
        }, "PHONE", phone, "PWD", Md5Utils.getMD5(pwd), "NAME", name);
    }

    /**
     * The same login state the login screen stores.
     */
    private void loginAs(int userId, String phone) {
        // The static fields serve the running process; the preferences keep the login after the
        // process ends.
        MyApplication.LOGINCODE = 1;
        MyApplication.LOGINUSERPHONE = phone;
        SharedPreferencesHelper.setPrefInt(this, "LOGINCODE", 1);
        SharedPreferencesHelper.setPrefString(this, "LOGINUSERPHONE", phone);
        SharedPreferencesHelper.setPrefInt(this, "USERID", userId);
        setLoginState();
    }
}
