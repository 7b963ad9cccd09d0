/*
 * Lists a unit's performance records page by page, for the unit id passed in the intent, and opens
 * a detail screen for a tapped row. Every resume reloads page one. Reaching the bottom arms a
 * delayed load of the next page of ten rows. An empty page or a failed request shows a no-record
 * toast and adds nothing to the list.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.UnitAchieveAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitAchieveBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 单位业绩页面
 */
public class UnitAchieveActivity extends BaseActivity {

    @BindView(R.id.myrefresh_unitAchieve)
    MyRefresh myRefresh;
    @BindView(R.id.list_unitAchieve)
    ListView listView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    List<UnitAchieveBean.DataBean> datas;
    UnitAchieveAdapter adapter;

    int page=1;
    /**
     * Unit id read from the intent extras in initView and sent as the ID query parameter.
     */
    int unitId;

    @Override
    public int loadView() {
        return R.layout.activity_unit_achieve;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位业绩信息");

        // getExtras() must return non-null, so this screen needs an intent carrying extras. A
        // missing unitId key reads as 0.
        unitId=getIntent().getExtras().getInt("unitId");
        datas=new ArrayList<>();
        adapter=new UnitAchieveAdapter(this,datas);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent=new Intent(this,UnitAchieveDetailActivity.class);
            // The detail screen reads these back under the same two keys and sends both in its
            // request.
            intent.putExtra("jindex",adapter.getItem(position).getJINDEX());
            intent.putExtra("unitAchieveId",adapter.getItem(position).getID());
            startActivity(intent);
        });

        setPullListener();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: rows 10 to 19 of 20 visible gives 10+10 == 20, so a load is armed. An
                // empty list also passes, since 0+0 == 0.
                if (firstVisibleItem+visibleItemCount==totalItemCount){
                    loadMoreData();
                }
            }
        });
    }

    private void loadMoreData() {
        // Only installs the load listener. The next page is requested 1500 ms after the refresh
        // view reports a load, and the indicator is cleared right after the request is sent.
        myRefresh.setOnLoadListener(() -> myRefresh.postDelayed(() -> {
            page++;
            loadSearchResult();
            myRefresh.setLoading(false);
        },1500));
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }



    private void setPullListener() {
        // Pull-to-refresh only hides the spinner after one second and fetches nothing.
        myRefresh.setOnRefreshListener(() -> {
            myRefresh.postDelayed(() -> myRefresh.setRefreshing(false),1000);
        });
    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume fetches page 1 again, which replaces the list.
        page=1;
        loadSearchResult();
    }

    private void loadSearchResult() {
        String url="http://api.example/APIIXH/APP/GetPROJ?ID="+unitId+"&PAGE="+page+"&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String result) {
                Gson gson=new Gson();
                UnitAchieveBean unitAchieveBean=gson.fromJson(result,UnitAchieveBean.class);
                    datas=unitAchieveBean.getData();
                    // An empty page is reported by a toast and not passed to the adapter, so the
                    // rows already shown stay.
                    if (datas.size()==0){
                        ToastUtils.makeToast(getString(R.string.toast_no_record));
                    }else{
                        // The adapter's flag is true only for page one, the fresh-list case, and
                        // false for each page added by load-more.
                        adapter.addAll(datas,page==1);
                    }
            }

            @Override
            public void onError(Call call, IOException e) {
                // A network failure shows the same no-record toast as an empty page.
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }

}
