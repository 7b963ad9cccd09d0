/*
 * Displays one unit's registration details. initView reads the "unitId" extra. Every onResume
 * shows the inherited loading dialog and sends a GET for that id, and the success callback copies
 * eight values from the response's "data" object into text views. The dialog is dismissed at the
 * start of both callbacks, before any parsing, so a parse failure still closes it.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位基本信息
 */

public class UnitBasicActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_unitBasic_company)
    TextView tvUNITNAME;//单位名称
    @BindView(R.id.tv_unitBasic_address)
    TextView tvADDRESS;//详细地址
    @BindView(R.id.tv_unitBasic_money)
    TextView tvREGCAP;//注册资本
    @BindView(R.id.tv_unitBasic_date)
    TextView tvSETIME;//成立时间
    @BindView(R.id.tv_unitBasic_code)
    TextView tvENRID;//统一社会信用代码
    @BindView(R.id.tv_unitBasic_office)
    TextView tvENRJG;//登记机关代码
    @BindView(R.id.tv_unitBasic_register)
    TextView tvREGADD;//登记机关名称
    @BindView(R.id.tv_unitBasic_range)
    TextView tvMANRAG;//经营范围
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled from the intent in initView and used as the ID query parameter on every resume.
     */
    int unitId;

    @OnClick(R.id.iv_left)
    public void ToBack(){
        finish();
    }

    @Override
    public int loadView() {
        return R.layout.activity_unit_basic;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位基本信息");

        unitId = getIntent().getExtras().getInt("unitId");

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each resume, so every return to this screen shows the dialog again and fetches
        // fresh data.
        loadSearchResult();
    }

    private void loadSearchResult() {
        // Both the success path and the error path of the callback call dismiss, so each show is
        // paired with one dismiss.
        loadBaseDialog.show();
        String url = "http://service.example/APIIXH/APP/GetBASE?ID="+unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                loadBaseDialog.dismiss();
                try {
                    JSONObject jObject = new JSONObject(response);
                    // No "code" is checked here. The response must contain a "data" object, or the
                    // JSONException branch runs and no view is updated.
                    JSONObject jsonObject = jObject.getJSONObject("data");
                    // REGCAP is read as an int, so a non-numeric value throws and aborts the
                    // update before any text is set; the string fields are trimmed before display.
                    int regCap = jsonObject.getInt("REGCAP");
                    String unitName = jsonObject.getString("UNITNAME");
                    String address = jsonObject.getString("ADDRESS");
                    String setime = jsonObject.getString("SETIME");
                    String enrid = jsonObject.getString("ENRID");
                    String enrjg = jsonObject.getString("ENRJG");
                    String regadd = jsonObject.getString("REGADD");
                    String manrag = jsonObject.getString("MANRAG");
                    if (unitName != null) {
                        tvUNITNAME.setText(unitName.trim());
                    }
                    if (address != null) {
                        tvADDRESS.setText(address.trim());
                    }
                    // A capital of 0 leaves the view unchanged; 500 is shown as "500万元".
                    if (regCap != 0) {
                        tvREGCAP.setText(String.valueOf(regCap).trim() + "万元");
                    }
                    if (setime != null) {
                        tvSETIME.setText(setime.trim());
                    }
                    if (enrid != null) {
                        tvENRID.setText(enrid.trim());
                    }
                    if (enrjg != null) {
                        tvENRJG.setText(enrjg.trim());
                    }
                    if (regadd != null) {
                        tvREGADD.setText(regadd.trim());
                    }
                    if (manrag != null) {
                        tvMANRAG.setText(manrag.trim());
                    }
                } catch (JSONException e) {
                    // The dialog is already gone at this point, so a parse error leaves the views
                    // at their earlier text and shows no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                // The dialog is dismissed before the toast, so a failed request does not leave it
                // showing.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }
}
