/*
 * Shows one misconduct record, fetched by its id. initView reads the id from the intent extra
 * BADID, and every onResume fetches the record again. The reply is parsed with org.json, and each
 * of six fields is written to its label after a Chinese caption. A reply whose code is not 1, or a
 * network error, shows a no-records toast instead.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MisconductDetailActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_misconductDetail_company)
    TextView tvNAME;
    @BindView(R.id.tv_misconductDetail_reason)
    TextView tvBHBAD;
    @BindView(R.id.tv_misconductDetail_decision)
    TextView tvDSCRPT;
    @BindView(R.id.tv_misconductDetail_office)
    TextView tvDORGAN;
    @BindView(R.id.tv_misconductDetail_date)
    TextView tvPTIME;
    @BindView(R.id.tv_misconductDetail_validation)
    TextView tvVTIME;

    /**
     * This record id is sent as the bid query parameter; Bundle.getInt yields 0 if the BADID extra
     * is absent.
     */
    int bid;

    @Override
    public int loadView() {
        return R.layout.activity_misconduct_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("不良行为详情");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        // getExtras() is dereferenced directly, so the starting intent must carry extras;
        // MisconductSearchActivity supplies BADID.
        bid=getIntent().getExtras().getInt("BADID");

    }


    @OnClick(R.id.iv_left)
    public void ToBack(){
        finish();
    }


    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, returning from another screen refreshes the
        // labels.
        loadSearchResult();
    }

    private void loadSearchResult() {
        String url = "http://203.0.113.10/NEWS/BADINFO?bid=" + bid;

        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // data is read before code is checked, so a reply without a data object goes
                    // straight to the catch block and is only logged, with no toast.
                    JSONObject Data = jsonObject.getJSONObject("data");

                    if (code == 1) {
                        // getString throws when a key is missing, and all six reads happen before
                        // any setText, so one absent field means none of the labels are updated.
                        String NAME = Data.getString("NAME");
                        String BHBAD = Data.getString("BHBAD");
                        String DSCRPT = Data.getString("DSCRPT");
                        String DORGAN = Data.getString("DORGAN");
                        String PTIME = Data.getString("PTIME");
                        String VTIME = Data.getString("VTIME");

                        if(NAME!=null){
                            // Each label gets its caption as a prefix; for example, a NAME of "X"
                            // shows as 单位名称：X.
                            tvNAME.setText("单位名称："+NAME.toString());
                        }

                        if(BHBAD!=null){
                            tvBHBAD.setText("处罚原因："+BHBAD.toString());
                        }

                        if(DSCRPT!=null) {
                            tvDSCRPT.setText("处理决定："+DSCRPT.toString());
                        }
                        if(DORGAN!=null) {
                            tvDORGAN.setText("处理机关："+DORGAN.toString());
                        }

                        if(PTIME!=null) {
                            tvPTIME.setText("处理日期："+PTIME.toString());
                        }

                        if(VTIME!=null) {
                            tvVTIME.setText("有效期："+VTIME.toString());
                        }

                    } else {
                        Toast.makeText(MisconductDetailActivity.this, "没有记录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                Toast.makeText(MisconductDetailActivity.this, "没有记录", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
