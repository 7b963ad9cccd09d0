/*
 * Shows a paged list of people fetched from a remote endpoint, using the category code and name
 * passed in the launching Intent. initView reads the extras and attaches an adapter over an empty
 * list. onResume requests the current page, and each successful response is parsed with Gson and
 * handed to the adapter. Pull-up loading increments the page counter before requesting again, so
 * the next call asks for the following page of ten. Pull-down only clears the refresh indicator
 * after a delay and sends no request.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.ManClassSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.ManClassSearchBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ManClassSearchActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_manClass_search)
    ListView listView;
    @BindView(R.id.myrefresh_manClassSearchDetail)
    MyRefresh myRefresh;

    ManClassSearchAdapter adapter;
    /**
     * Reassigned to each response's data list, so after the first success it no longer refers to
     * the list the adapter was constructed with.
     */
    List<ManClassSearchBean.DataBean> datas;

    private String name = "";
    private String unitName = "";
    String StrJindex;
    private int jindex;

    /**
     * Page number sent as PAGE, starting at 1; only the load listener changes it, and nothing here
     * resets it.
     */
    int page = 1;


    @Override
    public void initView() {
        tvTitle.setText("查询");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);

        name = getIntent().getStringExtra("name");
        unitName = getIntent().getStringExtra("unitName");
        StrJindex = getIntent().getStringExtra("jindex");
        datas = new ArrayList<>();
        adapter = new ManClassSearchAdapter(this, datas);
        listView.setAdapter(adapter);
        setPullListener();

    }

    private void setPullListener() {
        //下拉刷新
        myRefresh.setOnRefreshListener(() -> myRefresh.postDelayed(() -> {
            myRefresh.setRefreshing(false);
        }, 1000));

        // Load-more path: after a 1.5 second delay it advances the page, issues the request, and
        // clears the loading indicator right after issuing it rather than inside the callback.
        myRefresh.setOnLoadListener(() -> myRefresh.postDelayed(() -> {
            page++;
            refresh();
            myRefresh.setLoading(false);
        }, 1500));

    }

    @OnClick(R.id.btn_left)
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
    public int loadView() {
        return R.layout.activity_man_class_search;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the current page is requested each time the
        // screen resumes, not only on first display.
        refresh();
    }

    private void refresh() {
        // Requests only when at least one of the two extras is present. The query uses StrJindex
        // and name, sends UNITNAME empty and fixes the page size, so page 3 sends
        // PAGE=3&PAGESIZE=10.
        if (name != null || unitName != null) {
            String url = "http://platform.example/APIIXH/APP/" + "GetPERByJINDEX?JINDEX=" + StrJindex + "&eNAME=" + name + "&UNITNAME=&PAGE=" + page + "&PAGESIZE=10";
            NetworkUtils.getInstance().get(url, new CustomCallBack() {
                @Override
                public void onSuccess(Call call, String response) {
                    Gson gson = new Gson();
                    ManClassSearchBean bean = gson.fromJson(response, ManClassSearchBean.class);
                    // Only code 1 adds rows; any other code shows the same "no records" toast as a
                    // network error below.
                    if (bean.getCode() == 1) {
                        datas = bean.getData();
                        adapter.addAll(datas, false);
                    } else {
                        ToastUtils.makeToast("没有记录");
                    }

                }

                @Override
                public void onError(Call call, IOException e) {
                    ToastUtils.makeToast("没有记录");
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //清除缓存图片
        myRefresh.destroyDrawingCache();
    }


}
