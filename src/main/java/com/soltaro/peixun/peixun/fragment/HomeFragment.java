package com.soltaro.peixun.peixun.fragment;

import android.view.View;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;

/**
 * Tab page that only sets its title; the loading and data callbacks are empty.
 */
public class HomeFragment extends LazyLoadFragment {
    TextView tvTitle;

    @Override
    protected void initData() throws NullPointerException {

    }
    /**
     * @return 返回页面布局
     */
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_home_top;
    }

    @Override
    protected void initView(View view) {
        // The title view is found in initFindViewById, which must run before this.
        tvTitle.setText("资讯");
    }

    private void initViewPager() {
    }

    @Override
    protected void initFindViewById(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void noFetchData() {

    }
}
