/*
 * Shows one unit's detail records in a ListView, loaded in pages of 10, with pull-to-refresh and
 * load-more through MyRefresh. The page field is shared state. The refresh path sets it to 1, the
 * load-more path increments it, and each request reads it twice: once when building the URL and
 * again when its response arrives. Each response is parsed with Gson and passed to the adapter,
 * with the flag true only while page is 1. An empty page shows the no-record toast.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.UnitDefiniteAdapter;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.bean.UnitDefiniteBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnitMan3Fragment extends LazyLoadingFragment {
    @BindView(R.id.list_definite)
    ListView listView;
    @BindView(R.id.myrefresh_definite)
    MyRefresh myRefresh;
    List<UnitDefiniteBean.DataBean> datas;
    UnitDefiniteAdapter adapter;
    /**
     * One-based page number for the next request; starts at 1 for the first load.
     */
    int page = 1;
    int unitId;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_unit_man3;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unitId = getActivity().getIntent().getExtras().getInt("unitId");
        datas = new ArrayList<>();
        adapter = new UnitDefiniteAdapter(getActivity(), datas);
        listView.setAdapter(adapter);
        // The refresh listener is registered once here. The load-more listener is registered from
        // the scroll callback below.
        setPullListener();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible. For example, first visible 5 with 5 visible
                // rows and 10 in total gives 10 == 10. It is also true for an empty list (0+0 ==
                // 0) and whenever all rows fit on screen. onScroll fires repeatedly, so
                // loadMoreData may run many times; each call sets the same listener again.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    loadMoreData();
                }
            }
        });
    }

    @Override
    protected boolean onFirstVisibleToUser() {
        loadBaseDialog.show();
        loadSearchResult();
        return true;
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    private void loadMoreData() {
        //加载更多监听
        myRefresh.setOnLoadListener(() -> myRefresh.postDelayed(() -> {
            page++;
            loadSearchResult();
            myRefresh.setLoading(false);
        }, 1500L));
    }

    private void setPullListener() {
        //下拉刷新监听
        myRefresh.setOnRefreshListener(() -> myRefresh.postDelayed(() -> {
            page = 1;
            loadSearchResult();
            myRefresh.setRefreshing(false);
        }, 1000L));
    }

    private void loadSearchResult() {
        // With unitId 42 and page 3, the query carries ID=42, PAGE=3 and PAGESIZE=10.
        String url = "http://api.example/APIIXH/APP/GetPERINFO?ID=" + unitId + "&PAGE=" + page + "&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                loadBaseDialog.dismiss();
                Gson gson = new Gson();
                UnitDefiniteBean unitDefiniteBean = gson.fromJson(response, UnitDefiniteBean.class);
                datas = unitDefiniteBean.getData();
                // The flag is read from the page field when the response arrives, not from the
                // value used for the URL.
                adapter.addAll(datas, page == 1);
                // The toast also appears when a later page comes back empty, after the empty list
                // is passed to the adapter.
                if (datas.size() == 0){
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                }

            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("网络请求失败");
            }
        });
    }
}
