/*
 * Shows the technical staff records of one unit, identified by the int "unitId" extra read in
 * initView. initView must run before onResume's request, since loadSearchResult builds its URL
 * from unitId and fills the adapter created there. The list is fetched again on every onResume, so
 * returning to this screen reloads it.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.UnitTechAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitTechBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnitTechActivity extends BaseActivity {
    @BindView(R.id.iv_public_left)
    ImageView ivLeft;
    @BindView(R.id.tv_public_title)
    TextView tvTitle;
    @BindView(R.id.list_unitTech)
    ListView listView;
    List<UnitTechBean.DataBean> datas;
    UnitTechAdapter adapter;
    /**
     * Read from the Intent's extras; Bundle.getInt yields 0 when the key is absent, and
     * getExtras() must not be null.
     */
    int unitId;

    @Override
    public int loadView() {
        return R.layout.activity_unit_tech;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位技术负责人信息");
        unitId = getIntent().getExtras().getInt("unitId");
        datas = new ArrayList<>();
        adapter = new UnitTechAdapter(this, datas);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    @OnClick(R.id.iv_public_left)
    public void ToBack(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after each return from another screen.
        loadSearchResult();
    }

    private void loadSearchResult() {
        String url = "http://backend.example/APIIXH/APP/GetPERTECH?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) {
                Gson gson = new Gson();
                // No result code is checked here, unlike the unit search, and the rows always go
                // to addAll with the true flag.
                UnitTechBean unitTechBean = gson.fromJson(json, UnitTechBean.class);
                datas = unitTechBean.getData();
                adapter.addAll(datas, true);
            }

            @Override
            public void onError(Call call, IOException e) {
                // Failures only toast; the list keeps whatever it last showed.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }
}
