/*
 * Lists the staff of one unit, ten at a time. initView reads the "unitId" extra, attaches an
 * adapter over a new list, requests page 1 and installs the pull listeners. A load-more gesture
 * advances the page and requests the next ten rows, and the callback hands them to the adapter.
 * Pull-to-refresh only hides its spinner after one second and sends no request.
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
import com.soltaro.a.watercreditplatform.adapter.UnitDefiniteAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitDefiniteBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 具体人员
 */

public class UnitDefiniteActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_definite)
    ListView listView;
    @BindView(R.id.myrefresh_definite)
    MyRefresh myRefresh;
    /**
     * A 1-based page number sent as PAGE. Only the load-more handler increments it, and nothing
     * resets it.
     */
    int page = 1;
    int unitId;
    UnitDefiniteAdapter adapter;
    List<UnitDefiniteBean.DataBean> datas;

    @Override
    public int loadView() {
        return R.layout.activity_unit_definite;
    }

    @Override
    public void initView() {
        tvTitle.setText("具体人员");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        unitId = getIntent().getExtras().getInt("unitId");
        datas = new ArrayList<>();
        adapter = new UnitDefiniteAdapter(this, datas);
        listView.setAdapter(adapter);
        // Loaded once here rather than in onResume, so coming back to this screen does not request
        // page 1 again.
        loadSearchResult();
        setPullListener();
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    private void setPullListener() {
        myRefresh.setOnRefreshListener(() -> {
            // Refresh neither resets page nor clears the list; it only stops the spinner after
            // 1000 ms.
            myRefresh.postDelayed(() -> {
                myRefresh.setRefreshing(false);
            }, 1000);
        });

        myRefresh.setOnLoadListener(() -> {
            // After a 1500 ms delay the page advances and the next request goes out. The loading
            // indicator is cleared at once, before the response arrives. Two gestures from the
            // start request PAGE=2 and then PAGE=3.
            myRefresh.postDelayed(() -> {
                page = page + 1;
                loadSearchResult();

                myRefresh.setLoading(false);
            }, 1500);
        });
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

    private void loadSearchResult() {
        // With unitId 7 and page 2, this builds GetPERINFO?ID=7&PAGE=2&PAGESIZE=10.
        String url = "http://service.example/APIIXH/APP/GetPERINFO?ID=" + unitId + "&PAGE=" + page + "&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                Gson gson = new Gson();
                UnitDefiniteBean unitDefiniteBean = gson.fromJson(response, UnitDefiniteBean.class);
                // The datas field now holds only the page just received, not all rows loaded so
                // far.
                datas = unitDefiniteBean.getData();

                adapter.addAll(datas, false);
                // An empty page still reaches the adapter, then shows the no-record toast, which
                // also happens when paging past the last row.
                if (datas.size() == 0) {
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }
}
