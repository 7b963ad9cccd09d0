/*
 * Shows a paged list of units that match the name passed in the "company" extra. initView sets up
 * the header, list adapter and pull listeners, then fetches page 1. Each pull-up-to-load raises
 * page and fetches the next ten rows, which the adapter appends. Buttons inside each row call back
 * into itemClick, which opens one of six detail screens with that row's ID. The page counter is
 * state shared by the load trigger and the network callbacks, which step it back when a request
 * fails.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitAchieveActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitBasicActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitEvaluateActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitGoodActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitIntelligenceActivity;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitManActivity;
import com.soltaro.a.watercreditplatform.adapter.CompanyDetailAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.CompanySearchDetailBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CompanySearchDetailActivity extends BaseActivity implements CompanyDetailAdapter.InnerItemOnclickListener {
    @BindView(R.id.iv_leftIcon)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_companyDetail)
    ListView listView ;
    @BindView(R.id.myrefresh_companyDetail)
    MyRefresh myRefresh ;
    private int unitId;
    /**
     * One-based index of the last page requested; it is sent as PAGE in the query.
     */
    int page = 1 ;
    String mContent ;
    /**
     * Holds the list from the most recent response; rows reach the screen only through
     * adapter.addAll.
     */
    List<CompanySearchDetailBean.DataBean> datas ;
    CompanyDetailAdapter adapter ;

    @Override
    public int loadView() {
        return R.layout.activity_company_search_detail;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位查询结果");
        // The launching Intent must carry extras with a "company" string, because getExtras() is
        // dereferenced directly.
        mContent = getIntent().getExtras().getString("company");
        datas = new ArrayList<>() ;
        adapter = new CompanyDetailAdapter(CompanySearchDetailActivity.this,datas);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
        });

        // Registers this activity for clicks on buttons inside a row; whole-row clicks are given
        // an empty handler.
        adapter.setOnInnerItemOnClickListener(this);

        // The first request goes out with page still 1, before any pull listener exists.
        loadSearchResult();

        setPullListener();
    }

    @OnClick(R.id.iv_leftIcon)
    public void ToBack(){
        finish();
    }

    private void setPullListener() {
        // Pull-down only hides the spinner after one second; it does not reset page or fetch
        // again.
        myRefresh.setOnRefreshListener(() -> {
            myRefresh.postDelayed(() -> {
                myRefresh.setRefreshing(false);
            }, 1000);
        });
        myRefresh.setOnLoadListener(() -> {
            myRefresh.postDelayed(() -> {
                // The page is advanced before the request, so the callbacks see the new value.
                page ++ ;
                loadSearchResult();
                // Loading is cleared right after the asynchronous call is queued, not when its
                // response arrives.
                myRefresh.setLoading(false);
            }, 1500);
        });
    }

    private void loadSearchResult() {
        // The name is concatenated into the query as is, with a fixed page size of 10, so page 3
        // asks for rows 21 to 30.
        String url = "http://credit-api.example/APIIXH/APP/GetUNITByCHNM?CHNM=" + mContent + "&PAGE=" + page + "&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack(){
            @Override
            public void onSuccess(Call call, String json) {
                CompanySearchDetailBean bean = new Gson().fromJson(json, CompanySearchDetailBean.class);
                // Each response replaces the datas field rather than extending it; appending is
                // left to the adapter.
                datas = bean.getData();
                if(datas != null){
                    if(datas.size() != 0){
                        // A non-empty page is appended; an empty or null page only shows the
                        // no-record toast, and page stays advanced.
                        adapter.addAll(datas,false);
                    }else {
                        ToastUtils.makeToast(getString(R.string.toast_no_record));
                    }
                }else {
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // A failed load rolls page back so the next pull asks for the same page again;
                // page 1 is never decremented below 1.
                if (page > 1) {
                    page -- ;
                }
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    /**
     * 单位详情单击事件
     * @param view
     * @param position
     */
    @Override
    public void itemClick(View view, int position) {
        // The position indexes the adapter's accumulated rows, so the ID belongs to the row whose
        // button was tapped.
        int id = adapter.getItem(position).getID() ;
        // Each button ID maps to one detail screen, and every screen receives the ID under
        // "unitId"; an unmatched view ID does nothing.
        switch (view.getId()){
            case R.id.rb_companySearch_item04_01: //基本
                Intent basicItent = new Intent(CompanySearchDetailActivity.this, UnitBasicActivity.class);
                basicItent.putExtra("unitId",id);
                startActivity(basicItent);
                break ;
            case R.id.rb_companySearch_item04_02: //资质
                Intent commonIntent = new Intent(CompanySearchDetailActivity.this, UnitIntelligenceActivity.class);
                commonIntent.putExtra("unitId",id);
                startActivity(commonIntent);
                break ;
            case R.id.rb_companySearch_item04_03: //人员
                Intent manIntent = new Intent(CompanySearchDetailActivity.this, UnitManActivity.class);
                manIntent.putExtra("unitId",id);
                startActivity(manIntent);
                break ;
            case R.id.rb_companySearch_item04_04: //业绩
                Intent achieveIntent = new Intent(CompanySearchDetailActivity.this, UnitAchieveActivity.class);
                achieveIntent.putExtra("unitId",id);
                startActivity(achieveIntent);
                break ;
            case R.id.rb_companySearch_item05_01: //评价
                Intent evaluateIntent = new Intent(CompanySearchDetailActivity.this, UnitEvaluateActivity.class);
                evaluateIntent.putExtra("unitId",id);
                startActivity(evaluateIntent);
                break ;
            case R.id.rb_companySearch_item05_02: //良好
                Intent goodIntent = new Intent(CompanySearchDetailActivity.this, UnitGoodActivity.class);
                goodIntent.putExtra("unitId",id);
                startActivity(goodIntent);
                break ;

        }
    }
}
