/*
 * Lets the user link another system's account to the logged-in user, chosen from a spinner of
 * seven target systems. Pressing the link button with an empty field first asks the server whether
 * a link already exists for this user and system. The reply reaches a Handler, which reveals the
 * login area and sets flag to 1. Later presses validate the username, password and captcha, then
 * call the login endpoint. On success the link is saved both to the server and to the local
 * database, and the screen closes. Changing the spinner resets the form and flag to 0.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UserInfoBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.DateUtil;
import com.soltaro.a.watercreditplatform.uitl.Md5Utils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.code.Code;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;
import com.soltaro.a.watercreditplatform.view.ClearEditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLinkActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.link_spinner) Spinner mySpinner;
    @BindView(R.id.iv_rightIcon) ImageView rightIV;
    @BindView(R.id.btn_link_general) Button btnLink;
    @BindView(R.id.tv_toolbar_title_tab) TextView tvTitle;
    @BindView(R.id.tv_link_hint) TextView tvErrorHint;
    @BindView(R.id.ll_link_AccountManage) LinearLayout llShowLoginOrNot;
    @BindView(R.id.edt_link_username) ClearEditText etMyPhone;
    @BindView(R.id.edt_lind_pwd) EditText etPWD;
    @BindView(R.id.edt_lind_code)EditText edt_lind_code;
    @BindView(R.id.iv_addLinkDisplay_password) ImageView ivShowPWDOrNot;
    @BindView(R.id.ivcode)ImageView ivcode;


    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * False while the password field is masked; showPasswordOrNot flips it after each switch.
     */
    private Boolean booPassword = false;
    private int id;
    /**
     * One-based index of the selected spinner item, sent to the server as JINDEX and stored with
     * the link; it stays 0 until the spinner reports its first selection.
     */
    int jindex = 0;
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;
    /**
     * flag is 0 until the existence check has answered with code 0 or 1, and the button's
     * behaviour depends on it; code and zhiliangyanType hold the last server code and event value.
     */
    private int code,zhiliangyanType,flag=0;
    /**
     * Created in loginHint just before each existence check, so the callback always has a Handler
     * to post to.
     */
    private Handler handler;
    private DBUtil dbUtil;



    @Override
    public int loadView() {
        return R.layout.activity_add_link;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加关联账户");
        dbUtil = new DBUtil(this);
        rightIV.setVisibility(View.VISIBLE);
        rightIV.setImageResource(R.drawable.ic_link_cancle);
        setSpinnerSelect();

    }

    @Override
    public void setOnListener() {
        btnLink.setOnClickListener(this);
        ivShowPWDOrNot.setOnClickListener(this);
        ivcode.setOnClickListener(this);
    }

    @Override
    public void initData() {
        list.add("信用评价");
        list.add("监理工程师");
        list.add("造价工程师");
        list.add("质量检测员");
        list.add("团体标准");
        list.add("会员系统");
        list.add("职业生涯系统");
    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {
        // Events without this key are ignored.
        if (event.getData("zhiliangyanType") == null) {
            return;
        }
        zhiliangyanType = (int) event.getData("zhiliangyanType");
        switch (zhiliangyanType) {
            case 4:
                // Selecting position 3 fires onItemSelected, which sets jindex to 4 and clears the
                // form.
                mySpinner.setSelection(3,true);
                break;
        }
    }

    private void setIvCode() {
       // Code is a singleton, so drawing a new bitmap also replaces the code later compared in
       // loginLinkAccount.
       Bitmap bitmap=Code.getInstance().createBitmap();
       ivcode.setImageBitmap(bitmap);
    }

    private void setSpinnerSelect() {
        adapter = new ArrayAdapter<> (this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(adapter);
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                parent.setVisibility(View.VISIBLE);
                // Position 0 maps to 1, so the fourth entry is sent as 4.
                jindex = position +1;
                tvErrorHint.setVisibility(View.INVISIBLE);
                llShowLoginOrNot.setVisibility(View.GONE);
                etMyPhone.setText("");
                etPWD.setText("");
                // Any new selection forces the existence check to run again before a login is
                // allowed.
                flag = 0;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                parent.setVisibility(View.VISIBLE);
            }
        });
        // Returning false leaves the touch to the spinner's own handling.
        mySpinner.setOnTouchListener((v, event) -> {
            return false;
        });
        mySpinner.setOnFocusChangeListener((v, hasFocus) -> {
        });

    }

    @OnClick(R.id.iv_rightIcon)
    public void close() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_link_general:
                String myPhone = etMyPhone.getText().toString();
                String strPWD = etPWD.getText().toString();
                String lind_code=edt_lind_code.getText().toString();
                // While flag is 0, the existence check runs only when the username or password is
                // empty; once flag is 1, every press goes to the login path.
                if (flag == 0) {
                    if (TextUtils.isEmpty(myPhone) || TextUtils.isEmpty(strPWD)) {
                        // The Handler must exist before the request is sent, because the callback
                        // posts its result to it.
                        loginHint();
                        judgeAcountIsSave();
                    }

                } else {
                    loginLinkAccount(myPhone, strPWD,lind_code);
                }

                break;
            case R.id.iv_addLinkDisplay_password:
                showPasswordOrNot();

                break;
            case R.id.ivcode:
                   setIvCode();
                break;
        }
    }

    private void loginLinkAccount(final String myPhone, final String strPWd, String lind_code) {
        // Checks run in order: both credentials present, captcha present, then captcha matching
        // the current code, ignoring case.
        if (TextUtils.isEmpty(myPhone) || TextUtils.isEmpty(strPWd)) {
            ToastUtils.makeToast("用户名和密码不能为空");
            return;
        }
        if(TextUtils.isEmpty(lind_code)){
            ToastUtils.makeToast("请输入验证码");
            return;
        }

        if(!lind_code.equalsIgnoreCase(Code.getInstance().getCode())){
            ToastUtils.makeToast("验证码输入有误");
            return;

        }
        NetworkUtils.getInstance().post("http://credit-platform.example/APIIXH/APP/GetLOGIN", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                // Only code 1 counts as a successful login; the data object's ID becomes the
                // linked account id.
                if (json.getInt("code") == 1) {
                    JSONObject jsonDatas = json.getJSONObject("data");
                    String accountId = jsonDatas.getString("ID");
                    // The link is stored on the server and in the local database, and a global
                    // flag is set before the screen finishes.
                    saveAccountLinkInfo(myPhone, strPWd, accountId);
                    saveDatabase(myPhone, strPWd, accountId);
                    MyApplication.LINKCODEPERSON=1;
                    ToastUtils.makeToast("账户关联成功");
                    finish();

                } else {
                    ToastUtils.makeToast("用户名或者密码错误");
                    // A failed login draws a new captcha, so the old code no longer matches.
                    setIvCode();
                }
            }

        }, "USNAME", myPhone, "USPWD", Md5Utils.getMD5(strPWd), "JINDEX", String.valueOf(jindex));
    }

    private void  saveDatabase(String myPhone, String strPWd, String accountId) {
        //  个人账户关联信息
        UserInfoBean bean=new UserInfoBean();
        // Falls back to "-1" when no USERID preference is stored.
        bean.setUSID(SharedPreferencesHelper.getPrefInt(this, "USERID", -1)+"");
        bean.setID(accountId);
        bean.setUSNAME(myPhone);
        bean.setUSERPHONE(MyApplication.LOGINUSERPHONE);
        // The local row keeps the password as typed, while both network calls send its MD5 hash.
        bean.setUSPWD(strPWd);
        bean.setJINDE(String.valueOf(jindex));
        // Uses the GMT+8 text from getCurrentTime, not the DateUtil pattern used for the server
        // copy.
        bean.setRTIME(getCurrentTime());
        dbUtil.insert(bean);
    }

    private void saveAccountLinkInfo(String myPhone, String strPWd, String accountId) {
        // Values are passed by position: 0, user id, jindex, username, MD5 password, account id,
        // an empty string and the current time; the response and errors are ignored.
        NetworkUtils.getInstance().postValue("http://credit-platform.example/APIIXH/APP/SAVEAPPLINK", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {

            }
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
            }
        }, String.valueOf(0), SharedPreferencesHelper.getPrefInt(this, "USERID", -1)+"", String.valueOf(jindex),myPhone, Md5Utils.getMD5(strPWd),accountId,"", DateUtil.getCurDate("yyyy-MM-dd HH:mm:ss"));
    }

    private void judgeAcountIsSave() {
        NetworkUtils.getInstance().post("http://credit-platform.example/APIIXH/APP/GETAPPLINKByIDJINDEX", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                try {
                    JSONObject json = new JSONObject(response);
                    // code is kept on the field as well as sent on to the Handler; the ID is read
                    // only when code is 1.
                    code = json.getInt("code");
                    if (code == 1) {
                        JSONObject jsonDatas = json.getJSONObject("data");
                        id = jsonDatas.getInt("ID");
                    }
                    Message msg = new Message();
                    // The server code becomes the message type, so only 0 or 1 changes the UI;
                    // other codes are dropped.
                    msg.what = code;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "USID", SharedPreferencesHelper.getPrefInt(this, "USERID", -1)+"", "JINDEX", String.valueOf(jindex));
    }

    private void loginHint() {
        // Created with no Looper argument, so it uses the main thread's looper, since loginHint
        // runs from onClick.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Both outcomes show the login area and set flag to 1; they differ only in the
                    // hint text.
                    case FAILURECODE: {
                        flag = 1;
                        tvErrorHint.setVisibility(View.VISIBLE);
                        llShowLoginOrNot.setVisibility(View.VISIBLE);
                        tvErrorHint.setText("登录关联账户");
                        setIvCode();
                    }
                    break;
                    case SUCCESSCODE: {
                        tvErrorHint.setVisibility(View.VISIBLE);
                        tvErrorHint.setText("账户已经关联");
                        llShowLoginOrNot.setVisibility(View.VISIBLE);
                        flag = 1;
                        setIvCode();
                    }
                    break;

                }
            }
        };
    }

    private void showPasswordOrNot() {
        // With an empty field nothing toggles and a toast is shown instead.
        if (!TextUtils.isEmpty(etPWD.getText().toString())) {
            if (booPassword == false) {
                ivShowPWDOrNot.setImageResource(R.drawable.ic_show_open);
                etPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Moves the cursor back to the end after the transformation method changes.
                etPWD.setSelection(etPWD.getText().length());
            } else {
                ivShowPWDOrNot.setImageResource(R.drawable.ic_show_close);
                etPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPWD.setSelection(etPWD.getText().length());
            }
            booPassword = !booPassword;
        } else {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        }

    }
    private String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        // Fields are read in GMT+8 no matter what the device's zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String mYear = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added.
        String mMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String mDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String mhour = null;
        String mMinute = String.valueOf(calendar.get(Calendar.MINUTE));
        String mSeconds = String.valueOf(calendar.get(Calendar.SECOND));
        if (calendar.get(Calendar.AM_PM) == 0) {

            mhour = String.valueOf(calendar.get(Calendar.HOUR));

        } else {

            // HOUR runs 0 to 11, so in the afternoon 12 is added: 3 PM gives 15.
            mhour = String.valueOf(calendar.get(Calendar.HOUR) + 12);

        }
        // Parts are not zero-padded, so 9:07:04 is written as 9:7:4.
        return mYear + "-" + mMonth + "-" + mDay + ' ' + mhour + ":" + mMinute + ":" + mSeconds;

    }
}
