/*
 * Lists the signed-in user's purchase orders. initView reads the stored user id, sets up the
 * RecyclerView with OrderAdapter and creates the Handler. Every onResume and every pull-to-refresh
 * empties the list and then calls loadDate. loadDate sends the user id and a KEY through Retrofit
 * on an IO thread, appends the returned rows on the main thread and posts SUCCESS, NODATA or ERROR
 * to the Handler. The Handler stops the refresh indicators and switches the StatefulLayout between
 * content, empty and error. Without a stored user id, the screen opens LoginActivity and closes.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.ShoppingBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderFormActivity extends BaseActivity {
    @BindView(R.id.leftIV)
    ImageView ivLeftIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_list)
    RecyclerView rclist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivnodata)
    ImageView ivnodata;
    @BindView(R.id.ll_stateful)
    StatefulLayout ll_stateful;

    /**
     * Message codes compared against msg.what in the Handler, so the three values must stay
     * distinct.
     */
    private final int SUCCESS = 200;
    private final int ERROR = 404;
    private final int NODATA = 0;
    Handler handler;
    OrderAdapter adapter;
    /**
     * Rows of the latest response only; loadDate replaces this list on each success.
     */
    List<ShoppingBean.DataBean> buyNumBeanList;
    /**
     * Read once in initView; -1 means no stored user id, which makes loadDate redirect to login.
     */
    private int usid;

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.drawable.ic_back);
        tvTitle.setText("我的订单");
        usid = SharedPreferencesHelper.getPrefInt(OrderFormActivity.this, "USERID", -1);

        // buyNumBeanList is still null here, so the adapter starts empty and later rows reach it
        // only through addData.
        adapter = new OrderAdapter(buyNumBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Puts a divider of size 36 in the background_manage colour between vertical rows.
        rclist.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 36,
                getResources().getColor(R.color.background_manage)));
        rclist.setLayoutManager(manager);
        rclist.setAdapter(adapter);
        // Runs after the adapter is created, because both the Handler and the refresh listener use
        // it.
        initHandler();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadDate only appends, so clearing first keeps a return to this screen from showing the
        // orders twice.
        clearData();
        loadDate();
    }

    private void clearData() {
        // Each step checks for null and for emptiness, so it does nothing harmful when no data or
        // views are present.
        if (null != buyNumBeanList && buyNumBeanList.size() > 0) {
            buyNumBeanList.clear();
        }
        if (null != rclist && rclist.getChildCount() > 0) {
            rclist.removeAllViews();
        }
        if (null != adapter && adapter.getItemCount() > 0) {
            // removeAll clears the data without notifying, so this notify call is what makes the
            // RecyclerView drop the old rows.
            adapter.removeAll();
            adapter.notifyDataSetChanged();
        }
    }

    private void initHandler() {
        // The no-argument Handler uses the Looper of the thread running initView, and every case
        // changes views, so messages are handled on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case SUCCESS:
                        // Both indicators are stopped in every case, because either a refresh or a
                        // load-more may be running.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ivnodata.setVisibility(View.GONE);
                        // Decides by the adapter's total row count, not by the latest batch.
                        if (adapter.getData().size() > 0) {
                            ll_stateful.showContent();
                        } else {
                            ll_stateful.showEmpty();
                        }
                        break;
                    case NODATA:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ll_stateful.showEmpty();
                        break;
                    case ERROR:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ivnodata.setVisibility(View.VISIBLE);
                        // Retry calls loadDate without clearData, so any rows already in the
                        // adapter stay and new ones are appended.
                        ll_stateful.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadDate();
                            }
                        });
                        break;
                }
            }
        };
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                clearData();
                loadDate();
            }
        });
    }

    private Observable<ShoppingBean> getObservalbe() {
        Map map = new LinkedHashMap();
        // Reads the id from preferences again instead of using usid, and sends it as text; for
        // example, 42 becomes "42".
        map.put("userid", SharedPreferencesHelper.getPrefInt(OrderFormActivity.this,"USERID",-1)+"");
        // Runs before KEY is added, so the log shows only userid.
        LogUtils.logE("TAG+map", map.toString());
        // KEY is whatever NetworkUtils.getKeyPaw1 returns for GETBUYHISTORYModelList.
        // LinkedHashMap keeps it after userid.
        map.put("KEY", NetworkUtils.getKeyPaw1("GETBUYHISTORYModelList"));
        // Only builds the request; nothing is sent until loadDate subscribes.
        Observable<ShoppingBean> call = NetWorkRetrofitUtil.getNewsApi().getALLOder_ROOT(map);
        return call;
    }

    private void loadDate() {
        // Checked before any request, so no call goes out without a user id. finish removes this
        // screen from the back stack.
        if(usid == -1) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }else {
            // Shows loading only when the adapter is empty, for example after clearData, so a
            // retry with rows present keeps them visible.
            if (adapter.getData().size() == 0)
                ll_stateful.showLoading();
        }
        // The request runs on an IO thread and both callbacks run on the main thread, where the
        // adapter may be changed.
        getObservalbe().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    Message message = new Message();
                    buyNumBeanList = new ArrayList<>();
                    for (ShoppingBean.DataBean dataBean : bean.getData()) {
                        buyNumBeanList.add(dataBean);
                    }
                    // Rows present lead to SUCCESS and are appended; for example, 3 rows added to
                    // 0 shows 3. An empty data array leads to NODATA and leaves the adapter as it
                    // was.
                    if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
                        message.what = SUCCESS;
                        if (null != adapter) {
                            adapter.addData(buyNumBeanList);
                        }
                    } else {
                        message.what = NODATA;
                    }
                    // Handled on a later pass of the main loop, after addData has already run.
                    handler.sendMessage(message);
                }, e -> {
                    // Any request failure posts ERROR, which shows the error view with retry.
                    Message message = new Message();
                    message.what = ERROR;
                    handler.sendMessage(message);
                });
    }

    @Override
    public int loadView() {
        return R.layout.activity_order_form;
    }

    /**
     * Wired to the back arrow by OrderFormActivity_ViewBinding.
     */
    @OnClick(R.id.leftIV)
    public void jumpToBack() {
        finish();
    }

    /**
     * Inner adapter drawing each order with the orderform_item layout.
     */
    public class OrderAdapter extends BaseQuickAdapter<ShoppingBean.DataBean, BaseViewHolder> {

        public OrderAdapter(@Nullable List<ShoppingBean.DataBean> data) {
            super(R.layout.orderform_item, data);
        }


        /**
         * Clears the backing list without notifying; the caller must notify, as clearData does.
         */
        public void removeAll() {
            mData.clear();
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShoppingBean.DataBean dataBean) {
            baseViewHolder.setText(R.id.tv_pageTest_title, dataBean.getBZNAME());
            // The buy time goes through dataTOstring, so a missing or short value shows the
            // placeholder.
            baseViewHolder.setText(R.id.tv_news_time, dataTOstring(dataBean.getBUYTIME()));
            baseViewHolder.setText(R.id.tvCouseName, dataBean.getBZTYPE());
            baseViewHolder.setText(R.id.ivisbuynum, dataBean.getBUYMONEY());
            baseViewHolder.setText(R.id.tvddhName, dataBean.getTradeNo());
        }

        /**
         * Takes the text between the first '(' and the first ')' of time, reads it as milliseconds
         * since 1970, and formats it in the default time zone. A string of 10 characters or fewer,
         * or null, is not parsed.
         */
        public String dataTOstring(String time) {
            String data = null;
            String format = null;
            // Example: "x(86400000)y" has 12 characters and yields 86400000, which in UTC formats
            // as 1970-01-02 00:00:00.
            if (time != null && time.length() > 10)
                data = time.substring(time.indexOf("(") + 1, time.indexOf(")"));
            if (data != null) {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(data)));
            } else {
                // The placeholder is shorter than a formatted date and has no time part.
                format = "0000-00-00";
            }
            return format;
        }
    }
}
