/*
 * Paged list of TYPE 7 entries from the GetAllNEWS endpoint, shown through ListBaseFragment's
 * loading, content, empty and error states. The page field is the only state: refresh resets it to
 * 1, load-more advances it, and loadSearchResult reads it when building the request, so it must be
 * set before a load. Each response appends rows to the adapter; tapping a row opens
 * CreditDetailInfoActivity with that row as the "rowsBean" extra.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.CreditDetailInfoActivity;
import com.soltaro.a.watercreditplatform.adapter.NewsAdapter_New;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.NewsBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.newBase.BaseAdapter;
import com.soltaro.a.watercreditplatform.newBase.ListBaseFragment;
import com.soltaro.a.watercreditplatform.newBase.bean.BaseBean;
import com.soltaro.a.watercreditplatform.newBase.interfaceOnclick.OnAdapterOnclick;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.IOException;

import okhttp3.Call;

public class CreditDetail3Fragment extends ListBaseFragment {
    int page = 1;

    @Override
    protected void listonRefresh(RefreshLayout refreshLayout, RecyclerView recyclerView) {
        // Reopening load-more undoes an earlier stop caused by an empty or unreadable page.
        page = 1;
        setNomoreData(false);
    }

    @Override
    protected void listOnLoadMore(RefreshLayout refreshLayout, RecyclerView recyclerView) {
        // E.g. the third page is requested as PAGE=3, PAGESIZE=10 after two load-mores.
        page = page + 1;
    }

    @Override
    protected BaseAdapter initAdapter(BaseAdapter baseAdapter) {
        BaseAdapter adapter = new NewsAdapter_New(R.layout.list_news_item, getActivity().getApplicationContext());
        // Rows come only from NewsBean.DataBean in onSuccess, so the cast in this handler matches
        // them.
        adapter.setAdapterItemOnclick(new OnAdapterOnclick() {
            @Override
            public void onClickListener(int position, BaseBean baseBean) {
                Intent intent = new Intent(getActivity(), CreditDetailInfoActivity.class);
                intent.putExtra("rowsBean", (NewsBean.DataBean) baseBean);
                startActivity(intent);
            }
        });

        return adapter;
    }

    @Override
    protected void loadData(BaseAdapter baseAdapter) {
        loadSearchResult(baseAdapter);
    }

    private void loadSearchResult(BaseAdapter baseAdapter) {
        // Only page 1 covers the screen with the loading state; further pages load below the
        // current rows.
        if (page == 1) {
            showLoading();
        }
        NetworkUtils.getInstance().post("http://api.example/APIIXH/APP/GetAllNEWS?", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) {
                NewsBean data = null;
                Gson gson = new Gson();
                try {
                    data = gson.fromJson(s, NewsBean.class);
                } catch (Exception e) {
                }
                // An unparsable body leaves data null, so paging stops and nothing on screen
                // changes.
                if (data == null) {
                    setNomoreData(true);
                    return;
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    for (NewsBean.DataBean bean : data.getData()) {
                        baseAdapter.addData(bean);
                    }
                    showContent();
                } else {
                    // An empty first page shows the empty state; an empty later page marks the end
                    // of the list.
                    if (baseAdapter.getData().size() == 0) {
                        showEmpty();
                    } else {
                        ToastUtils.makeToast("没有更多数据");
                        setNomoreData(true);
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Without rows the error state offers a retry of the same page; with rows they
                // stay shown. The toast follows in both cases.
                if (baseAdapter.getData().size() == 0) {
                    showError(v -> loadSearchResult(baseAdapter));
                } else {
                    showContent();
                }
                ToastUtils.makeToast("网络请求失败");
            }
        }, "TYPE", "7", "PAGE", page + "", "PAGESIZE", 10 + "");
    }


    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }
}
