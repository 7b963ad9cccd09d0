/*
 * Shows a paged, pull-to-refresh list of safety standards fetched from a remote service and opens
 * a chosen entry's document in NormListActivity. initData creates an empty datas list and loads
 * page 1. The refresh layout's callbacks then move the shared page counter and call loadData,
 * which appends each fetched page to datas and redisplays the whole list. The stateful layout
 * switches between loading, empty, content and error views according to the outcome, and the error
 * view retries the same page. Item clicks read datas by position, so it must mirror what the
 * adapter shows.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.CountryNormAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.CountryNormBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WaterSecurityActivity extends BaseActivity {
    @BindView(R.id.iv_back_in_toolbar)
    ImageView ivLeft;
    @BindView(R.id.tv_title_in_toolbar)
    TextView tvTitle;
    @BindView(R.id.ll_toolbar_layout)
    LinearLayout llToolbar;
    private LayoutInflater inflater;
    private String[] strgroupClasss;
    @BindView(R.id.RecyclerView_groupNorm)
    RecyclerView recyclerView;
    /**
     * Accumulates every page fetched since the last refresh, and the adapter is refilled from it
     * after each successful load.
     */
    List<CountryNormBean.DataBean> datas;
    CountryNormAdapter countryNormAdapter;
    View view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_stateful)
    StatefulLayout ll_stateful;
    /**
     * Page index starting at 1 and sent as PageIndex; load-more raises it and refresh resets it.
     */
    private int page=1;
    @Override
    protected void onNotifyThisClass(EventMessage event) {}
    @Override
    public int loadView() { return R.layout.activity_security_norm;
    }

    @Override
    public void initView() {
        tvTitle.setText("安全标准");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);

        LinearLayoutManager manager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 2, this.getResources().getColor(R.color.viewfinder_frame)));
        countryNormAdapter=new CountryNormAdapter(WaterSecurityActivity.this);
        recyclerView.setAdapter(countryNormAdapter);
        countryNormAdapter.openLoadAnimation();
    }

    @Override
    public void setOnListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is made. A failed load-more therefore
                // leaves it pointing at the page that failed, and the error view's retry requests
                // that page again.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                // Both lists are emptied before reloading, so page 1 replaces the old rows instead
                // of being appended to them.
                datas.clear();
                countryNormAdapter.getData().clear();
                loadData();
            }
        });
        //item点击
        countryNormAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Ignores taps while no rows are loaded.
            if(datas==null||datas.size()==0){
                return;
            }

            // A missing, blank or literal "null" URL means the standard has no document, so a
            // short toast is shown instead of opening the reader.
            if(datas.get(i).getBZURL()==null||
                    datas.get(i).getBZURL().toString().trim().length()==0
                    ||datas.get(i).getBZURL().toString().equals("null")){
                Toast.makeText(WaterSecurityActivity.this,"暂无文件",Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle=new Bundle();
            bundle.putString("bookName",datas.get(i).getBZNAME());
            // Numeric ids are passed as strings by concatenating them with "".
            bundle.putString("bookId",""+datas.get(i).getID());//书籍id
            bundle.putString("bookType",""+datas.get(i).getIsSLBZORAQBZ());
            bundle.putString("LoPath",getApplicationContext().getExternalFilesDir(null).toString());
            // openCharge is true only when IsPurchased is 0; any other value gives false.
            bundle.putBoolean("openCharge",datas.get(i).getIsPurchased()==0?true:false);
            // Falls back to -1 when no USERID is stored.
            bundle.putString("userId",""+ SharedPreferencesHelper.getPrefInt(WaterSecurityActivity.this,"USERID",-1));//用户id
            bundle.putFloat("Bookprice",datas.get(i).getMONEY());
            // The document path is the entry's relative BZURL appended to a fixed host prefix.
            bundle.putString("path","http://203.0.113.10"+datas.get(i).getBZURL());
            openActivity(NormListActivity.class,bundle);
        });
    }

    @Override
    public void initData() {
        datas=new ArrayList<>();
        strgroupClasss = this.getResources().getStringArray(R.array.groupNorm);
        loadData();

    }

    //返回页面
    @OnClick(R.id.iv_back_in_toolbar)
    public void Onfinish(){
        finish();
    }

    final void loadData(){
        // Only the first page swaps the list for the loading view; load-more keeps the current
        // rows visible.
        if(page==1){
            ll_stateful.showLoading();
        }
        Observable<CountryNormBean> observable=getObservalbe();
        // The request runs on an IO thread, and its result is delivered on the main thread, where
        // the views may be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(run->{
                    // Both indicators are finished because this callback does not know whether a
                    // refresh or a load-more started the request.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // For example, if page 1 and page 2 each return 20 rows, datas holds 40 and
                    // the adapter is refilled with all 40.
                    for (CountryNormBean.DataBean datite:run.getData()){
                        datas.add(datite);
                    }
                    if(datas!=null&&datas.size()>0) {
                        countryNormAdapter.replaceData(datas);
                    }else {
                        countryNormAdapter.replaceData(datas);
                    }

                    // The list is empty only when no page since the last refresh has returned any
                    // rows.
                    if (datas.size()==0) {
                        ll_stateful.showEmpty();
                    }else {
                        ll_stateful.showContent();
                    }
                },throwable -> {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Retry calls loadData with the unchanged page value.
                    ll_stateful.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                    Log.e("error",""+throwable.getMessage());
                });
    }

    private Observable<CountryNormBean> getObservalbe(){
        Map<String,String>map=new LinkedHashMap<>();
        map.put("PageIndex",""+page);
        // Each request asks for 20 rows per page.
        map.put("PageSize","20");
        map.put("UserId",""+SharedPreferencesHelper.getPrefInt(WaterSecurityActivity.this,"USERID",-1));
        map.put("namev","");
        // KEY is computed by NetworkUtils.getKeyPaw1 from the service name.
        map.put("KEY", NetworkUtils.getKeyPaw1("GetSAFESCBASEInfoByBZ"));
        return NetWorkRetrofitUtil.getNewsApi().getSecurityNorm(map);
    }

}
