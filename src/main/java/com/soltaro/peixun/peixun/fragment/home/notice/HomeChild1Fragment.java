/*
 * Shows the notice tab's news list the same way as the law tab: a RecyclerView inside a
 * pull-to-refresh layout, a NoticePresenter created in initView, and onSetAdapter replacing the
 * adapter's rows with the presenter's whole accumulated list. initFindViewById must bind the views
 * before initView uses them. Unlike the law tab, onShowLoading opens the dialog, so a pull-down
 * refresh opens it through the presenter. The refresh handler here also empties the visible list
 * at once.
 */
package com.soltaro.peixun.peixun.fragment.home.notice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.activity.NewsDetailActivity;
import com.soltaro.peixun.peixun.adapter.NewsAdapter;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.bean.NewsBean;
import com.soltaro.peixun.peixun.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Notice list tab; data loads in fetchData, showing the dialog first.
 */
public class HomeChild1Fragment extends LazyLoadFragment<INotice.Presenter> implements INotice.View {

    RecyclerView recyclerView;
    EasyRefreshLayout easyRefreshLayout;

    NewsAdapter adapter;
    /**
     * The list given to NewsAdapter; toNewsDetail reads the clicked row's ID from it by position.
     */
    List<NewsBean.DataBean.RowsBean> datas;
    NoticePresenter presenter;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_home_child1_top;
    }

    @Override
    protected void initView(View view) {
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 36, getResources().getColor(R.color.background_manage));
        recyclerView.addItemDecoration(divider);
        adapter = new NewsAdapter(datas);

        presenter = new NoticePresenter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(10);
        // Needs the adapter to exist, since it registers the item click listener on it.
        setlistener();
    }

    @Override
    protected void initData() throws NullPointerException {
        // The first page is loaded by fetchData when the tab is shown; loading it here as well
        // listed every row twice.
    }

    @Override
    protected void initFindViewById(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home_cild1);
        easyRefreshLayout = (EasyRefreshLayout) view.findViewById(R.id.myRefresh_home_child1);
    }

    private void setlistener() {

        //下拉刷新，加载更多
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The request is asynchronous, so both completion calls below run before the next
                // page arrives.
                presenter.doLoadMoreData();
                adapter.loadMoreComplete();//加载更多完成

                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // Clears the presenter's rows, opens the dialog through onShowLoading and starts
                // reloading page 1.
                presenter.doRefresh();
                easyRefreshLayout.refreshComplete();
                // The steps below run right after the reload is started, so the visible list stays
                // empty until onSetAdapter fills it with the new rows.
                recyclerView.removeAllViews();
                // datas is set in initView and never reassigned, so the check only skips clearing
                // an already empty list.
                if (datas != null && datas.size() > 0){
                    datas.clear();
                }
                adapter.notifyDataSetChanged();

            }
        });

        //设置条目的监听
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toNewsDetail(position);
        });
    }

    @Override
    public void setPresenter(INotice.Presenter presenter) {

    }

    @Override
    public void onShowLoading() {
        loadBaseDialog.show();
    }

    @Override
    public void onHideLoading() {
        // The presenter calls this after rows arrive, when there is no more data, and on a network
        // error.
        loadBaseDialog.dismiss();
    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onRefresh(List<NewsBean.DataBean.RowsBean> list) {

    }

    /**
     * 获取到了数据，设置到适配器
     * @param list
     */
    @Override
    public void onSetAdapter(List<?> list) {

        // The presenter sends its whole accumulated list each time, so it replaces what is shown.
        adapter.replaceData((Collection<? extends NewsBean.DataBean.RowsBean>) list);
        loadBaseDialog.dismiss();
    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void fetchData() {
        loadBaseDialog.show();
        presenter.doLoadData();
    }

    @Override
    protected void noFetchData() {

    }


    @Override
    public void toNewsDetail(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", datas.get(position).getID());
        openActivity(NewsDetailActivity.class, bundle);
    }

}
