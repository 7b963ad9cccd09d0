/*
 * Lists standards whose name matches a search term, ten per request, and opens the
 * table-of-contents screen for the chosen standard. The term arrives through onNotifyThisClass,
 * which stores it and starts loadData. getObservalbe sends the term with the page number, the
 * stored user id and a key. Each page's results are appended to datas and the adapter receives the
 * whole list; pull-to-refresh goes back to page 1, and pulling up moves to the next page.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.CountryNormAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.CountryNormBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaterSearchResultActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.RecyclerView_waterSearchResult)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_stateful)
    StatefulLayout ll_stateful;
    CountryNormAdapter countryNormAdapter;
    //页码
    private int page = 1;
    private boolean isRefresh = false;
    List<CountryNormBean.DataBean> datas;
    /**
     * Stays null until an event delivers the search term.
     */
    private String normName;

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
        // The searchNorm value of the event becomes the term for this request and for every later
        // page or refresh.
        normName = (String) eventMessage.getData("searchNorm");
        loadData();
    }

    //初始化view
    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("标准查询结果");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2
                , getResources().getColor(R.color.viewfinder_frame)));
        countryNormAdapter = new CountryNormAdapter(this);
        recyclerView.setAdapter(countryNormAdapter);
        countryNormAdapter.openLoadAnimation();
        countryNormAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An entry has no file when BZURL is null, blank, or the literal text "null"; such a
            // tap only shows a toast.
            if (datas.get(position).getBZURL() == null || datas.get(position).getBZURL().toString().trim().length() == 0 || datas.get(position).getBZURL().toString().equals("null")) {
                //提示暂未上传文件
                Toast.makeText(WaterSearchResultActivity.this, "暂无文件", Toast.LENGTH_SHORT).show();
            }else {
                //跳转书籍目录界面
                Bundle bundle = new Bundle();
                bundle.putString("bookName", datas.get(position).getBZNAME());
                bundle.putString("bookId",datas.get(position).getID()+"");
                bundle.putString("bookType",datas.get(position).getIsSLBZORAQBZ()+"");
                // LoPath is the app's external files directory.
                bundle.putString("LoPath",getApplicationContext().getExternalFilesDir(null).toString());
                // openCharge is true when isPurchased is 0, which tells NormListActivity that the
                // book has not been bought.
                bundle.putBoolean("openCharge",datas.get(position).getIsPurchased() == 0);
                bundle.putString("userId",SharedPreferencesHelper.getPrefInt(this, "USERID" , -1) + "");
                bundle.putFloat("Bookprice",datas.get(position).getMONEY());
                // BZURL is relative, so the server root is put in front of it to form the full
                // file path.
                bundle.putString("path","http://203.0.113.10" + datas.get(position).getBZURL());
                openActivity(NormListActivity.class, bundle);
            }
        });
    }

    @Override
    public void setOnListener() {
        //上拉下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before loadData, which sends it as PageIndex.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重新请求时清除数据
                datas.clear();
                isRefresh = true;
                page = 1;
                //开始获取数据
                loadData();
            }
        });

    }

    @Override
    public void initData() {
        //初始化数据
        datas = new ArrayList<>();
    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    /**
     * The loading state is shown only for page 1, so the rows already listed stay on screen while
     * a further page loads.
     */
    final void loadData() {
        if(page==1){
            ll_stateful.showLoading();
        }
        getObservalbe().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    LogUtils.logE("TAG+searchResult", bean.getData().toString());
                    for (CountryNormBean.DataBean data : bean.getData()) {
                        datas.add(data);
                    }
                    // The adapter only receives the list when it has rows; an empty result shows
                    // the no-record toast, and the check below then shows the empty state.
                    if (datas != null && datas.size() > 0) {
                        countryNormAdapter.replaceData(datas);
                    } else {
                        ToastUtils.makeToast(getString(R.string.toast_no_record));
                    }
                    if(datas.size()==0){
                        ll_stateful.showEmpty();
                    }else{
                        ll_stateful.showContent();
                    }
                }, throwable -> {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    ll_stateful.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                });
    }

    private Observable<CountryNormBean> getObservalbe() {
        // normName may still be null here if no search event has arrived yet. UserId is "-1" when
        // no user is stored, and KEY comes from NetworkUtils.getKeyPaw1 with
        // "GetSLBZInfoByBZName".
        HashMap<String,String> map = new HashMap<>();
        map.put("BZNAME",normName);
        map.put("PageIndex", "" + page);
        map.put("PageSize", "10");
        map.put("UserId", SharedPreferencesHelper.getPrefInt(this, "USERID", -1) + "");
        map.put("KEY",NetworkUtils.getKeyPaw1("GetSLBZInfoByBZName"));
        return NetWorkRetrofitUtil.getNewsApi().getNormFromName(map);
    }

    @Override
    public int loadView() {
        return R.layout.activity_water_search_result;
    }
}
