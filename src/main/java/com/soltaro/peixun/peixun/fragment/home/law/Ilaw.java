/*
 * Pairs the view and presenter contracts for the law news tab. The view receives row lists and
 * opens a detail screen by position, while the presenter loads, pages and pushes rows to the view.
 */
package com.soltaro.peixun.peixun.fragment.home.law;

import com.soltaro.peixun.peixun.base.IBaseListView;
import com.soltaro.peixun.peixun.base.IBasePresenter;
import com.soltaro.peixun.peixun.bean.NewsBean;

import java.util.List;

public interface Ilaw {

    interface View extends IBaseListView<Ilaw.Presenter> {

        void onLoadData();

        void onRefresh(List<NewsBean.DataBean.RowsBean> list);

        void toNewsDetail(int position);

    }

    interface Presenter extends IBasePresenter {

        void doLoadData(String... strings);

        void doLoadMoreData();

        void doSetAdapter(List<NewsBean.DataBean.RowsBean> list);

        void doShowNoMore();

    }

}
