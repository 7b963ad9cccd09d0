/*
 * Loads the user's linked credit-evaluation unit on every resume, keeps it as a bundle of extras
 * and routes each menu tap to a screen. loadUnit fills or clears unitExtras from the reply and
 * writes the unit line into tvUnit; onClick reads unitExtras later. Three entries open with
 * unitExtras as it stands, null included, and six more go through openForUnit, which refuses while
 * no unit is known. The back icon finishes the screen.
 */
package com.soltaro.a.watercreditplatform.creditPlatform;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2.AppEvaluationActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.CheckListActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.confirmSubmission_4.ConSubmissionActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.dowPrinting_5.DowPrintActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.materialDownload_1.MaterialDowActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.uploadEvaluate_6.UpEvaluateActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.flowChart.FlowChartActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.newNotice.NewNoticeActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.reminder.ReminderActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hub of the credit-evaluation workflow (信用平台), opened from the 服务 tab by a logged-in user.
 * The unit is the one of the user's linked 信用评价 account (JINDEX 1): its user name is the unit's
 * unified social credit code, passed on as extra "usName", and the unit name as "tName". The
 * entries that work on the unit need that link; the others open without it.
 */
public class CreditPlatformActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as JINDEX, so the reply gives the user's linked account of kind 1, the
     * credit-evaluation one.
     */
    private static final int JINDEX_CREDIT = 1;

    private TextView tvUnit;
    /** "usName" and "tName" of the linked unit; null until the link has been read. */
    private Bundle unitExtras;

    @Override
    public int loadView() {
        return R.layout.activity_credit_platform;
    }

    @Override
    public void initView() {
        tvUnit = findViewById(R.id.tv_credit_unit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        // Each id must exist in activity_credit_platform: findViewById returns null for a missing
        // one, and the loop then throws. An id left out of this array gets no click handling.
        int[] ids = {R.id.iv_credit_back, R.id.tv_credit_reminder, R.id.tv_credit_notice, R.id.tv_credit_flowChart,
                R.id.tv_credit_material, R.id.tv_credit_apply, R.id.tv_credit_checkList, R.id.tv_credit_confirm,
                R.id.tv_credit_print, R.id.tv_credit_upload};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // read on every resume, so a link made meanwhile (我的 - 账户关联) takes effect on return
        loadUnit();
    }

    private void loadUnit() {
        // Example: with USERID 42 stored, the request carries USID "42" and JINDEX "1"; with no
        // USERID stored it carries USID "-1".
        NetworkUtils.getInstance().post("http://api.example/APIIXH/APP/GETAPPLINKByIDJINDEX", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // Any other code, including "no link", takes the else branch.
                if (jsonObject.getInt("code") == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Bundle bundle = new Bundle();
                    // USNAME is required, because getString throws when it is absent, while CHNM
                    // is read with optString and does not throw.
                    bundle.putString("usName", data.getString("USNAME"));
                    bundle.putString("tName", data.optString("CHNM"));
                    // The bundle is complete before it is stored, so openForUnit never passes on a
                    // half-built one.
                    unitExtras = bundle;
                    tvUnit.setText(bundle.getString("tName") + "\n统一社会信用代码：" + bundle.getString("usName"));
                } else {
                    // Clearing here means that a link removed in the meantime blocks openForUnit
                    // again once this reply arrives.
                    unitExtras = null;
                    tvUnit.setText("未关联信用评价账户，请在“我的-账户关联”中关联");
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // unitExtras is left as it was, so a unit read on an earlier resume still opens
                // the unit screens.
                tvUnit.setText("服务器连接异常 请重试");
            }
        }, "USID", String.valueOf(SharedPreferencesHelper.getPrefInt(this, "USERID", -1)), "JINDEX", String.valueOf(JINDEX_CREDIT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_credit_back:
                finish();
                break;
            case R.id.tv_credit_notice:
                // Notice, flow chart and material download open even while unitExtras is null.
                openActivity(NewNoticeActivity.class, unitExtras);
                break;
            case R.id.tv_credit_flowChart:
                openActivity(FlowChartActivity.class, unitExtras);
                break;
            case R.id.tv_credit_material:
                openActivity(MaterialDowActivity.class, unitExtras);
                break;
            case R.id.tv_credit_reminder:
                // Unlike the three entries above, this one and the ones below it need the unit.
                openForUnit(ReminderActivity.class);
                break;
            case R.id.tv_credit_apply:
                openForUnit(AppEvaluationActivity.class);
                break;
            case R.id.tv_credit_checkList:
                openForUnit(CheckListActivity.class);
                break;
            case R.id.tv_credit_confirm:
                openForUnit(ConSubmissionActivity.class);
                break;
            case R.id.tv_credit_print:
                openForUnit(DowPrintActivity.class);
                break;
            case R.id.tv_credit_upload:
                openForUnit(UpEvaluateActivity.class);
                break;
            default:
                break;
        }
    }

    private void openForUnit(Class<?> cls) {
        // Keeps the unit screens from opening without usName and tName.
        if (unitExtras == null) {
            ToastUtils.makeToast("未关联信用评价账户，请先关联");
            return;
        }
        openActivity(cls, unitExtras);
    }

    /**
     * No event addressed to this class is acted on.
     */
    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }
}
