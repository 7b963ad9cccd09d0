/*
 * Shows a paged list of records looked up by the name and identity passed in the launching intent.
 * Each request builds a query URL, fetches it through NetworkUtils, parses the JSON with Gson and
 * hands the rows to ManAllSearchAdapter. The shared page counter drives paging: onResume resets it
 * to 1, the load listener advances it, and a failed request rolls it back.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.ManAllSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.ManAllSearchBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ManAllSearchDetailActivity extends BaseActivity {

    @BindView(R.id.list_manAll_search)
    ListView listView;
    @BindView(R.id.tv_titleBar)
    TextView tvTitle;
    @BindView(R.id.iv_titleBar_left)
    ImageView ivLeft;
    @BindView(R.id.myrefresh_manAllSearchDetail)
    MyRefresh myRefresh;
    ManAllSearchAdapter adapter;
    /**
     * One-based page number sent with every request; with PAGESIZE=10, page 3 asks for rows 21 to
     * 30.
     */
    int page = 1;
    List<ManAllSearchBean.DataBean> datas;
    private String name;
    private String identity;

    @Override
    public int loadView() {
        return R.layout.activity_man_all_search_detail;
    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    @Override
    public void initView() {
        // The dialog stays up until the first response or error dismisses it.
        loadBaseDialog.show();
        tvTitle.setText("查询");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);

        name = getIntent().getStringExtra("name");
        identity = getIntent().getStringExtra("identity");
        datas = new ArrayList<>();
        adapter = new ManAllSearchAdapter(this, datas);
        listView.setAdapter(adapter);

        setPullListener();
    }

    private void setPullListener() {
        // Pulling down does not fetch anything; it only hides the spinner after one second.
        myRefresh.setOnRefreshListener(() ->
                myRefresh.postDelayed(() -> myRefresh.setRefreshing(false), 1000)
        );
        // Loading more bumps the page and requests it after 1.5 seconds; the indicator is cleared
        // at once, before the response arrives.
        myRefresh.setOnLoadListener(() ->
                myRefresh.postDelayed(() -> {
                    page++;
                    refresh();
                    myRefresh.setLoading(false);
                }, 1500)
        );
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen starts again from the first page.
        page = 1;
        refresh();
    }

    @OnClick(R.id.iv_titleBar_left)
    public void ToBack() {
        finish();
    }

    private void refresh() {
        // Name and identity are percent-encoded so spaces or non-ASCII characters do not break the
        // query string.
        String str = "http://credit.example/APIIXH/APP/GetPERByNAMEAndIDENTITYID?NAME=" + Uri.encode(name) + "&IDENTITYID=" + Uri.encode(identity) + "&PAGE=" + page + "&PAGESIZE=10";
        NetworkUtils.getInstance().get(str, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) {
                loadBaseDialog.dismiss();
                ManAllSearchBean manAllSearchBean = new Gson().fromJson(json, ManAllSearchBean.class);
                // From here the field holds the latest page's rows, not the list the adapter was
                // built with.
                datas = manAllSearchBean.getData();
                // The flag is true only for page 1, so the adapter knows whether this response is
                // the first page.
                adapter.addAll(datas, page == 1);
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                // Undo the load listener's increment so the next pull retries the same page; page
                // 1 never drops to 0.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(ManAllSearchDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
