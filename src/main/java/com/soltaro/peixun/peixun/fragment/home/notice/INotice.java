/*
 * Groups the view and presenter contracts for the notice tab inside a plain class. The view takes
 * row lists and opens details by position, and the presenter loads, pages and reports when there
 * is no more data.
 */
package com.soltaro.peixun.peixun.fragment.home.notice;

import com.soltaro.peixun.peixun.base.IBaseListView;
import com.soltaro.peixun.peixun.base.IBasePresenter;
import com.soltaro.peixun.peixun.bean.NewsBean;

import java.util.List;

public class INotice {
    public interface View extends IBaseListView<INotice.Presenter> {

        void onLoadData();

        void onRefresh(List<NewsBean.DataBean.RowsBean> list);

        void toNewsDetail(int position);

    }

    public interface Presenter extends IBasePresenter {

        void doLoadData(String... strings);

        void doLoadMoreData();

        void doSetAdapter(List<NewsBean.DataBean.RowsBean> list);

        void doShowNoMore();
    }
}
