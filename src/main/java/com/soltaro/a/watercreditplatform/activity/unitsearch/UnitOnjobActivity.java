/*
 * Shows yearly counts of a unit's on-the-job staff, fetched from a web endpoint and written into
 * nine labelled text views. initView sets up the title bar and reads the unitId extra. onResume
 * then calls loadSearchResult each time the screen returns to the foreground, so the figures are
 * fetched again on every return. The response is JSON with a top-level "code" and a "data" object
 * whose fields map one-to-one onto the bound TextViews. When the request fails, the same no-record
 * toast is shown as when code is 0.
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

public class UnitOnjobActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unitOnJob_year)
    TextView tvTYEAR;
    @BindView(R.id.tv_unitOnJob_sum)
    TextView tvTNUM;
    @BindView(R.id.tv_unitOnJob_highCount)
    TextView tvGNUM;
    @BindView(R.id.tv_unitOnJob_middleCount)
    TextView tvZNUM;
    @BindView(R.id.tv_unitOnJob_priCount)
    TextView tvCNUM;
    @BindView(R.id.tv_unitOnJob_docCount)
    TextView tvBSNUM;
    @BindView(R.id.tv_unitOnJob_masterCount)
    TextView tvSSNUM;
    @BindView(R.id.tv_unitOnJob_regularCount)
    TextView tvBKNUM;
    @BindView(R.id.tv_unitOnJob_juniorCount)
    TextView tvZKNUM;

    /**
     * Filled in initView, which must run before onResume triggers the query that embeds it.
     */
    int unitId;

    @Override
    public int loadView() {
        return R.layout.activity_unit_onjob;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位在职员工数");
        // getExtras() is dereferenced directly, so the starting Intent must carry extras, and a
        // missing "unitId" key yields 0.
        unitId=getIntent().getExtras().getInt("unitId");
    }
    @Override
    public void setOnListener() {

    }
    @OnClick({R.id.iv_left})
    public void ToBack() {
        finish();
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    /**
     * Reloads on every resume, not only the first, so a return from another screen shows fresh
     * figures.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadSearchResult();
    }
    private void loadSearchResult() {
        // The unit id is appended as the ID query parameter; for example, unitId 17 makes the URL
        // end with ID=17.
        String queryUrl = "http://rc.platform.example/APIIXH/APP/GetPEREMP?ID="+unitId;
        NetworkUtils.getInstance().get(queryUrl, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "data" is read before "code", so a response without a data object throws
                    // here, and neither the labels nor the toast are updated.
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    int code = jsonObject.getInt("code");
                    String TYEAR = jsonData.getString("TYEAR");
                    // All nine fields are read before any view is touched, so one missing or
                    // non-numeric field throws and leaves every label unchanged.
                    int TNUM = jsonData.getInt("TNUM");
                    int GNUM  = jsonData.getInt("GNUM");
                    int ZNUM = jsonData.getInt("ZNUM");
                    int CNUM  = jsonData.getInt("CNUM");
                    int BSNUM = jsonData.getInt("BSNUM");
                    int SSNUM  = jsonData.getInt("SSNUM");
                    int BKNUM = jsonData.getInt("BKNUM");
                    int ZKNUM = jsonData.getInt("ZKNUM");

                    if (TYEAR!= null)
                        tvTYEAR.setText("年度：" + TYEAR.toString());// 年度
                    else
                        tvTYEAR.setText("年度：" + "-");
                    if (String.valueOf(TNUM) != null) {
                        // Each label is a caption, a full-width colon and the number; for example,
                        // TNUM 12 is shown as 总数：12.
                        tvTNUM.setText("总数" + "：" + String.valueOf(TNUM));//总数
                    } else
                        tvTNUM.setText("总数：" + "-");
                    if (String.valueOf(GNUM) != null) {
                        tvGNUM.setText("高级职称数" + "：" + String.valueOf(GNUM));//高级职称数
                    } else
                        tvGNUM.setText("高级职称数：" + "-");
                    if (String.valueOf(ZNUM) != null) {
                        tvZNUM.setText("中级职称数" + "：" + String.valueOf(ZNUM));//中级职称数
                    } else
                        tvZNUM.setText("中级职称数：" + "-");
                    if (String.valueOf(CNUM) != null) {
                        tvCNUM.setText("初级职称数" + "：" + String.valueOf(CNUM));//初级职称数
                    } else
                        tvCNUM.setText("初级职称数：" + "-");
                    if (String.valueOf(BSNUM) != null) {
                        tvBSNUM.setText("博士数" + "：" + String.valueOf(BSNUM));//博士数
                    } else
                        tvBSNUM.setText("博士数：" + "-");
                    if (String.valueOf(SSNUM) != null) {
                        tvSSNUM.setText("硕士数" + "：" + String.valueOf(SSNUM));//硕士数
                    } else
                        tvSSNUM.setText("硕士数：" + "-");
                    if (String.valueOf(BKNUM) != null) {
                        tvBKNUM.setText("本科数" + "：" + String.valueOf(BKNUM));//本科数
                    } else
                        tvBKNUM.setText("本科数：" + "-");
                    if (String.valueOf(ZKNUM) != null) {
                        tvZKNUM.setText("专科数" + "：" + String.valueOf(ZKNUM));//专科数
                    } else
                        tvZKNUM.setText("专科数：" + "-");
                    // The toast comes after the labels are filled, so when code is 0 the labels
                    // still show whatever values data held.
                    if (code == 0) {
                        ToastUtils.makeToast(getString(R.string.toast_no_record));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Call call, IOException e) {
                // A network failure shows the same message as an empty result, and the labels keep
                // their previous text.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }

}
