/*
 * Sets up a three-column grid list that holds two copies of the same header layout and no item
 * data. All data and loading hooks are empty.
 */
package com.soltaro.peixun.peixun.fragment.itembank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.TestChild1Adapter;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;

/**
 * 题库的短视频界面
 */
public class ItemBank2Fragment extends LazyLoadFragment {

    EasyRefreshLayout easyRefreshLayout;
    RecyclerView recyclerView;
    TestChild1Adapter adapter;



    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_test_child2_top;
    }

    @Override
    protected void initView(View view) {
        adapter=new TestChild1Adapter();
        // Three columns per row.
        GridLayoutManager layoutManager=new GridLayoutManager( getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Each pass inflates a new view, because one view instance cannot be added as a header
        // twice; the result is two identical headers.
        for(int i=0;i<2;i++) {
            //视频部分下方的列表头布局
            View headView22 = LayoutInflater.from(getActivity()).inflate(R.layout.list_shortvideo_show_item_top, (ViewGroup) recyclerView.getParent(), false);
            adapter.addHeaderView(headView22);
        }

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void noFetchData() {

    }

    @Override
    protected void initFindViewById(View view) {
        easyRefreshLayout = view.findViewById(R.id.easyRefresh_test_child2);
        recyclerView = view.findViewById(R.id.recycler_view_test_child2);

    }


    @Override
    public void fetchData() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void setPresenter(Object o) {

    }
}
