/*
 * Shows four report entries for quality inspectors and routes taps on them. On each resume it
 * checks whether the current user is linked for the ZHILIANGYUANTYPE code. With no local rows it
 * asks the server; otherwise it scans the local database. The result is stored in
 * zhiliangyuanLoginSuccess, and onClick uses it to choose between the personal info screen and
 * AddLinkActivity. The unit entry opens without that check, and the other two only show a toast.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.AddLinkActivity;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UserInfoBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiliangyuanDeclareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_zhiliangyuan_unitApply)
    LinearLayout llUnitApply;
    @BindView(R.id.ll_zhiliangyuan_personInfo)
    LinearLayout llPersonInfo;
    @BindView(R.id.ll_zhiliangyuan_practiceUnit)
    LinearLayout llPracticeUnit;
    @BindView(R.id.ll_zhiliangyuan_institute)
    LinearLayout llInstitute;
    @BindView(R.id.left_iv)
    ImageView leftIV;
    @BindView(R.id.tv)
    TextView textView;
    private DBUtil dbUtil;
    /**
     * Type code sent to the server as JINDEX and compared with the reply and the stored rows;
     * zhiliangyuanLoginSuccess equal to it means the account is linked.
     */
    private final int ZHILIANGYUANTYPE = 4;
    /**
     * Starts at 0, so the personal-info entry redirects to linking until a lookup finds a match.
     */
    private int zhiliangyuanLoginSuccess = 0;
    /**
     * Record id from the last successful reply, also saved to preferences under "RID".
     */
    private int RID;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_declare;
    }

    @Override
    public void initView() {
        textView.setText("质量检测员信息报送");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        dbUtil = new DBUtil(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        llUnitApply.setOnClickListener(this);
        llPersonInfo.setOnClickListener(this);
        llPracticeUnit.setOnClickListener(this);
        llInstitute.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to the server when the helper is missing or holds no rows; any stored row
        // means the check is done locally.
        if (dbUtil == null || dbUtil.query().size() == 0) {
            loadData();
        } else {
            queryDb();
        }
    }

    private void loadData() {
        // USID is the stored USERID (0 if none was saved) and JINDEX is the type code.
        NetworkUtils.getInstance().post("http://api.example/APIIXH/APP/GETAPPLINKByIDJINDEX", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // Only code 1 changes state; the flag takes the returned JINDEX, so it counts as
                // linked only when that equals the code sent.
                if (jsonObject.getInt("code") == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    zhiliangyuanLoginSuccess = data.getInt("JINDEX");
                    RID = data.getInt("RID");
                    SharedPreferencesHelper.setPrefInt(ZhiliangyuanDeclareActivity.this, "RID", RID);
                }
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        }, "USID", String.valueOf(SharedPreferencesHelper.getPrefInt(this, "USERID", 0)), "JINDEX", String.valueOf(ZHILIANGYUANTYPE));
    }

    private void queryDb() {
        // Sets the flag when any row's JINDE equals the code as a string, e.g. "4"; it never
        // clears it, so an earlier match survives a scan with none.
        for (int i = 0; i < dbUtil.query().size(); i++) {
            if (((UserInfoBean) dbUtil.query().get(i)).getJINDE().equals(String.valueOf(ZHILIANGYUANTYPE))) {
                zhiliangyuanLoginSuccess = ZHILIANGYUANTYPE;
            }
        }
    }

    @OnClick(R.id.left_iv)
    public void jumpToBack() {
        finish();
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhiliangyuan_unitApply:
                // 质量检测单位报送
                startActivity(ZhiliangyuanUnitActivity.class);
                break;
            case R.id.ll_zhiliangyuan_personInfo:
                // 质量检测员报送
                if (zhiliangyuanLoginSuccess == ZHILIANGYUANTYPE) {
                    startActivity(ZhiliangyuanInfoActivity.class);
                } else {
                    ToastUtils.makeToast("未关联账户，请先关联");
                    startActivity(false, AddLinkActivity.class, "zhiliangyanType",ZHILIANGYUANTYPE);
                }
                break;
            case R.id.ll_zhiliangyuan_practiceUnit:
                // 实训单位报送
                ToastUtils.makeToast("开发中...");
                break;
            case R.id.ll_zhiliangyuan_institute:
                // 培训机构报送
                ToastUtils.makeToast("开发中...");
                break;
        }
    }
}
