/*
 * Lists units page by page from the GetUNIT endpoint and opens detail screens for a chosen unit.
 * initView builds an empty adapter, requests page 1 and registers pull-to-refresh, while scrolling
 * to the bottom arms a load-more listener that advances the page before requesting again. Each
 * loadSearchResult reads the shared page and flag fields, parses the reply with Gson and hands the
 * rows to UnitSearchAdapter. Buttons inside a row call back into itemClick, which passes that
 * row's ID to the matching detail activity under the "unitId" extra.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.UnitSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitSearchBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnitSearchActivity extends BaseActivity implements UnitSearchAdapter.InnerItemOnclickListener {
    @BindView(R.id.iv_public_left)
    ImageView ivLeft;
    @BindView(R.id.tv_public_title)
    TextView tvTitle;
    @BindView(R.id.list_unit_search)
    ListView listView;
    @BindView(R.id.myrefresh_unitSearch)
    MyRefresh myRefresh;
    int total;
    /**
     * One-based page index sent as PAGE; every request asks for 20 rows, so page 3 asks for the
     * third block of 20.
     */
    int page = 1;
    List<UnitSearchBean.DataBean> datas;
    UnitSearchAdapter adapter;
    UnitSearchBean.DataBean rowsBean;
    private int unitId;
    /**
     * Taken from the "flag" extra and sent unchanged as TYPE; getStringExtra gives null when the
     * extra is absent.
     */
    private String flag;

    @Override
    public int loadView() {
        return R.layout.activity_unit_search;
    }

    @Override
    public void initView() {
        // The dialog stays up until the first request reaches onSuccess or onError, both of which
        // dismiss it.
        loadBaseDialog.show();
        myRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        flag = getIntent().getStringExtra("flag");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位查询");
        datas = new ArrayList<>();
        adapter = new UnitSearchAdapter(this, datas);
        // Clicks on buttons inside a row arrive in itemClick, not in the list's own item listener.
        adapter.setOnInnerItemOnClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {

        });
        //添加上拉加载
        listView.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState){
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
                // True when the last row is on screen, e.g. first 15 + visible 5 == total 20; it
                // also holds for an empty list (0 + 0 == 0) and on every scroll callback while at
                // the bottom.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    loadMoreData();
                }
            }

        });
        loadSearchResult();
        setPullListener();
    }

    /**
     * Only installs MyRefresh's load listener; nothing is fetched until MyRefresh invokes it, and
     * then page advances by one 1500 ms later before the next page is requested.
     */
    private void loadMoreData() {
        myRefresh.setOnLoadListener(() -> {
            myRefresh.postDelayed(() -> {
                page++;
                loadSearchResult();
                // Runs right after loadSearchResult returns, without waiting for its onSuccess.
                myRefresh.setLoading(false);
            }, 1500);
        });
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Pull-to-refresh waits 1000 ms, returns to page 1 and requests it again, so the adapter
     * receives the true flag.
     */
    private void setPullListener() {
        myRefresh.setOnRefreshListener(() -> {
            myRefresh.postDelayed(() -> {
                page = 1;
                loadSearchResult();
                myRefresh.setRefreshing(false);
            }, 1000);
        });
    }

    @OnClick(R.id.iv_public_left)
    public void ToBack(){
        finish();
    }

    private void loadSearchResult() {
        // CHNM is always sent empty; TYPE comes from flag and PAGE from the current page.
        String url = "http://backend.example/APIIXH/APP/GetUNIT?" + "&TYPE=" + flag + "&CHNM=" + "&PAGE=" + page + "&PAGESIZE=20";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) {
                loadBaseDialog.dismiss();
                Gson gson = new Gson();
                UnitSearchBean unitSearchBean = gson.fromJson(json, UnitSearchBean.class);
                // Code 1 counts as success; any other code shows the no-record toast and leaves
                // the list untouched.
                if (unitSearchBean.getCode() == 1){
                    datas = unitSearchBean.getData();
                    // Page 1 passes true and later pages pass false; what the flag does is decided
                    // inside UnitSearchAdapter.addAll.
                    if (page == 1){
                        adapter.addAll(datas, true);
                    } else {
                        adapter.addAll(datas, false);
                    }
                } else {
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // A network failure shows the same no-record message as an unsuccessful code.
                loadBaseDialog.dismiss();
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        page = 1;
    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    @Override
    public void itemClick(View v, int position) {
        // Position indexes the adapter's current rows, and the row's ID becomes the unitId extra
        // for each screen below.
        rowsBean = adapter.getItem(position);
        unitId = rowsBean.getID();
        // Each of the six row buttons maps to one detail activity; any other view id reaches
        // default and opens nothing.
        switch (v.getId()){
            case R.id.rb_unitSearch_item04_01://基本情况
                Intent intent01 = new Intent(UnitSearchActivity.this, UnitBasicActivity.class);
                intent01.putExtra("unitId", unitId);
                startActivity(intent01);
                break;
            case R.id.rb_unitSearch_item04_02://单位情报
                Intent intent02 = new Intent(UnitSearchActivity.this, UnitIntelligenceActivity.class);
                intent02.putExtra("unitId", unitId);
                startActivity(intent02);
                break;
            case R.id.rb_unitSearch_item04_03://单位人员
                Intent intent03 = new Intent(UnitSearchActivity.this, UnitManActivity.class);
                intent03.putExtra("unitId", unitId);
                startActivity(intent03);
                break;
            case R.id.rb_unitSearch_item04_04://主要节水业绩
                Intent intent04 = new Intent(UnitSearchActivity.this, UnitAchieveActivity.class);
                intent04.putExtra("unitId", unitId);
                startActivity(intent04);
                break;
            case R.id.rb_unitSearch_item05_01://信用评价
                Intent intent05 = new Intent(UnitSearchActivity.this, UnitEvaluateActivity.class);
                intent05.putExtra("unitId", unitId);
                startActivity(intent05);
                break;
            case R.id.rb_unitSearch_item05_02://优良信用评级单位
                Intent intent06 = new Intent(UnitSearchActivity.this, UnitGoodActivity.class);
                intent06.putExtra("unitId", unitId);
                startActivity(intent06);
                break;
            default:
                break;
        }
    }
}
