/*
 * Shows one unit's rows from another endpoint, in the same pattern as the evaluation list. The id
 * comes from the launching intent, and an adapter starts on an empty list. Each onResume sends a
 * GET request whose JSON answer Gson turns into UnitGoodBean rows. The rows go to the adapter. A
 * no-record toast marks both an empty answer and a failed request.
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
import com.soltaro.a.watercreditplatform.adapter.UnitGoodAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitGoodBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnitGoodActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_unitgood)
    ListView listView;
    /**
     * 单位Id
     */
    int unitId;
    List<UnitGoodBean.DataBean> datas;

    UnitGoodAdapter adapter;

    @Override
    public int loadView() {
        return R.layout.activity_unit_good;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位良好记录");
        // getExtras() must be non-null; a missing "unitId" reads as 0 and is then sent as ID=0.
        unitId = getIntent().getExtras().getInt("unitId");
        datas = new ArrayList<>();
        adapter = new UnitGoodAdapter(this, datas);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        this.finish();
    }

    /**
     * 监听当前类的对象
     */
    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }

    /**
     * Runs on the first show and again after each return to this screen, and each call starts a
     * new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadSearchResult();
    }

    /**
     * 获取网络数据，填充列表
     */
    private void loadSearchResult() {
        // The id is appended as the ID query parameter of the request.
        String url = "http://api.platform.example/APIIXH/APP/GetUNRW?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                UnitGoodBean bean = new Gson().fromJson(response, UnitGoodBean.class);
                // Replaces the field with the parsed list rather than filling the list the adapter
                // was built with.
                datas = bean.getData();
                // Called even when the list is empty; the answer replaces the rows shown.
                adapter.addAll(datas, true);
                if (datas.size() == 0) {
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // The adapter is left as it was, so rows from an earlier successful load stay on
                // screen.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }

}
