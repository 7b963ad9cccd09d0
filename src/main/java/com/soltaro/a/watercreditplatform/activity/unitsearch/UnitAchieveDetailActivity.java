/*
 * Shows the details of one performance record, looked up by the record id and index passed in the
 * intent. Each resume requests the record. When the response code is 1, each field of its data
 * object is written, with a label, into its own text view. Any other code shows a no-record toast.
 * A JSON error is only printed, and the text views keep their previous content.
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
 * 单位业绩详情页面
 */

public class UnitAchieveDetailActivity extends BaseActivity {


    @BindView(R.id.tv_achieveDetail_project)
    TextView tvPRJNM;
    @BindView(R.id.tv_achieveDetail_projectState)
    TextView tvSTEXT;
    @BindView(R.id.tv_achieveDetail_projMan)
    TextView tvPRJMGR;
    @BindView(R.id.tv_achieveDetail_tecMan)
    TextView tvTECH;
    @BindView(R.id.tv_achieveDetail_address)
    TextView tvADDRESS;
    @BindView(R.id.tv_achieveDetail_money)
    TextView tvCTRMNY;
    @BindView(R.id.tv_achieveDetail_beginTime)
    TextView tvSTIME;
    @BindView(R.id.tv_achieveDetail_endTime)
    TextView tvETIME;



    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the unitAchieveId extra and is sent as the ID parameter together with jindex.
     */
    int unitId;
    int jindex;




    @Override
    public int loadView() {
        return R.layout.activity_unit_achieve_detail;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("业绩详情");

        // Both keys match the extras set by the list screen. A missing key reads as 0.
        unitId=getIntent().getExtras().getInt("unitAchieveId");
        jindex=getIntent().getExtras().getInt("jindex");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void setOnListener() {

    }


    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the fields whenever the screen comes back into view.
        loadSearchResult();
    }

    private void loadSearchResult() {
        String url="http://api.example/APIIXH/APP/GetPROJDt?ID="+unitId+"&JINDEX="+jindex;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String result) {
                try {
                    JSONObject object=new JSONObject(result);
                    // getInt throws JSONException if code is missing or not a number, and that
                    // lands in the catch below.
                    int code=object.getInt("code");
                    if (code==1) {
                        JSONObject data = object.getJSONObject("data");

                        // All eight values are read before any view is set, so a single missing
                        // key throws before anything is shown.
                        String PRJNM=data.getString("PRJNM");
                        String STEXT=data.getString("STEXT");
                        String PRJMGR=data.getString("PRJMGR");
                        // The TECH and ADDRESS values are held in COMPNM and EPNAME, and they fill
                        // tvTECH and tvADDRESS.
                        String COMPNM=data.getString("TECH");
                        String EPNAME=data.getString("ADDRESS");
                        // The boxed value is shown in Double's default string form, for example
                        // 1500000.0, or 1.5E7 once it reaches ten million.
                        Double CTRMNY=data.getDouble("CTRMNY");
                        String STIME=data.getString("STIME");
                        String ETIME=data.getString("ETIME");

                        if (PRJNM != null) {
                            tvPRJNM.setText("项目名称：" + PRJNM.toString());
                        }
                        if (STEXT != null) {
                            tvSTEXT.setText("项目状态：" + STEXT.toString());
                        }
                        if (PRJMGR != null) {
                            tvPRJMGR.setText("项目负责人：" + PRJMGR.toString());
                        }
                        if (COMPNM != null) {
                            tvTECH.setText("技术负责人：" + COMPNM.toString());
                        }
                        if (EPNAME != null) {
                            tvADDRESS.setText("所在地：" + EPNAME.toString());
                        }
                        if (CTRMNY != null) {
                            tvCTRMNY.setText("合同金额：" + CTRMNY);
                        }
                        if (STIME != null) {
                            tvSTIME.setText("开始日期：" + STIME.toString());
                        }
                        if (ETIME != null) {
                            tvETIME.setText("结束日期：" + ETIME.toString());
                        }

                    }else{
                        // Any code other than 1 leaves the previous text in place and only shows
                        // the toast.
                        ToastUtils.makeToast(getString(R.string.toast_no_record));
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged: no toast appears and the views keep their
                    // text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // A network failure shows the same no-record toast as a non-1 code.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }


}
