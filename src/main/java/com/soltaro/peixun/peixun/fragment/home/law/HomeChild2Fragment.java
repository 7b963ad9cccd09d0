/*
 * Shows the law tab's news list in a RecyclerView inside a pull-to-refresh layout, and leaves all
 * loading to a LawPresenter it creates. initFindViewById must bind the views before initView
 * builds the adapter, the presenter and the listeners. fetchData opens the loading dialog and asks
 * for the first page. The presenter answers through onSetAdapter with every row it has collected;
 * this replaces the adapter's contents and closes the dialog. Pulling down calls doRefresh,
 * reaching the end calls doLoadMoreData, and tapping a row opens NewsDetailActivity with that
 * row's ID.
 */
package com.soltaro.peixun.peixun.fragment.home.law;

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

public class HomeChild2Fragment extends LazyLoadFragment<Ilaw.Presenter> implements Ilaw.View {

    /**
     * Bound in initFindViewById; initView and setlistener use both, so that binding has to happen
     * first.
     */
    RecyclerView recyclerView;
    EasyRefreshLayout easyRefreshLayout;

    NewsAdapter adapter;
    /**
     * The list handed to NewsAdapter at construction; toNewsDetail looks rows up in it by the
     * clicked position.
     */
    List<NewsBean.DataBean.RowsBean> datas;
    LawPresenter presenter;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_home_child2_top;
    }


    @Override
    protected void initView(View view) {

        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 36, getResources().getColor(R.color.background_manage));
        recyclerView.addItemDecoration(divider);
        // fetchData and both listeners call this presenter, so they need initView to have run
        // first.
        presenter = new LawPresenter(this);
        adapter = new NewsAdapter(datas);

        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(10);
        // Called only after the adapter exists, because setlistener registers the item click
        // listener on it.
        setlistener();
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initFindViewById(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home_cild2);
        easyRefreshLayout = (EasyRefreshLayout) view.findViewById(R.id.myRefresh_home_child2);
    }

    private void setlistener() {

        //下拉刷新，加载更多
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // doLoadMoreData only starts an asynchronous request, so the two completion calls
                // below end the load-more state before the next page arrives.
                presenter.doLoadMoreData();
                adapter.loadMoreComplete();//加载更多完成

                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // The presenter clears its own list and reloads the first page, which then
                // replaces the rows shown.
                presenter.doRefresh();

                // This ends the pull-down animation as soon as the reload has been started, not
                // when its rows arrive.
                easyRefreshLayout.refreshComplete();
            }
        });

        //设置条目的监听
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toNewsDetail(position);
        });
    }

    @Override
    protected void noFetchData() {

    }

    @Override
    public void setPresenter(Ilaw.Presenter presenter) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {
        // onShowLoading is empty here, so only fetchData opens the dialog and this is one of the
        // calls that close it.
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

        // The cast is unchecked; the presenter passes its whole accumulated list each time, so it
        // replaces what is shown.
        adapter.replaceData((Collection<? extends NewsBean.DataBean.RowsBean>) list);
        loadBaseDialog.dismiss();
    }

    @Override
    public void onShowNoMore() {

    }

    @Override
    public void toNewsDetail(int position) {

        Bundle bundle = new Bundle();
        // position is used directly as an index into datas, so it must be below datas' size.
        bundle.putInt("ID", datas.get(position).getID());
        openActivity(NewsDetailActivity.class, bundle);
    }

    @Override
    public void fetchData() {
        loadBaseDialog.show();
        presenter.doLoadData();
    }

}
