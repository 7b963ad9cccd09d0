/*
 * Shows a second variant of the unit record. initData reads usName from the launching intent, and
 * getData posts it as UNSTID to the GetBBASE endpoint. A reply with code 1 switches the stateful
 * layout to content and copies fixed keys of the data object into text views; unlike the other
 * variant, there is no table or popup. Any other code, or a network failure, goes through
 * showError, whose retry calls getData again. Three header rows toggle their ExpandableLayout and
 * rotate their arrow through the shared onClick.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Quality_1_Activity_zbdl extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.lljyms)
    LinearLayout lljyms;
    @BindView(R.id.expanJYMS)
    ExpandableLayout expanJYMS;
    @BindView(R.id.lljynx)
    LinearLayout lljynx;
    @BindView(R.id.expadjynx)
    ExpandableLayout expadjynx;
    @BindView(R.id.llrysz)
    LinearLayout llrysz;
    @BindView(R.id.expandrysz)
    ExpandableLayout expandrysz;

    @BindView(R.id.ivjygm)
    ImageView ivjygm;
    @BindView(R.id.ivjynx)
    ImageView ivjynx;
    @BindView(R.id.ivrysz)
    ImageView ivrysz;

    @BindView(R.id.tvCHNM)
    TextView tvCHNM;
    @BindView(R.id.tvUNSTID)
    TextView tvUNSTID;
    /**
     * Despite its id, this view displays the BMONEY value from the reply.
     */
    @BindView(R.id.tvNCZH)
    TextView tvNCZH;

    /**
     * initData puts this into its loading state, and the reply moves it to content or to error.
     */
    @BindView(R.id.sfView)
    StatefulLayout statefulLayout;

    @BindView(R.id.tvPRJNUM)
    TextView tvPRJNUM;

    @BindView(R.id.tvFTIME)
    TextView tvFTIME;
    @BindView(R.id.tvNX)
    TextView tvNX;
    @BindView(R.id.tvTECH_NAME)
    TextView tvTECH_NAME;
    @BindView(R.id.tvTECH_TITLE)
    TextView tvTECH_TITLE;
    @BindView(R.id.tvTECH_CERT)
    TextView tvTECH_CERT;
    @BindView(R.id.tvTECH_NX)
    TextView tvTECH_NX;

    @BindView(R.id.tvPNUM1)
    TextView tvPNUM1;
    @BindView(R.id.tvPNUM2)
    TextView tvPNUM2;
    @BindView(R.id.tvPNUM3)
    TextView tvPNUM3;
    @BindView(R.id.tvPNUM4)
    TextView tvPNUM4;

    private String tName;
    /**
     * This is the unit id sent with every request; it is set in initData before the first getData
     * and reused by each retry.
     */
    private String usName;

    @Override
    public int loadView() {
        return R.layout.activity_quality_1_zbdl;
    }

    @Override
    public void initView() {
        textView.setText("综合素质");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        lljyms.setOnClickListener(this);
        lljynx.setOnClickListener(this);
        llrysz.setOnClickListener(this);

    }

    @OnClick(R.id.leftIV)
    public void finishIt() {
        finish();
    }

    @Override
    public void setOnListener() {

    }

    /**
     * The launching intent must carry extras. Loading is shown only before the first request, not
     * on retries.
     */
    @Override
    public void initData() {
        statefulLayout.showLoading();
        usName = getIntent().getExtras().getString("usName");
        tName = getIntent().getExtras().getString("tName");
        getData();
    }

    private void getData() {
        // The pair UNSTID and usName is passed to post; the callback then picks the content or
        // error view.
        NetworkUtils.getInstance().post("http://api.example/APIIXH/JG/GetBBASE", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                JSONObject jsonObject = new JSONObject(s);
                // Only code 1 counts as success; any other value shows the error view and fills
                // nothing.
                if (jsonObject.getInt("code") == 1) {
                    JSONObject obj = jsonObject.getJSONObject("data");
                    if (obj != null) {
                        statefulLayout.showContent();

                        tvCHNM.setText(obj.getString("CHNM"));
                        tvUNSTID.setText(obj.getString("UNSTID"));

                        // The BMONEY key is written into tvNCZH; see the field note above.
                        tvNCZH.setText(obj.getString("BMONEY"));
                        tvPRJNUM.setText(obj.getString("PRJNUM"));

                        // A missing key anywhere in this block throws JSONException after
                        // showContent has already run. The views filled before it keep their new
                        // text, and the later ones are not set by this reply.
                        tvFTIME.setText(obj.getString("FTIME"));
                        tvNX.setText(obj.getString("NX"));
                        tvTECH_NAME.setText(obj.getString("TECH_NAME"));
                        tvTECH_TITLE.setText(obj.getString("TECH_TITLE"));
                        tvTECH_CERT.setText(obj.getString("TECH_CERT"));
                        tvTECH_NX.setText(obj.getString("TECH_NX"));
                        tvPNUM1.setText(obj.getString("PNUM1"));
                        tvPNUM2.setText(obj.getString("PNUM2"));
                        tvPNUM3.setText(obj.getString("PNUM3"));
                        tvPNUM4.setText(obj.getString("PNUM4"));
                    } else {
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                showError();
            }
        }, "UNSTID", usName);
    }

    /**
     * Swaps the content for the error view, whose retry reruns getData, and shows a "server error,
     * please retry" toast.
     */
    private void showError() {
        statefulLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        ToastUtils.makeToast("服务器异常 请重试");
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    /**
     * The angle comes from the state before toggle: state 0 sets 360 and any other state sets 180,
     * then the layout flips.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lljyms:
                ivjygm.setRotation(expanJYMS.getState() == 0 ? 360 : 180);
                expanJYMS.toggle();
                break;
            case R.id.lljynx:
                ivjynx.setRotation(expadjynx.getState() == 0 ? 360 : 180);
                expadjynx.toggle();
                break;
            case R.id.llrysz:
                ivrysz.setRotation(expandrysz.getState() == 0 ? 360 : 180);
                expandrysz.toggle();
                break;

        }
    }

}
