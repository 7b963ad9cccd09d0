/*
 * Shows one book's table of contents, fetched 50 entries per request for the bookId and bookType
 * taken from the launching intent, and opens the reader screen for a tapped entry. loadData runs
 * the request from getObservalbe on an IO thread, then appends the results to datas and hands the
 * whole list to the adapter on the main thread. A tap decides how far the reader may go: with no
 * stored user, or when the server reports the book unpurchased, the entry is capped at the
 * free-preview page count, and an entry starting past that cap opens the purchase popup instead.
 * goToPay registers this activity for payment callbacks, and both tap routes to the reader, as
 * well as onDestroy, unregister it.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.artifex.mupdfdemo.popwindow.BuyPopwindow;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.BookDel.BookDelOfInterNetActivity;
import com.soltaro.a.watercreditplatform.adapter.NormListAdapter;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.NormListBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;
import com.dranotra.interFace.PayResultListener;
import com.dranotra.pay.PayListenerUtils;
import com.dranotra.pay.PayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayResultListener so that PayListenerUtils can report payment outcomes to this screen
 * while the purchase popup is shown.
 */
public class NormListActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.RecyclerView_normList)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_stateful)
    StatefulLayout ll_stateful;
    NormListAdapter adapter;
    /**
     * bookId and bookType come from the intent extras; userId is the stored USERID int as text,
     * which is "-1" when none is stored.
     */
    private String bookId, userId, bookType;
    /**
     * True while the book still needs buying; it starts from the extra, then is overwritten by the
     * purchase lookup on tap and by a successful payment.
     */
    boolean openCharge;
    //页码
    private int page = 1;
    private boolean isRefresh = false;
    /**
     * Holds every page loaded so far; the tap handler treats the ENDPAGE of its last element as
     * the page count of the whole book.
     */
    List<NormListBean.DataBean> datas;
    public BuyPopwindow buyPopwindow;

    @Override
    public void initView() {
        // Created here because loadData, called at the end of this method, appends to it.
        datas = new ArrayList<>();
        tvTitle.setText("书籍目录");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        adapter = new NormListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2
                , getResources().getColor(R.color.viewfinder_frame)));
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        loadData();
    }

    @Override
    public void setOnListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // For example, if the last entry ends at page 120, endpage is 120, and
            // MyApplication.getBookLookSize(120) gives the number of pages readable without
            // buying.
            int endpage = datas.get(datas.size() - 1).getENDPAGE();
            int bookLookSize = MyApplication.getBookLookSize(endpage);
            NormListBean.DataBean bean = datas.get(position);
            // getPrefInt falls back to -1, so the text "-1" means no user is stored and the server
            // lookup is skipped.
            String ID = SharedPreferencesHelper.getPrefInt(this, "USERID" , -1) + "";
            if(ID==null || ID.equals("-1")){
                // With a preview limit of 20, an entry starting at page 25 opens the purchase
                // popup, while one starting at page 5 opens with its end page cut to 20.
                if( datas.get(position).getSTARTPAGE()>bookLookSize){
                    goToPay();
                    return;
                }
                // bean is this same list element, so the shortened end page stays on the entry for
                // later taps.
                datas.get(position).setENDPAGE(bookLookSize);
                ToastUtils.makeToast("标准未购买，只能查看前"+bookLookSize+"页");
                // The incoming extras, such as bookName, Bookprice and path, are passed on to the
                // reader together with the chosen entry and the book's last page.
                Bundle bundle1 = getIntent().getExtras();
                bundle1.putSerializable("normDatas", bean);
                bundle1.putInt("BookMaxPage", endpage);
                // Unregistered before leaving, so later payment results no longer call back into
                // this screen.
                PayListenerUtils.getInstance(this).removeListener(this);
                openActivity(BookDelOfInterNetActivity.class, bundle1);
                return;
            }
            // Shown while the purchase lookup runs; the error branch and both success paths
            // dismiss it.
            loadBaseDialog.show();
            String url = "http://203.0.113.10/api/SLBZInfo/GetSLInfoByID";
            // The trailing arguments are name/value pairs: ID, UserID and TYPE.
            NetworkUtils.getInstance().post1(url, new CustomCallBack() {
                @Override
                public void onError(Call call, IOException e) {
                    loadBaseDialog.dismiss();
                    ToastUtils.makeToast("查询失败，请稍后重试");
                }

                @Override
                public void onSuccess(Call call, String response) throws JSONException {
                    JSONObject object = new JSONObject(response);
                    String errmsg = object.getString("errmsg");
                    if (errmsg.equals("success")) {
                        int isPurchased = object.getJSONObject("data").getInt("isPurchased");
                        // An isPurchased value of 0 means the user has not bought the book, so the
                        // preview limit applies.
                        openCharge = isPurchased == 0 ;
                        if(!openCharge){
                            // For a bought book, the entry's end page is stretched to the book's
                            // last page, so reading can continue past this chapter.
                            bean.setENDPAGE(datas.get(datas.size()-1).getENDPAGE());
                        }else{
                            if( datas.get(position).getSTARTPAGE()>bookLookSize){
                                loadBaseDialog.dismiss();
                                goToPay();
                                return;
                            }
                            datas.get(position).setENDPAGE(bookLookSize);
                            ToastUtils.makeToast("标准未购买，只能查看前"+bookLookSize+"页");
                        }

                        Bundle bundle = getIntent().getExtras();
                        bundle.putSerializable("normDatas", bean);
                        bundle.putInt("BookMaxPage", endpage);
                        // Tells the reader whether the preview limit is in force.
                        bundle.putBoolean("openCharge", openCharge);
                        PayListenerUtils.getInstance(NormListActivity.this).removeListener(NormListActivity.this);
                        // The dismissal is guarded and any exception from it is ignored, so that
                        // opening the reader still happens.
                        if (loadBaseDialog != null && loadBaseDialog.isShowing()) {
                            try {
                                loadBaseDialog.dismiss();
                            } catch (Exception ignored) {

                            }
                        }
                        openActivity(BookDelOfInterNetActivity.class, bundle);
                    }
                }
            }, "ID", bookId + "", "UserID", ID,"TYPE",bookType);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before loadData, which sends it as PageIndex.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重新请求时清除数据
                datas.clear();
                // Both lists are emptied before page 1 is fetched again, so the refreshed results
                // are not added on top of the old ones.
                adapter.getData().clear();
                recyclerView.removeAllViews();
                isRefresh = true;
                page = 1;
                //开始获取数据
                loadData();
            }
        });

    }

    /**
     * The listener is registered before the popup opens. The popup is anchored to the list and
     * shows the bookName and Bookprice extras, and each payment option sends userId, bookType and
     * bookId to the same payment-result endpoint.
     */
    final void goToPay(){
        PayListenerUtils.getInstance(this).addListener(this);
        buyPopwindow = BuyPopwindow.getBuypop(this
                , findViewById(R.id.RecyclerView_normList), getIntent().getExtras().getString("bookName")
                        , getIntent().getExtras().getFloat("Bookprice"), new BuyPopwindow.onBookBuyListen(){
                            @Override
                            public void oneChatWPay() {
                                PayUtils.getInstance(NormListActivity.this)
                                        .toWXPay(NormListActivity.this.getApplication(),"http://203.0.113.10/api/SLBZInfo/GetPAYresult",userId,bookType ,bookId,null);
                            }
                            @Override
                            public void onAliPay() {
                                PayUtils.getInstance(NormListActivity.this)
                                        .toAliPay(NormListActivity.this.getApplication(),"http://203.0.113.10/api/SLBZInfo/GetPAYresult",userId,bookType ,bookId,null);
                            }
        });
        buyPopwindow.showPop();
    }

    /**
     * The loading state is shown only for page 1, so the rows already on screen stay visible while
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
                    for (NormListBean.DataBean data : bean.getData()) {
                        datas.add(data);
                    }
                    // If the first page comes back empty, the book has no table of contents and
                    // the reader opens straight away with a placeholder entry.
                    if(page==1&&datas!=null&&datas.size()==0){
                        //没有数据不能排版
                        noDataToDel();
                    }else{
                        if (datas != null) {
                            adapter.replaceData(datas);
                        }
                    }
                    if(datas.size()>0){
                        ll_stateful.showContent();
                    }else{
                        ll_stateful.showEmpty();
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
                    ToastUtils.makeToast("查询失败，请稍后重试");
                });
    }


    /**
     * The placeholder covers pages 1 to 10, uses -1 for its ids and sort, and sets openCharge
     * false, so the reader opens those ten pages without the purchase limit.
     */
    private void noDataToDel(){
        NormListBean.DataBean bean = new NormListBean.DataBean();
        bean.setENDPAGE(10);
        bean.setID(-1);
        bean.setMLNAME("");
        bean.setSID(-1);
        bean.setSORT(-1);
        bean.setSTARTPAGE(1);
        Bundle bundle = getIntent().getExtras();
        bundle.putSerializable("normDatas", bean);
        bundle.putInt("BookMaxPage", 10);
        bundle.putBoolean("openCharge", false);
        ToastUtils.makeToast("当前标准暂无目录，请联系管理员，默认体验10页");
        openActivity(BookDelOfInterNetActivity.class,bundle);

    }

    private Observable<NormListBean> getObservalbe() {
        // A LinkedHashMap keeps the parameters in insertion order. KEY comes from
        // NetworkUtils.getKeyPaw1 with "GetPDFInfo", and each page holds 50 entries.
        Map<String,String> map = new LinkedHashMap<String,String>();
        map.put("ID",""+bookId);
        map.put("PageIndex", "" + page);
        map.put("PageSize", "50");
        map.put("KEY",NetworkUtils.getKeyPaw1("GetPDFInfo"));
        map.put("bookType",bookType);
        return NetWorkRetrofitUtil.getNewsApi().getNormList(map);
    }

    @Override
    public int loadView() {
        return R.layout.activity_norm_list;
    }

    @Override
    public void initData() {
        // These reads require the launching intent to carry extras; bookId and bookType feed every
        // request and tap lookup.
        bookId = getIntent().getExtras().getString("bookId");
        openCharge = getIntent().getExtras().getBoolean("openCharge");
        bookType = getIntent().getExtras().getString("bookType");
        userId = SharedPreferencesHelper.getPrefInt(this, "USERID", -1) + "";
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the pay listener and clears PayUtils data before the activity is torn down.
        PayListenerUtils.getInstance(this).removeListener(this);
        System.gc();
        PayUtils.getInstance(this).clearData();
        super.onDestroy();
    }


    /**
     * Closes the popup and marks the book as paid for this screen; for a stored user, the next tap
     * still asks the server again.
     */
    public void onPaySuccessIt() {
        BuyPopwindow.dismissPop();
        openCharge = false;
    }

    @Override
    public void onPaySuccess() {
        onPaySuccessIt();

    }

    /**
     * Payment failure and cancel are only logged; the popup and openCharge are left unchanged.
     */
    @Override
    public void onPayError() {
        Log.e("1","1");
    }

    @Override
    public void onPayCancel() {
        Log.e("1","2");
    }
}
