/*
 * Lists the records returned for one unit. initView reads the unit id and attaches an adapter over
 * an empty list to the ListView. Every onResume fetches the rows again over HTTP. Gson parses the
 * JSON answer and the rows go to the adapter. A no-record toast appears when the answer holds no
 * rows or the request fails.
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
import com.soltaro.a.watercreditplatform.adapter.UnitEvaluateAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitEvaluateBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnitEvaluateActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_unitEvaluate)
    ListView listView;
    /**
     * 单位Id
     */
    int unitId;
    /**
     * Refers to the empty list given to the adapter until the first answer arrives, then to each
     * newly parsed list.
     */
    List<UnitEvaluateBean.DataBean> datas;
    UnitEvaluateAdapter adapter;

    @Override
    public int loadView() {
        return R.layout.activity_unit_evaluate;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位评价记录");
        unitId = getIntent().getExtras().getInt("unitId");
        datas = new ArrayList<>();
        adapter = new UnitEvaluateAdapter(this, datas);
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
     * Reloads on every resume, so returning to this screen refreshes the rows. It relies on
     * initView having set unitId and adapter first.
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
        // The unit id is appended as the ID query parameter; nothing else is sent with the
        // request.
        String url = "http://api.platform.example/APIIXH/APP/GetJUDGE?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                UnitEvaluateBean bean = new Gson().fromJson(response, UnitEvaluateBean.class);
                datas = bean.getData();
                // The adapter is updated before the empty check, so an empty answer still goes
                // through addAll and then also shows the toast.
                adapter.addAll(datas, true);
                if (datas.size() == 0) {
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // A failed request shows the same toast as an empty answer and leaves the adapter
                // untouched.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }

}
