/*
 * Shows a paged list of news rows from the credit-platform API, with pull-down refresh and pull-up
 * load-more. The page number is shared state. initView, onResume, refresh and load-more set it
 * before calling loadSearchResult. Its callbacks read it again to decide whether rows replace or
 * extend the adapter, and to step it back after a failed request. Tapping a row opens
 * CreditDetailInfoActivity with that row's bean.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.NewsAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.NewsBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AwardActivity extends BaseActivity {


    @BindView(R.id.myrefresh_award)
    MyRefresh myRefresh;
    @BindView(R.id.list_news_award)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivBack;
    /**
     * Starts as the empty list handed to the adapter. Each non-empty response then reassigns it to
     * that page's rows.
     */
    List<NewsBean.DataBean> datas;
    /**
     * Page number, counting from 1, sent as PAGE. The callbacks read it only when the response
     * arrives, so changing it while a request is in flight changes how that response is merged.
     */
    int page = 1;
    NewsAdapter adapter;


    @Override
    public int loadView() {
        return R.layout.activity_award;
    }

    @Override
    public void initView() {
        tvTitle.setText("表彰奖励");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);

        myRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // The dialog is dismissed when the request succeeds or fails.
        progressDialog.show();
        datas = new ArrayList<>();
        adapter = new NewsAdapter(this,datas);
        listView.setAdapter(adapter);
        setPullListener();
        loadSearchResult();

        //设置listview条目监听
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The row's bean is passed under the key rowsBean, so CreditDetailInfoActivity must
            // read it with that same key.
            NewsBean.DataBean newsBean = adapter.getItem(position);
            Intent intent = new Intent(AwardActivity.this, CreditDetailInfoActivity.class);
            intent.putExtra("rowsBean", newsBean);
            startActivity(intent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, so rows added by load-more are replaced
        // by the first page again.
        page = 1;
        loadSearchResult();
    }

    private void setPullListener() {
        //下拉刷新数据
        myRefresh.setOnRefreshListener(() ->

                myRefresh.postDelayed(()->{
                    // Refresh resets to page 1, so the load below replaces the rows.
                    page = 1;
                    loadSearchResult();
                    // Runs right after the request is started, so the spinner hides before the
                    // response returns.
                    myRefresh.setRefreshing(false);
                },1000)
        );
        myRefresh.setOnLoadListener(() ->

                myRefresh.postDelayed(() ->{
                    // Load-more advances the page before sending, and onError steps it back if the
                    // request fails.
                    page ++;
                    loadSearchResult();
                    myRefresh.setLoading(false);
                },1500)
        );

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    /**
     * Requests the current page with PAGESIZE=10 and merges the answer asynchronously in the
     * NetworkUtils callback.
     */
    private void loadSearchResult() {
        String url = "http://credit-platform.example/APIIXH/APP/GetAllNEWS?TYPE=2&PAGE="+page+"&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                // Dismissed before parsing, so the early returns for a parse failure or an empty
                // page still hide the dialog.
                progressDialog.dismiss();
                Gson gson = new Gson();
                NewsBean newsBean;
                try {
                    newsBean = gson.fromJson(response, NewsBean.class);
                } catch (JsonParseException ex) {
                    return;
                }
                if (newsBean == null) {
                    return;
                }
                // A null or empty page is ignored, leaving the list as it was. Page 1 (first load,
                // resume, refresh) replaces the rows; later pages are appended.
                datas = newsBean.getData();
                if (datas == null || datas.size() == 0) {
                    return;
                }
                adapter.addAll(datas, page == 1);
            }

            @Override
            public void onError(Call call, IOException e) {
                progressDialog.dismiss();
                // Steps back a failed load-more so the next pull retries the same page. For
                // example, page 3 fails and becomes 2, and the next pull asks for 3 again; page 1
                // is never decremented.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(AwardActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @OnClick(R.id.iv_left)
    public void jumpToBack() {
        finish();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }
}
