/*
 * Loads notice pages by posting PAGE, PAGESIZE and TITLE through NetworkUtils, then parses the
 * JSON reply by hand into RowsBean objects that are appended to dataBeans across pages. A reply
 * with code 1 and a non-empty data array sends the whole accumulated list to the view. Any other
 * reply is reported as no more data and an IOException as a network error, and each of these paths
 * closes the loading dialog. page starts at 1; doLoadMoreData raises it and fetches again, and
 * doRefresh resets it to 1 and empties the list before fetching.
 */
package com.soltaro.peixun.peixun.fragment.home.notice;

import com.soltaro.peixun.peixun.bean.NewsBean;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.DateUtil;
import com.soltaro.peixun.peixun.utils.NetWorkRetrofitUtil;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.TokenUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticePresenter implements INotice.Presenter {


    private INotice.View view;

    List<NewsBean.DataBean.RowsBean> dataBeans;
    private int page = 1;

    public NoticePresenter(INotice.View view) {
        this.view = view;
        dataBeans = new ArrayList<>();
    }

    @Override
    public void doLoadData(String... strings) {

        // The page number is sent as text, so page 2 goes as "2", with a fixed PAGESIZE of 10 and
        // an empty TITLE.
        NetworkUtils.getInstance().post("http://training.example/API/GetAllNEWS", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // Anything other than code 1 is treated as no more data.
                if (object.getInt("code") == 1) {
                    JSONArray array = object.getJSONArray("data");
                    // An empty data array is treated as no more data.
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            if (json != null) {
                                NewsBean.DataBean.RowsBean bean = new NewsBean.DataBean.RowsBean();
                                // Each get call throws JSONException on a missing or mistyped key,
                                // which stops the loop. Rows added before that stay in dataBeans,
                                // and nothing is sent to the view.
                                bean.setID(json.getInt("ID"));
                                bean.setIMG(json.getString("IMG"));
                                // PTIME and VTIME are stored as yyyy-MM-dd text produced by
                                // dataTOstring.
                                bean.setPTIME(dataTOstring(json.getString("PTIME")));
                                bean.setRID(json.getLong("RID"));
                                bean.setSFROM(json.getString("SFROM"));
                                bean.setST(json.getInt("ST"));
                                bean.setTITLE(json.getString("TITLE").trim());
                                bean.setVTIME(dataTOstring(json.getString("VTIME")));
                                bean.setCSTN(json.getString("CSTN"));
                                bean.setbTOP(json.getBoolean("bTOP"));
                                bean.setAUTHOR(json.getString("AUTHOR"));
                                dataBeans.add(bean);
                            }
                        }
                        // dataBeans is never null here and still holds rows from earlier pages, so
                        // the whole list is sent again.
                        if (dataBeans != null && dataBeans.size() > 0) {
                            doSetAdapter(dataBeans);
                        } else {
                            doShowNoMore();
                        }
                    } else {
                        doShowNoMore();
                    }
                } else {
                    doShowNoMore();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Qualified to reach the presenter's own method from inside the anonymous
                // callback; that method closes the dialog and tells the view.
                NoticePresenter.this.doShowNetError();
            }
        }, "PAGE", page + "", "PAGESIZE", "10", "TITLE", "");
    }

    @Override
    public void doLoadMoreData() {
        // Raised before the request, and left raised if the request fails.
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
        view.onShowNoMore();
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

    @Override
    public void doShowNetError() {
        view.onHideLoading();
        view.onShowNetError();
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
        // Unlike the law presenter, no KEY is added before signing, so the token covers PAGE,
        // PAGESIZE, TITLE and today's date as yyyy-MM-dd.
        String signValue = TokenUtil.createSign1(map, DateUtil.getCurDate("yyyy-MM-dd"));
        map.put("token", signValue);
        return NetWorkRetrofitUtil.getNewsApi().getAllNews(map);
    }


    /**
     * Takes the text between the first "(" and the first ")", reads it as milliseconds since the
     * epoch and formats it as yyyy-MM-dd in the default time zone. For example,
     * "/Date(1500000000000)/" has 1500000000000 parsed. A null string, or one of 10 characters or
     * fewer, gives "0000-00-00".
     */
    public String dataTOstring(String string) {
        String mm = null;
        if (string != null && string.length() > 10) {
            // If either bracket is missing, indexOf returns -1 and substring throws; non-digits
            // between the brackets make parseLong throw.
            int m = string.indexOf("(");
            int n = string.indexOf(")");
            mm = string.substring(m + 1, n);


        }
        if (mm != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(Long.parseLong(mm));//由毫秒时间戳构造日期
            String str = formatter.format(curDate);
            return str;
        } else {
            return "0000-00-00";
        }

    }
}
