/*
 * Shows a screen titled 变更执业 and decides whether the change may go on. initView takes an ID from
 * the first DBUtil record, or else from a non-zero "RID" preference, and posts it in two requests.
 * The basic-info reply fills the name and ID-number views. The check reply stores its msg in
 * strMsg and sends its code to handler. handleMessage then shows the range layout when the code is
 * 1, or shows the hint, hides the range and locks the button when it is 0. With no ID from either
 * source, nothing is requested.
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
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiliangyuanChangeSubActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These values are compared with the server's "code" field in handleMessage; any other code
     * matches neither case and changes nothing.
     */
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;
    /**
     * Written by the check callback just before it posts to handler, then read by handleMessage as
     * the hint text.
     */
    private String strMsg;
    private Handler handler;

    @BindView(R.id.btn_changeSub)
    Button btnChangeSub;
    @BindView(R.id.tv_changeSub_hint)
    TextView tvChangeHint;
    @BindView(R.id.tv_zhiliangyuanChange_name)
    TextView tvName;
    @BindView(R.id.tv_zhiliangyuanChange_idNum)
    TextView tvIdNum;
    @BindView(R.id.ll_zhiliangyuanChange_Range)
    LinearLayout llContinueSubRange;
    @BindView(R.id.left_IV)
    ImageView leftIV;
    @BindView(R.id.textView)
    TextView textView;

    private DBUtil dbUtil;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_change_sub;
    }

    @Override
    public void initView() {
        textView.setText("变更执业");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        //1、获取当前执业信息,再加判断
        if (dbUtil.query().size() != 0) {
            // An ID from the first stored record wins; the "RID" preference is read only when the
            // table is empty, and a stored 0 counts as no ID, so no request is sent.
            BasicInfoService(((UserInfoBean) dbUtil.query().get(0)).getID());
        } else {
            if (SharedPreferencesHelper.getPrefInt(this, "RID", 0) != 0) {
                BasicInfoService(String.valueOf(SharedPreferencesHelper.getPrefInt(this, "RID", 0)));
            }
        }

        // Same ID choice as above, now for the eligibility check; judgeChangeSubHint runs right
        // after the request is sent and assigns the handler the response is delivered to.
        if (dbUtil.query().size() != 0) {
            judgeIsNotChangeApply(((UserInfoBean) dbUtil.query().get(0)).getID());
            judgeChangeSubHint();
        } else {
            if (SharedPreferencesHelper.getPrefInt(this, "RID", 0) != 0) {
                judgeIsNotChangeApply(String.valueOf(SharedPreferencesHelper.getPrefInt(this, "RID", 0)));
                judgeChangeSubHint();
            }
        }
    }

    @Override
    public void setOnListener() {
        btnChangeSub.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // initView calls dbUtil.query(), so this must run before it.
        dbUtil = new DBUtil(this);
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void judgeIsNotChangeApply(String id) {
        NetworkUtils.getInstance().post("http://service.example/APIIXH/APP/CHECK_CHREG", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                LogUtils.logE("TAG", "firstapply"+response.toString());
                // A body without "code" or "msg" makes getInt or getString throw JSONException, so
                // no message reaches the handler.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                strMsg = jsonObject.getString("msg");

                Message message = new Message();
                // what carries the server's code unchanged: a response with code 0 lands in
                // FAILURECODE and shows msg.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void judgeChangeSubHint() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESSCODE:
                        //校验通过,显示执业范围
                        tvChangeHint.setVisibility(View.GONE);
                        llContinueSubRange.setVisibility(View.VISIBLE);
                        break;

                    case FAILURECODE:
                        //校验未通过,显示提示并禁用按钮
                        tvChangeHint.setVisibility(View.VISIBLE);
                        // An empty msg leaves whatever text the hint view already has.
                        if (!TextUtils.isEmpty(strMsg)) {
                            tvChangeHint.setText(strMsg.toString());
                        }
                        llContinueSubRange.setVisibility(View.GONE);
                        // Together these keep the button drawn as pressed while it no longer
                        // reacts to clicks.
                        btnChangeSub.setClickable(false);
                        btnChangeSub.setPressed(true);
                        break;
                }

            }
        };
    }

    private void BasicInfoService(String id) {
        NetworkUtils.getInstance().post("http://service.example/APIIXH/APP/GetENGINFO", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                int code = object.getInt("code");

                // Only code 1 reads "data"; any other code leaves the name and ID views unchanged.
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
}
