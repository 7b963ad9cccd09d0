/*
 * Shows the legal representative and the person in charge of one unit. initView reads the unit id
 * from the intent's "unitId" extra, and every onResume sends a GET for that id. The success
 * callback either toasts that there is no record or copies eight fields of the returned "data"
 * object into labelled text views, masking the two ID numbers. A network error only shows a toast,
 * so the views keep whatever text they had.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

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
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位行政人员信息
 */

public class UnitAdminActivity extends BaseActivity {
    @BindView(R.id.tv_admin_name)
    TextView tvLR;//法人信息
    @BindView(R.id.tv_admin_idnum)
    TextView tvLIDENTITYID;
    @BindView(R.id.tv_admin_post)
    TextView tvLTITLE;
    @BindView(R.id.tv_admin_workTime)
    TextView tvLNX;
    @BindView(R.id.tv_admin_responseName)
    TextView tvCHNM;//负责人信息
    @BindView(R.id.tv_admin_responseIdnum)
    TextView tvCHIDENTITYID;
    @BindView(R.id.tv_admin_responsePost)
    TextView tvCHTITLE;
    @BindView(R.id.tv_admin_responseWorkTime)
    TextView tvCHNX;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * Set once in initView and appended to the query by loadSearchResult, so it must be assigned
     * before the first onResume.
     */
    int unitId;
    @Override
    public int loadView() {
        return R.layout.activity_unit_admin;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位行政人员信息");

        // getExtras() must be non-null here; when the extras hold no "unitId", getInt yields 0 and
        // the request asks for ID=0.
        unitId = getIntent().getExtras().getInt("unitId");
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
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
        // Reloading on each resume refreshes the fields whenever the screen comes back to the
        // foreground, which costs one request per resume.
        loadSearchResult();
    }

    private void loadSearchResult() {
        // The unit id is the only query parameter: with unitId 42 the URL ends in
        // GetPERBASE?ID=42.
        String url = "http://service.example/APIIXH/APP/GetPERBASE?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                try {
                    JSONObject jObject = new JSONObject(response);
                    // A "code" of 0 means no record. Any other value is taken as success, and
                    // "data" must then be an object; otherwise the JSONException below is caught
                    // and no view changes.
                    if (jObject.getInt("code") == 0) {
                        Toast.makeText(UnitAdminActivity.this, "没有记录", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = jObject.getJSONObject("data");
                        // All eight keys are read before any view is set, so one missing key
                        // aborts the whole update.
                        String lr = jsonObject.getString("LR");//法人姓名
                        String lidentityid = jsonObject.getString("LIDENTITYID");//法人身份证号
                        String ltitle = jsonObject.getString("LTITLE");//法人职称
                        String lnx = jsonObject.getString("LNX");//法人工作年限
                        String chnm = jsonObject.getString("CHNM");//负责人姓名
                        String chidentityid = jsonObject.getString("CHIDENTITYID");//负责人身份证号
                        String chtitle = jsonObject.getString("CHTITLE");//负责人职称
                        String chnx = jsonObject.getString("CHNX");//负责人工作年限
                        // Each value is shown after a fixed label; the else branch shows the label
                        // alone.
                        if (lr != null) {
                            tvLR.setText("法人姓名：" + lr.toString());
                        } else {
                            tvLR.setText("法人姓名：");
                        }
                        if (lidentityid != null) {
                            // Masking keeps indices 0–2, puts eight asterisks in place of indices
                            // 3–10 and keeps everything from index 11, so an 18-character value
                            // stays 3 + 8 + 7 = 18 characters long. A value shorter than 18 leaves
                            // this view untouched, so it keeps its earlier text.
                            if (lidentityid.toString().length() >= 18) {
                                String sunString = lidentityid.substring(0, 3) + "********" + lidentityid.substring(11);
                                tvLIDENTITYID.setText("法人身份证号：" + sunString.toString());
                            }
                        } else {
                            tvLIDENTITYID.setText("法人身份证号：");
                        }
                        if (ltitle != null) {
                            tvLTITLE.setText("法人职称：" + ltitle.toString());
                        } else {
                            tvLTITLE.setText("法人职称：");
                        }
                        if (lnx != null) {
                            tvLNX.setText("法人工作年限：" + lnx.toString());
                        } else {
                            tvLNX.setText("法人工作年限：");
                        }
                        if (chnm != null) {
                            tvCHNM.setText("负责人姓名：" + chnm.toString());
                        } else {
                            tvCHNM.setText("负责人姓名：");
                        }
                        if (chidentityid != null) {
                            // Same masking and length rule as the representative's ID number.
                            if (chidentityid.length() >= 18) {
                                String sunString = chidentityid.substring(0, 3) + "********" + chidentityid.substring(11);
                                tvCHIDENTITYID.setText("负责人身份证号：" + sunString.toString());
                            }
                        } else {
                            tvCHIDENTITYID.setText("负责人身份证号：");
                        }
                        if (chtitle != null) {
                            tvCHTITLE.setText("负责人职称：" + chtitle.toString());
                        } else {
                            tvCHTITLE.setText("负责人职称：");
                        }
                        if (chnx != null) {
                            tvCHNX.setText("负责人工作年限：" + chnx.toString());
                        } else {
                            tvCHNX.setText("负责人工作年限：");
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged, and no message is shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // A transport failure shows the same no-record text as an empty result, but it is
                // taken from a string resource here.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }


}
