/*
 * Lets a logged-in user change their password. The finish button reads the stored user id and
 * checks that all three fields are filled and the two new entries match. It then hashes the old
 * and new passwords with Md5Util.HEXAndMd5 and sends both in a GET request through NetworkUtils.
 * The integer "code" in the JSON reply chooses the toast, and on success the screen closes about a
 * second later. The uid field is the only shared state: BtnFinish sets it before changePassword
 * runs, and getPwdToServer reads it.
 */
package com.soltaro.a.watercreditplatform;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.Md5Util;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ProgressDialog;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新密码
 *
 */

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_changepsd_oldpsd)
    EditText etOldPassword;
    @BindView(R.id.et_changepsd_newpsd)
    EditText etNewPassword;
    @BindView(R.id.et_changepsd_okpsd)
    EditText etOKPassword;
    @BindView(R.id.btn_changepsd_finish)
    Button btnFinish;

    /**
     * Assigned only when a stored USERID exists (not -1), and read when the request URL is built.
     */
    private int uid;

    /**
     * Matched against the server's "code" field; any other value shows no message and leaves the
     * screen open.
     */
    private static final int CHANGEPWD_SUCCESS = 1;
    private static final int CHANGEPWD_FAIL = 0;
    private static final int CHANGEPWD_DISAGREE = 2;


    @Override
    public int loadView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initUI();
    }

    /**
     * 初始化界面信息
     */
    private void initUI() {
        tvTitle.setText("修改密码");
        // The back arrow becomes visible here, and tapping it runs ToBack, which finishes the
        // activity.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
    }


    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }


    /**
     * 返回按钮监听
     */
    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }


    /**
     * 修改密码
     */
    @OnClick(R.id.btn_changepsd_finish)
    public void BtnFinish() {
        // -1 is the default when no USERID is stored; in that case the click does nothing at all,
        // with no toast.
        int userid = SharedPreferencesHelper.getPrefInt(ChangePasswordActivity.this, "USERID", -1);
        if (userid != -1) {
            uid = userid;
            changePassword();
        }
    }


    private void changePassword() {
        String oldPwd = etOldPassword.getText().toString();
        String newPwd = etNewPassword.getText().toString();
        String sureNewPwd = etOKPassword.getText().toString();

        // Empty fields are checked first, then the match between the two new entries; hashing and
        // the request happen only when both checks pass.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(sureNewPwd)) {
            Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(sureNewPwd)) {
            Toast.makeText(this, "新密码与确认密码不符", Toast.LENGTH_SHORT).show();
        } else {
            //MD5加密
            newPwd = Md5Util.HEXAndMd5(newPwd);
            oldPwd = Md5Util.HEXAndMd5(oldPwd);

            // The dialog is dismissed in onSuccess after "code" is read, and in onError.
            ProgressDialog.showProgressDialog(this,"验证中...");
            getPwdToServer(oldPwd, newPwd);
        }

    }

    private void getPwdToServer(String oldPwd, String newPwd) {
        // The hashed values, not the typed text, go into the query string alongside the numeric
        // uid.
        String url = "http://203.0.113.18/Login/UPPWD?uid=" + uid + "&pwd=" + newPwd + "&oldpwd=" + oldPwd;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // If the reply is not JSON or lacks "code", getInt throws before this line, so
                    // the dialog stays up and only a stack trace is printed.
                    ProgressDialog.dismissProgressDialog();
                    if (code == CHANGEPWD_SUCCESS) {
                        Toast.makeText(ChangePasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // finish runs on the Timer's own thread 1000 ms after the success toast is
                        // shown, so the activity stays open for that second.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ChangePasswordActivity.this.finish();
                            }
                        }, 1000);
                    } else if (code == CHANGEPWD_DISAGREE) {
                        Toast.makeText(ChangePasswordActivity.this, "输入的密码与原密码不符合！", Toast.LENGTH_SHORT).show();
                    } else if (code == CHANGEPWD_FAIL) {
                        Toast.makeText(ChangePasswordActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // An IOException from the request gives the same failure message as code 0.
                ProgressDialog.dismissProgressDialog();
                Toast.makeText(ChangePasswordActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
