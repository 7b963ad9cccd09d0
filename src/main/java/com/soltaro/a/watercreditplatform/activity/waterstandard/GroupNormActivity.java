/*
 * Shows a paged, pull-to-refresh list of standards of one fixed BZTYPE, filtered by a category
 * picked from a popup, and opens NormListActivity for an entry that has a file. Each fetch goes
 * through loadData, which builds request parameters in getObservalbe from the popup button's text
 * and the current page, runs the call on an IO thread and appends the results to datas on the main
 * thread. The refresh listener, the category popup and the error view's retry all reset or advance
 * page and then call loadData. The shared state is page plus the accumulated datas list, which the
 * adapter always receives in full.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.CountryNormAdapter;
import com.soltaro.a.watercreditplatform.adapter.PopupAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.CountryNormBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.PopupButton;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 团体标准
 */
public class GroupNormActivity extends BaseActivity {

    private boolean isRefresh = false;
    /**
     * One-based page index sent as PageIndex; load-more raises it, while pull-to-refresh and a new
     * category reset it to 1.
     */
    private int page = 1;
    CountryNormAdapter countryNormAdapter;
    @BindView(R.id.popButton_groupNorm)
    PopupButton pbGroupNorm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_toolbar_layout)
    LinearLayout llToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.RecyclerView_groupNorm)
    RecyclerView recyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout ll_stateful;
    /**
     * Rows from every page fetched so far, in order; each response is appended rather than
     * replacing the list, so it must be cleared before page 1 is fetched again.
     */
    List<CountryNormBean.DataBean> datas;

    private LayoutInflater inflater;
    View popupView;
    /**
     * Category labels from the groupNorm string array, filled in initData and indexed by the
     * clicked popup row.
     */
    private String [] strgroupClasss;

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_group_norm;
    }

    @Override
    public void initView() {
        tvTitle.setText("团体标准");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.viewfinder_frame)));
        countryNormAdapter = new CountryNormAdapter(this);
        recyclerView.setAdapter(countryNormAdapter);
        countryNormAdapter.openLoadAnimation();
        choiceGroupClass();

    }

    //选择团体标准分类
    private void choiceGroupClass(){
        inflater = LayoutInflater.from(this);
        popupView = inflater.inflate(R.layout.popup, null);
        final ListView listView1 = (ListView) popupView.findViewById(R.id.lv);
        final PopupAdapter adapter1 = new PopupAdapter(this, R.layout.popup_item, strgroupClasss, R.drawable.normal, R.drawable.press);
        listView1.setAdapter(adapter1);
        listView1.setOnItemClickListener((parent, view, position, id) -> {
            adapter1.setPressPostion(position);
            adapter1.notifyDataSetChanged();
            pbGroupNorm.setText(strgroupClasss[position]);//显示选择结果
            pbGroupNorm.hidePopup();
            if (datas != null && datas.size() != 0) {
                datas.clear();
            }
            page = 1;
            loadData();
        });
        pbGroupNorm.setPopupView(popupView);
    }

    @Override
    public void setOnListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Going from page 1 to page 2 sends PageIndex "2", and with PageSize "10" that
                // asks for rows 11 to 20, which are appended below the existing ten.
                page++;
                loadData();
            }

            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying first matters because the page-1 response is appended to whatever datas
                // still holds.
                datas.clear();
                isRefresh = true;
                page = 1;
                loadData();
            }
        });
        countryNormAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (datas == null || datas.size() == 0) {
                return;
            }
            // The entry counts as having no file when the row is null or its BZURL is null, blank,
            // or literally the text "null"; in each of those cases only a toast is shown.
            if (datas.get(position) == null || datas.get(position).getBZURL() == null || datas.get(position).getBZURL().toString().trim().length() == 0 || datas.get(position).getBZURL().toString().equals("null")) {
                Toast.makeText(this, "暂无文件", Toast.LENGTH_SHORT).show();
            } else {
                //标准库列表下面依次是（必须的）：书名
                Bundle bundle = new Bundle();
                bundle.putString("bookName", datas.get(position).getBZNAME());
                bundle.putString("bookId", "" + datas.get(position).getID());
                bundle.putString("bookType", "" + datas.get(position).getIsSLBZORAQBZ());
                // The app's external files directory is passed as the local path for the book;
                // getExternalFilesDir can return null when external storage is unavailable.
                bundle.putString("LoPath", getApplicationContext().getExternalFilesDir(null).toString());
                // An IsPurchased value of 0 sets openCharge to true; any other value sets it to
                // false.
                if (datas.get(position).getIsPurchased() == 0) {
                    bundle.putBoolean("openCharge", true);
                } else {
                    bundle.putBoolean("openCharge", false);
                }
                bundle.putString("userId", "" + SharedPreferencesHelper.getPrefInt(this, "USERID", -1));
                bundle.putFloat("Bookprice", datas.get(position).getMONEY());
                // The download path is a fixed host prefix joined directly to BZURL, so BZURL is
                // expected to start with its own leading slash.
                bundle.putString("path", "http://203.0.113.10" + datas.get(position).getBZURL());
                openActivity(NormListActivity.class, bundle);
            }
        });
    }


    @Override
    public void initData() {
        // The list is created here before the first fetch, because the success handler and the
        // refresh listener write into it.
        datas = new ArrayList<>();
        strgroupClasss = getResources().getStringArray(R.array.groupNorm);
        loadData();
    }

    @OnClick(R.id.iv_left)
    public void Onfinish() {
        finish();
    }

    final void loadData() {
        // The full-screen loading state is shown only for page 1, so a load-more keeps the current
        // rows visible.
        if (page == 1) {
            ll_stateful.showLoading();
        }
        getObservalbe().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CountryNormBean>() {
                    @Override
                    public void accept(CountryNormBean countryNormBean) throws Exception {
                        // Both refresh and load-more indicators are closed on every reply, because
                        // the handler does not track which gesture started the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        LogUtils.logE("TAG+searchItem",countryNormBean.getData().toString());
                        for(CountryNormBean.DataBean dataBean:countryNormBean.getData()){
                            datas.add(dataBean);
                        }
                        // The adapter gets the whole accumulated list in both branches, and the
                        // stateful layout then switches to its empty view only when no rows have
                        // arrived from any page.
                        if(datas!=null && datas.size()>0){
                            countryNormAdapter.replaceData(datas);
                        }else{
                            countryNormAdapter.replaceData(datas);
                        }
                        if(datas.size()==0) {
                            ll_stateful.showEmpty();
                        }else{
                            ll_stateful.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // The retry button reruns loadData with the current page value, so a
                        // failed load-more tries the same page again instead of restarting at page
                        // 1.
                        ll_stateful.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData();
                            }
                        });
                    }
                });
    }

    private Observable<CountryNormBean> getObservalbe() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("BZTYPE","3");
        // While the button still shows its default label, ZYML is sent empty and the category is
        // left unfiltered; otherwise the chosen label is sent as ZYML.
        if (pbGroupNorm.getText().toString().equals("团体标准")){
            map.put("ZYML","");
        }else {
            map.put("ZYML",pbGroupNorm.getText().toString());
        }
        map.put("GNONE","");
        map.put("GNTWO","");
        map.put("CREATETIM","");
        map.put("PageIndex",""+page);
        map.put("PageSize","10");
        // A missing USERID preference is sent as "-1".
        map.put("UserId",""+ SharedPreferencesHelper.getPrefInt(GroupNormActivity.this, "USERID",-1));
        map.put("KEY",NetworkUtils.getKeyPaw1("GetSLInfoByManywhere"));
        LogUtils.logE("TAG+map",map.toString());
        return NetWorkRetrofitUtil.getNewsApi().getSearchNorm(map);
    }

}
