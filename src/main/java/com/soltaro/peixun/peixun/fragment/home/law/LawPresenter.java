/*
 * Fetches news pages from a Retrofit observable, appends each page's rows to dataBeans and hands
 * that whole accumulated list to the view. page starts at 1. doLoadMoreData raises it and fetches
 * again, while doRefresh resets it to 1 and empties the list first. Each request carries a KEY and
 * a token signed over the parameters and the current date.
 */
package com.soltaro.peixun.peixun.fragment.home.law;

import com.soltaro.peixun.peixun.bean.NewsBean;
import com.soltaro.peixun.peixun.utils.DateUtil;
import com.soltaro.peixun.peixun.utils.LogUtils;
import com.soltaro.peixun.peixun.utils.NetWorkRetrofitUtil;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.TokenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawPresenter implements Ilaw.Presenter {

    private Ilaw.View view;

    List<NewsBean.DataBean.RowsBean> dataBeans;
    int page = 1;

    public LawPresenter(Ilaw.View view) {
        this.view = view;
        dataBeans = new ArrayList<>();
    }

    @Override
    public void doLoadData(String... strings) {
        // The page is fetched on an IO thread and handed over on the main thread.
        getObservalbe().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsBean -> {
                    LogUtils.logE("TAG+newsBean3", newsBean.getData().toString());

                    // Rows are appended, so with PAGESIZE 10 the list holds up to 20 rows after
                    // pages 1 and 2.
                    for (NewsBean.DataBean.RowsBean r : newsBean.getData().getRows()) {
                        dataBeans.add(r);
                    }
                    // Only an empty list reaches doShowNoMore; once earlier pages are held, an
                    // empty later page still re-sends those rows.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        doSetAdapter(dataBeans);
                    } else {
                        doShowNoMore();
                    }
                }, e -> {
                    // doShowNetError is empty here, so a failure only closes the loading dialog.
                    view.onHideLoading();
                    doShowNetError();
                });
    }

    @Override
    public void doLoadMoreData() {
        // The page stays raised even if the request that follows fails.
        page++;
        view.onLoadData();
        doLoadData();
    }

    @Override
    public void doSetAdapter(List<NewsBean.DataBean.RowsBean> list) {
        view.onSetAdapter(list);
        view.onHideLoading();
    }

    @Override
    public void doShowNoMore() {
        view.onHideLoading();
    }

    @Override
    public void doShowNetError() {

    }

    @Override
    public void doRefresh() {
        page = 1;
        if (dataBeans.size() != 0) {
            dataBeans.clear();
        }

        view.onShowLoading();
        doLoadData();
    }

    /**
     * The argument is an index into the accumulated rows, not a page number.
     */
    public int toGetNewsItemID(int page) {
        return dataBeans.get(page).getID();
    }

    private Observable<NewsBean> getObservalbe() {
        Map<String, String> map = new HashMap<>();
        map.put("PAGE", page + "");
        map.put("PAGESIZE", "10");
        map.put("TITLE", "");
        map.put("KEY", NetworkUtils.getKeyPaw("GetAllNEWS"));
        // The token is signed over the map as it stands, with KEY but before token itself is
        // added, together with today's date as yyyy-MM-dd.
        String signValue = TokenUtil.createSign1(map, DateUtil.getCurDate("yyyy-MM-dd"));
        map.put("token", signValue);
        return NetWorkRetrofitUtil.getNewsApi().getAllNews(map);
    }
}
