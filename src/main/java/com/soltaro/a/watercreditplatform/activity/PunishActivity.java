/*
 * Lists news entries of one fixed type in pages of 20, fetched by a GET request, parsed by Gson
 * into NewsBean and shown through NewsAdapter. Page 1 is requested from initView, from every
 * onResume and on pull-to-refresh, and reaching the end of the list arms a load-more listener that
 * requests the next page. The shared page field decides at reply time whether rows replace or
 * extend the list. Tapping a row opens CreditDetailInfoActivity with that row as the "rowsBean"
 * extra.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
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

public class PunishActivity extends BaseActivity {
    @BindView(R.id.list_news_punish)
    ListView listView;
    @BindView(R.id.myrefresh_punish)
    MyRefresh myRefresh;
    @BindView(R.id.tv_title_center)
    TextView tvTitle;
    @BindView(R.id.iv_header_left)
    ImageView ivBack;


    List<NewsBean.DataBean> datas;

    NewsAdapter adapter;
    int page = 1;
    @Override
    public int loadView() {
        return R.layout.activity_punish;
    }

    @Override
    public void initView() {
        tvTitle.setText("行政处罚");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        myRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // Shown before the first request; both callbacks dismiss it.
        progressDialog.show();
        datas = new ArrayList<>();
        adapter = new NewsAdapter(this, datas);
        listView.setAdapter(adapter);
        setPullListener();
        loadSearchResult();
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            NewsBean.DataBean rowsBean = adapter.getItem(i);
            Intent intent = new Intent(this, CreditDetailInfoActivity.class);
            // Because it passes through putExtra, the row must be Serializable or Parcelable.
            intent.putExtra("rowsBean", rowsBean);
            startActivity(intent);
        });
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // reached the end of the list
                if (firstVisibleItem+visibleItemCount==totalItemCount){
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Installs MyRefresh's load listener rather than loading directly. When MyRefresh fires it,
     * page is incremented after 1500 ms, and the loading indicator is cleared as soon as the
     * request is issued.
     */
    private void loadMoreData() {
        myRefresh.setOnLoadListener(() -> myRefresh.postDelayed(() -> {
            page++;
            loadSearchResult();
            myRefresh.setLoading(false);
        }, 1500));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes the reply replace the rows, so coming back to this screen
        // shows the first page again.
        page = 1;
        loadSearchResult();
    }

    @OnClick(R.id.iv_header_left)
    public void ToBack(){
        finish();
    }

    private void setPullListener() {
        myRefresh.setOnRefreshListener(() -> myRefresh.postDelayed(() -> {
            // Resets to page 1 and reloads, and hides the spinner without waiting for the reply.
            page = 1;
            loadSearchResult();
            myRefresh.setRefreshing(false);
        }, 1000));
    }

    private void loadSearchResult() {
        // TYPE and PAGESIZE are fixed; only PAGE varies between requests.
        String url = "http://platform.example/APIIXH/APP/GetAllNEWS?TYPE=6&PAGE=" + page+"&PAGESIZE=20";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) {
                progressDialog.dismiss();
                NewsBean newsBean = new Gson().fromJson(s, NewsBean.class);
                datas = newsBean.getData();
                // Empty or missing data leaves the list untouched. A failed request closes the
                // progress dialog and shows a short message.
                if (datas==null||datas.size()==0){

                } else {
                    // page is read when the reply arrives, so a reply replaces rows only if page
                    // is 1 at that moment.
                    if (page==1){
                        adapter.addAll(datas,true);
                    } else {
                        adapter.addAll(datas,false);
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                progressDialog.dismiss();
                // Undoes load-more's increment so the failed page is asked for again next time;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(PunishActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onNotifyThisClass(EventMessage msg) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {

    }
}
