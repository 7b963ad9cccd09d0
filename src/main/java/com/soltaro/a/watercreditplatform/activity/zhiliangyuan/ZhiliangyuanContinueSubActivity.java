/*
 * Shows a screen titled 延续执业 and checks whether the current user may proceed. initView picks an ID
 * from the first DBUtil record, falling back to the "RID" preference when it is non-zero, then
 * sends two requests. The basic-info reply fills tvName and tvIdNum. The check reply saves its msg
 * in strMsg and forwards its code to handler. The handler built in JudgeContinueSubHint reveals
 * the range layout for code 1, and for code 0 it shows the hint, hides the range and disables
 * btnContinueSub. Without any ID, no request is sent and the views keep their layout state.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UserInfoBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiliangyuanContinueSubActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These match the server's "code" in handleMessage; other codes hit no case and leave the view
     * untouched.
     */
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;
    /**
     * Set by the check callback right before it posts to handler, and shown by handleMessage as
     * the hint.
     */
    private String strMsg;
    private Handler handler;

    @BindView(R.id.btn_continueSub)
    Button btnContinueSub;
    @BindView(R.id.tv_continueSub_hint)
    TextView tvContinueHint;
    @BindView(R.id.tv_zhiliangyuanContinue_name)
    TextView tvName;
    @BindView(R.id.tv_zhiliangyuanContinue_idNum)
    TextView tvIdNum;
    @BindView(R.id.ll_zhiliangyuanContinue_Range)
    LinearLayout llContinueSubRange;
    @BindView(R.id.left_IV)
    ImageView leftIV;
    @BindView(R.id.textView)
    TextView textView;

    private DBUtil dbUtil;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_continue_sub;
    }

    @Override
    public void initView() {
        textView.setText("延续执业");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        //1、获取当前执业信息,再加判断
        if (dbUtil.query().size() != 0) {
            // The database record takes priority; "RID" is consulted only for an empty table, and
            // its default 0 means no user, so the request is skipped.
            BasicInfoService(((UserInfoBean) dbUtil.query().get(0)).getID());
        } else {
            if (SharedPreferencesHelper.getPrefInt(this, "RID", 0) != 0) {
                BasicInfoService(String.valueOf(SharedPreferencesHelper.getPrefInt(this, "RID", 0)));
            }
        }

        // The check repeats the same ID choice; JudgeContinueSubHint is called straight after the
        // request goes out, and the callback needs handler assigned by then.
        if (dbUtil.query().size() != 0) {
            judgeIsNotContinueApply(((UserInfoBean) dbUtil.query().get(0)).getID());
            JudgeContinueSubHint();
        } else {
            if (SharedPreferencesHelper.getPrefInt(this, "RID", 0) != 0) {
                judgeIsNotContinueApply(String.valueOf(SharedPreferencesHelper.getPrefInt(this, "RID", 0)));
                JudgeContinueSubHint();
            }
        }
    }

    private void BasicInfoService(String id) {
        NetworkUtils.getInstance().post("http://service.example/APIIXH/APP/GetENGINFO", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                int code = object.getInt("code");

                // Any code other than 1 leaves the name and ID-number views as they were.
                if (code == 1) {
                    JSONObject data = object.getJSONObject("data");
                    String NAME = data.getString("NAME");
                    String IDENTITYID = data.getString("IDENTITYID");

                    if (NAME != null) {
                        tvName.setText(NAME.toString());
                    }
                    if (IDENTITYID != null) {
                        tvIdNum.setText(IDENTITYID.toString());
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        }, "ID", id);
    }

    @Override
    public void setOnListener() {
        btnContinueSub.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // initView queries dbUtil, so it must be created before initView runs.
        dbUtil = new DBUtil(this);
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void judgeIsNotContinueApply(String id) {
        NetworkUtils.getInstance().post("http://service.example/APIIXH/APP/CHECK_CREG", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // A reply lacking "code" or "msg" throws JSONException here, and the handler gets
                // nothing.
                strMsg = jsonObject.getString("msg");

                Message message = new Message();
                // The server code becomes what directly: code 1 selects SUCCESSCODE, code 0
                // selects FAILURECODE.
                message.what = code;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        }, "ID", id);
    }

    @OnClick(R.id.left_IV)
    public void jumpToBack() {
        finish();
    }


    private void JudgeContinueSubHint() {
        // This replaces any earlier handler; the callback sends to whichever instance is current
        // when the reply arrives.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESSCODE:
                        //校验通过,显示执业范围
                        tvContinueHint.setVisibility(View.GONE);
                        llContinueSubRange.setVisibility(View.VISIBLE);
                        break;

                    case FAILURECODE:
                        //校验未通过,显示提示并禁用按钮
                        tvContinueHint.setVisibility(View.VISIBLE);
                        // With an empty msg the hint keeps its existing text.
                        if (!TextUtils.isEmpty(strMsg)) {
                            tvContinueHint.setText(strMsg.toString());
                        }
                        llContinueSubRange.setVisibility(View.GONE);
                        // The button stays drawn as pressed and stops handling clicks; nothing in
                        // this class makes it clickable again.
                        btnContinueSub.setClickable(false);
                        btnContinueSub.setPressed(true);
                        break;
                }

            }
        };
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
