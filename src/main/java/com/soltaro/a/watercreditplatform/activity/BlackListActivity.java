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
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.BlackListdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.BlackListBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.myrefresh_blacklist)
    MyRefresh myRefresh;
    @BindView(R.id.list_news_blacklist)
    ListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivBack;
    /**
     * Read by the callbacks when the response arrives, not when the request is sent.
     */
    int page = 1;
    BlackListdapter adapter;
    /**
     * Reassigned to the rows of every successful response.
     */
    List<BlackListBean.DataBean> datas;

    @Override
    public int loadView() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("黑名单");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        myRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // Dismissed in onSuccess or onError.
        progressDialog.show();

        datas = new ArrayList<>();
        adapter = new BlackListdapter(this, datas);
        listView.setAdapter(adapter);
        setPullListener();
        loadSearchResult();

        //设置listview条目监听
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BlackListBean.DataBean newsBean = adapter.getItem(position);
            Intent intent = new Intent(BlackListActivity.this, BlackListDetailActivity.class);
            // Only the ID travels. The detail screen fetches the full record itself and reads the
            // ID with getInt under blackListID.
            intent.putExtra("blackListID", newsBean.getID());
            startActivity(intent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, after loading pages 1 to 3 and coming back from a detail screen, the list
        // shows only page 1.
        page = 1;
        loadSearchResult();
    }

    private void setPullListener() {
        //下拉刷新数据
        myRefresh.setOnRefreshListener(() ->
                myRefresh.postDelayed(()->{
                    // Runs 1000 ms after the pull through the view's handler; load-more waits 1500
                    // ms.
                    page = 1;
                    loadSearchResult();
                    // Hidden as soon as the request is sent, not when its answer arrives.
                    myRefresh.setRefreshing(false);
                },1000)
        );
        myRefresh.setOnLoadListener(() ->
                myRefresh.postDelayed(() ->{
                    page ++;
                    loadSearchResult();
                    myRefresh.setLoading(false);
                },1500)
        );

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    private void loadSearchResult() {
        // PAGESIZE is 9 here, while the award list uses 10.
        String url = "http://credit-platform.example/APIIXH/APP/GetBLACKUNIT?PAGE="+page+"&PAGESIZE=9";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                BlackListBean newsBean = gson.fromJson(response, BlackListBean.class);
                datas = newsBean.getData();
                // Both branches call addAll; the flag is true only for page 1, the same choice the
                // award list makes with page == 1.
                if (page == 1) {
                    adapter.addAll(datas,true);
                } else {
                    adapter.addAll(datas, false);
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                progressDialog.dismiss();
                // A failed refresh keeps page at 1. A failed page 4 goes back to 3, so the next
                // pull requests 4 again.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(BlackListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
