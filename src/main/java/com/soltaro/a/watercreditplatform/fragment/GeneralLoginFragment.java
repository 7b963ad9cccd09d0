/*
 * Login screen fragment. It fills the phone and password fields from the "login" SharedPreferences
 * and writes them back on each login tap. It then posts the phone and an MD5-hashed password
 * through NetworkUtils. The response callback parses the JSON code and user data into fields, then
 * sends the code as a Message to the Handler that login() builds. That handler reports the result
 * or, on success, records the login state and finishes the host activity. Other taps open the
 * forgot-password or register screens or toggle password visibility.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.RegisterActivity;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.Md5Utils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.peixun.peixun.activity.FindPasswordActivity;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralLoginFragment extends LazyLoadingFragment implements View.OnClickListener {

    @BindView(R.id.login_forget_password)
    TextView tvForgetPD;
    @BindView(R.id.btn_login_register)
    Button btnRegister;
    @BindView(R.id.btn_login_general)
    Button btnLogin;
    @BindView(R.id.edt_login_username)
    EditText etPhone;
    @BindView(R.id.edt_login_pwd)
    EditText etPWD;
    @BindView(R.id.iv_display_password)
    ImageView ivShowPWD;

    /**
     * True while the password is shown as plain text; only showPasswordOrNot flips it, and only
     * after its non-empty check.
     */
    private Boolean booPassword = false;

    private SharedPreferences preferences;

    /**
     * Last response code from the server, reused as the Message what value, so only 1, 0, -3 and
     * -2 reach a branch in the handler.
     */
    private int code;
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;
    private final int FAILUREPWDCODE = -3;
    private final int FAILUREOTHER = -2;
    /**
     * Filled from the data object on a successful response, before the Message is sent, and read
     * by the handler's success branch.
     */
    private int userId;
    private String myPhone;
    private Handler handler;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_general_login;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();
        setOnClickListener();
    }

    private void initView() {
        // Stored values default to empty strings, so on a first launch both fields stay empty.
        preferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = preferences.getString("name", "");
        String userpass = preferences.getString("pass", "");
        etPhone.setText(username);
        etPWD.setText(userpass);
        // Puts the cursor after the restored text instead of at the start.
        etPhone.setSelection(etPhone.getText().length());
        etPWD.setSelection(etPWD.getText().length());
    }


    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    private void setOnClickListener() {
        tvForgetPD.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivShowPWD.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_display_password:
                showPasswordOrNot();
                break;
            case R.id.login_forget_password:
                openActivity(FindPasswordActivity.class);
                break;
            case R.id.btn_login_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.btn_login_general:
                // Values are saved before the empty check, so an empty field still replaces the
                // stored value; commit writes synchronously.
                SharedPreferences.Editor editor = preferences.edit();
                String name = etPhone.getText().toString();
                String pass = etPWD.getText().toString();
                editor.putString("name", name);
                editor.putString("pass", pass);
                editor.commit();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pass)) {
                    // LoginByUser only sends the request; login() then assigns the handler that
                    // the response callback sends its Message to.
                    LoginByUser(name, pass);
                    login();
                } else {
                    ToastUtils.makeToast("用户名或者密码不能为空");
                }
                break;
        }
    }

    /**
     * Shows the loading dialog; both onSuccess and onError dismiss it first, including when
     * parsing later fails.
     */
    private void LoginByUser(String mUserPhone, String mUserPwd) {
        loadBaseDialog.show();
        //密码MD5加密
        NetworkUtils.getInstance().post("http://server.example/APIIXH/APP/GETUSERINFO", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                loadBaseDialog.dismiss();
                try {
                    JSONObject jsonObjectCode = new JSONObject(response);
                    // getInt throws JSONException when code is missing or not a number; the catch
                    // below then toasts and sends no Message, so the handler is not reached.
                    code = jsonObjectCode.getInt("code");
                    // Example: a response with code 1 and data {ID: 7, PHONE: p} sets userId to 7
                    // and myPhone to p, and the Message with what 1 enters the handler's success
                    // branch.
                    if (code == SUCCESSCODE) {
                        JSONObject jsonObjectUserId = jsonObjectCode.getJSONObject("data");
                        userId = jsonObjectUserId.getInt("ID");
                        myPhone = jsonObjectUserId.getString("PHONE");
                    } else {
                        // For codes 0, -3 and -2 the handler adds a second toast after this server
                        // msg; other codes show only this one.
                        ToastUtils.makeToast(jsonObjectCode.getString("msg"));
                    }
                    Message message = new Message();
                    message.what = code;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.makeToast("登录失败,请重试");
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("登录失败,请重试");
            }
        }, "PHONE", mUserPhone, "PWD", Md5Utils.getMD5(mUserPwd));

    }

    private void login() {
        // A Handler built without a Looper uses the calling thread's looper, here the main thread
        // because login() runs from onClick, so handleMessage runs on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FAILUREOTHER:
                        ToastUtils.makeToast("其他错误");
                        break;
                    case FAILURECODE:
                        ToastUtils.makeToast(getString(R.string.login_state_failure));
                        break;
                    case SUCCESSCODE:
                        // Login state goes to both the MyApplication statics and persistent
                        // preferences, while USERID is stored only in preferences.
                        MyApplication.LOGINCODE = SUCCESSCODE;
                        MyApplication.LOGINUSERPHONE = myPhone;
                        SharedPreferencesHelper.setPrefInt(getActivity(), "LOGINCODE", SUCCESSCODE);
                        SharedPreferencesHelper.setPrefString(getActivity(), "LOGINUSERPHONE", myPhone);
                        SharedPreferencesHelper.setPrefInt(getActivity(), "USERID", userId);
                        ToastUtils.makeToast("登录成功");
                        ((BaseActivity) getActivity()).setLoginState();
                        // Runs after setLoginState on the host, which is cast to BaseActivity, so
                        // this fragment must be hosted by one; finishing closes the login screen.
                        getActivity().finish();
                        break;
                    case FAILUREPWDCODE:
                        ToastUtils.makeToast(getString(R.string.login_state_failure));
                        break;
                }
            }
        };
    }


    private void showPasswordOrNot() {
        // With an empty password the icon and masking stay unchanged and only a toast is shown.
        if (!TextUtils.isEmpty(etPWD.getText().toString())) {
            if (!booPassword) {//是否显示明文
                ivShowPWD.setImageResource(R.drawable.ic_show_open);
                // HideReturnsTransformationMethod shows the typed characters, and
                // PasswordTransformationMethod in the other branch masks them again.
                etPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etPWD.setSelection(etPWD.getText().length());
            } else {
                ivShowPWD.setImageResource(R.drawable.ic_show_close);
                etPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPWD.setSelection(etPWD.getText().length());
            }
            booPassword = !booPassword;
        } else {
            ToastUtils.makeToast(getString(R.string.login_pwd_no_null));
        }
    }

}
