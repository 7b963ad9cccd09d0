/*
 * A tab fragment built on LazyLoadFragment that only supplies its layout. Every lifecycle, loading
 * and data hook is empty, so the tab shows that static layout and requests no data.
 */
package com.soltaro.peixun.peixun.fragment.home;

import android.view.View;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;

public class HomeChild3Fragment extends LazyLoadFragment {
    @Override
    protected int attachLayoutId() {
        //resId 需要加入的资源id
        return R.layout.fragment_home_child3_top;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initFindViewById(View view) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Left empty, so showing this tab starts no request and opens no loading dialog, unlike the
     * other two home tabs.
     */
    @Override
    public void fetchData() {

    }

    @Override
    protected void noFetchData() {

    }
}
