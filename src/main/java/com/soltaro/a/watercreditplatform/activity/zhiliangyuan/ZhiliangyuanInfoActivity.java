/*
 * Shows a personal-management screen whose five rows each open another screen, plus a status label
 * filled from the server. Each time the screen resumes, it picks a user ID and posts it to a check
 * endpoint; the response's msg text becomes the label. The ID comes from the first record returned
 * by the local database query, or else from the integer preference "RID". If neither gives an ID,
 * no request is sent and the label keeps its current text. onResume relies on initData having
 * already created dbUtil.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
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
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiliangyuanInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.ll_zhiliangyuan_infoAmend)
    LinearLayout llInfoAment;
    @BindView(R.id.ll_zhiliangyuaninfo_sub)
    LinearLayout llOperationSub;
    @BindView(R.id.ll_zhiliangyuaninfo_fistSub)
    LinearLayout llFirstSub;
    @BindView(R.id.ll_zhiliangyuaninfo_ContinueSub)
    LinearLayout llContinueSub;
    @BindView(R.id.ll_zhiliangyuaninfo_ChangeSub)
    LinearLayout llChangeSub;
    @BindView(R.id.tv_zhiliangyuanInfo_state)
    TextView tvZLYState;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_info;
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void initView() {
        textView.setText("个人管理");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setOnListener() {
        llInfoAment.setOnClickListener(this);
        llOperationSub.setOnClickListener(this);
        llFirstSub.setOnClickListener(this);
        llContinueSub.setOnClickListener(this);
        llChangeSub.setOnClickListener(this);
    }

    /**
     * Created in initData and read on every onResume to find the stored user record.
     */
    private DBUtil dbUtil;

    @Override
    public void initData() {
        dbUtil =new DBUtil(ZhiliangyuanInfoActivity.this);
    }

    /**
     * Wired by the generated view binding through a debouncing click listener, so rapid repeated
     * taps on the back arrow call finish once.
     */
    @OnClick(R.id.leftIV)
    public void jumpToBack(){
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to exactly one target screen; a click from any other view falls through
        // and does nothing.
        switch (v.getId()){
            case R.id.ll_zhiliangyuan_infoAmend:
                startActivity(ZhiliangyuanAmendActivity.class);
                break;
            case R.id.ll_zhiliangyuaninfo_sub:
                startActivity(ZhiliangyuanOperSubActivity.class);
                break;
            case R.id.ll_zhiliangyuaninfo_fistSub:
                startActivity(ZhiliangyuanFirstSubActivity.class);
                break;
            case R.id.ll_zhiliangyuaninfo_ContinueSub:
                startActivity(ZhiliangyuanContinueSubActivity.class);
                break;
            case R.id.ll_zhiliangyuaninfo_ChangeSub:
                startActivity(ZhiliangyuanChangeSubActivity.class);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored user record wins; its ID is used. RID is read only when the query is empty, and
        // its default 0 stands for no saved ID. For example, RID 0 sends nothing, while RID 15
        // sends "15".
        if(dbUtil.query().size()!=0){
            loadCurrentState(((UserInfoBean) dbUtil.query().get(0)).getID());
        }else if(SharedPreferencesHelper.getPrefInt(this,"RID",0)!=0){
            loadCurrentState(String.valueOf(SharedPreferencesHelper.getPrefInt(this,"RID",0)));
        }
    }

    private void loadCurrentState(String idd) {
        // Sends idd under the key "ID"; the callback runs later and updates tvZLYState with the
        // reply.
        NetworkUtils.getInstance().post("http://api.example/APIIXH/APP/CHECK_IREG",new CustomCallBack(){
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // getInt throws JSONException when code is absent or not a number, which stops the
                // callback before the label is changed.
                jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                tvZLYState.setText(msg.trim());
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        },"ID",idd);
    }
}
