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

public class BlackListDetailActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bundle.getInt yields 0 when the extra is absent, in which case the request asks for ID 0.
     */
    int unitId;
    @BindView(R.id.tv_blackdetail_company)
    TextView tvUNITNAME;
    @BindView(R.id.tv_blackdetail_because)
    TextView tvBDESC;
    @BindView(R.id.tv_blackdetail_gist)
    TextView tvTEXTID;
    @BindView(R.id.tv_blackdetail_date)
    TextView tvDTIME;
    @BindView(R.id.tv_blackdetail_validity)
    TextView tvVTIME;
    @Override
    public int loadView() {
        return R.layout.activity_black_list_detail;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("黑名单详情");
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with at least the ID.
        unitId = getIntent().getExtras().getInt("blackListID");
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen comes to the foreground, so the fields follow the current
        // server record.
        loadSearchResult();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }
    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    private void loadSearchResult() {
        String url = "http://credit-platform.example/APIIXH/APP/GetBLACKUNITByID?ID="+unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                try {
                    // Expects a top-level object whose data object holds UNITNAME, BDESC, TEXTID,
                    // DTIME and VTIME.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject object = jsonObject.getJSONObject("data");
                    // getString throws JSONException when a key is missing. One absent field
                    // therefore skips all five setText calls and leaves every view with its layout
                    // text.
                    String unitName = object.getString("UNITNAME");
                    String bdesc = object.getString("BDESC");
                    String textId = object.getString("TEXTID");
                    String dtime = object.getString("DTIME");
                    String vtime = object.getString("VTIME");
                    if (unitName != null) {
                        tvUNITNAME.setText("单位名称："+unitName.toString());
                    }
                    if (bdesc != null) {
                        tvBDESC.setText("严重失信行为描述："+bdesc.toString());
                    }
                    if (textId != null) {
                        tvTEXTID.setText("文件依据："+textId.toString());
                    }
                    if (dtime!= null) {
                        tvDTIME.setText("公告时间："+dtime.toString());
                    }
                    if (vtime != null) {
                        tvVTIME.setText("公告有效期："+vtime.toString());
                    }
                } catch (JSONException e) {
                    // A malformed body only logs a stack trace, and no message is shown to the
                    // user.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, IOException e) {
                // Any network failure shows the same toast, and the views keep whatever text they
                // had.
                Toast.makeText(BlackListDetailActivity.this, "没有信息", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
