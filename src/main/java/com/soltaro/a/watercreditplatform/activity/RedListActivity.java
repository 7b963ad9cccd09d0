/*
 * Shows red-list units in a pull-to-refresh list. initView builds an empty adapter and asks for
 * page 1. The refresh gesture sets page back to 1 and the load-more gesture raises it before
 * asking again. The shared page field is both the request parameter and, when the answer arrives,
 * the switch between replacing and appending rows. A failed load-more steps it back, so the next
 * pull asks for the same page again.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.RedListdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.RedListBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 红名单: lists the red-list units ten per page, with pull-to-refresh (back to page 1) and
 * load-more (next page appended).
 */
public class RedListActivity extends BaseActivity {

    @BindView(R.id.myrefresh_redlist)
    MyRefresh myRefresh;
    @BindView(R.id.list_redlist)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivBack;
    /**
     * Current page, counted from 1. It is read when the URL is built and read again inside the
     * callback, so a change in between alters how the answer is merged.
     */
    int page = 1;
    RedListdapter adapter;
    List<RedListBean.DataBean> datas;

    @Override
    public int loadView() {
        return R.layout.activity_red_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("红名单");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        // The adapter has to exist before the first loadSearchResult, because the success callback
        // hands its rows to it.
        datas = new ArrayList<>();
        adapter = new RedListdapter(this, datas);
        listView.setAdapter(adapter);
        setPullListener();
        loadSearchResult();
    }

    private void setPullListener() {
        // The delayed post keeps the refresh indicator visible for a moment. The indicator is
        // cleared right after the request is sent, not when the answer comes back.
        myRefresh.setOnRefreshListener(() -> myRefresh.postDelayed(() -> {
            page = 1;
            loadSearchResult();
            myRefresh.setRefreshing(false);
        }, 1000));
        myRefresh.setOnLoadListener(() -> myRefresh.postDelayed(() -> {
            // Example: with page 2 on screen, a pull-up makes page 3, and the request asks for
            // PAGE=3 with PAGESIZE=10, rows 21 to 30.
            page++;
            loadSearchResult();
            myRefresh.setLoading(false);
        }, 1500));
    }

    private void loadSearchResult() {
        String url = "http://credit-api.example/APIIXH/APP/GetREDUNIT?PAGE=" + page + "&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                RedListBean bean = new Gson().fromJson(response, RedListBean.class);
                datas = bean.getData();
                // Page 1 replaces the rows; later pages are appended.
                adapter.addAll(datas, page == 1);
            }

            @Override
            public void onError(Call call, IOException e) {
                // Undoes the increment from load-more so page matches the last page shown. A
                // failed first page stays at 1 and never drops to 0.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(RedListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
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

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
