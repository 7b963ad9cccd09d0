/*
 * Pages through standards from the server and shows them in a RecyclerView inside a StatefulLayout
 * that switches between loading, empty, error and content. Every reload (a filter pick, a pull, an
 * event) goes through loadData. loadData builds the request from the current page and the three
 * filter buttons' texts, then appends the returned page to datas and hands the whole list to the
 * adapter. Tapping a row that has a file opens NormListActivity with the book's details in a
 * Bundle.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.CountryNormAdapter;
import com.soltaro.a.watercreditplatform.adapter.PopupAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.CountryNormBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.PopupButton;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 国家标准 / 行业标准: the standards of one kind ("norm" 0 national, 1 industry, sent by the standards
 * home), filtered by classification, year and speciality, 10 a page.
 */
public class CountryNormActivity extends BaseActivity {
    /**
     * Indexed by norm. CompanyNormActivity sets norm to 3, which gives 企业标准 and BZTYPE 4.
     */
    private static final String[] TITLES = {"国家标准", "行业标准", "团体标准", "企业标准"};

    @BindView(R.id.popButton_normClassify)
    PopupButton pbNormClass;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.popButton_time)
    PopupButton pbTime;
    @BindView(R.id.popButton_profession)
    PopupButton pbProfession;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.RecyclerView_countryNorm)
    RecyclerView recyclerView;
    @BindView(R.id.slstatelayout)
    StatefulLayout slstatelayout;

    /**
     * Index of TITLES; the standard type sent as BZTYPE is norm + 1.
     */
    int norm;
    /**
     * 1-based page sent as PageIndex; reset to 1 whenever the list is cleared and raised by one
     * for each load-more.
     */
    private int page = 1;
    CountryNormAdapter countryNormAdapter;
    /**
     * Accumulates every page loaded since the last clear; the row positions from the adapter index
     * into it.
     */
    List<CountryNormBean.DataBean> datas;

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
        // The value must be an Integer. An event without "norm" keeps the current kind and still
        // reloads with the current page and list.
        Object value = eventMessage.getData("norm");
        if (value != null) {
            norm = (Integer) value;
        }
        tvTitle.setText(TITLES[norm]);
        loadData();
    }

    @Override
    public int loadView() {
        return R.layout.activity_country_norm;
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
    }

    @Override
    public void initView() {
        tvTitle.setText(TITLES[norm]);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.viewfinder_frame)));
        countryNormAdapter = new CountryNormAdapter(this);
        recyclerView.setAdapter(countryNormAdapter);
        countryNormAdapter.openLoadAnimation();
        choice(pbNormClass, getResources().getStringArray(R.array.normClassify));
        choice(pbTime, getResources().getStringArray(R.array.normTime));
        choice(pbProfession, getResources().getStringArray(R.array.normProfession));
    }

    /**
     * Gives the button a pop-up list of the choices; picking one shows it on the button and loads
     * the list again from page 1.
     */
    private void choice(PopupButton button, String[] choices) {
        // Each button gets its own inflated list and adapter, so the highlighted choice is kept
        // per filter.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup, null);
        ListView listView = popupView.findViewById(R.id.lv);
        PopupAdapter popupAdapter = new PopupAdapter(this, R.layout.popup_item, choices, R.drawable.normal, R.drawable.press);
        listView.setAdapter(popupAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupAdapter.setPressPostion(position);
            popupAdapter.notifyDataSetChanged();
            // The button's text holds the filter's state: getObservalbe reads it back through
            // filter, so the shown choice is what gets sent.
            button.setText(choices[position]);
            button.hidePopup();
            // Clearing before loading page 1 keeps the new filter's results from being appended to
            // the old ones.
            datas.clear();
            page = 1;
            loadData();
        });
        button.setPopupView(popupView);
    }

    @Override
    public void setOnListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before loading, so the first pull-up asks for PageIndex 2 and its
                // rows are appended after page 1.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                datas.clear();
                page = 1;
                loadData();
            }
        });
        countryNormAdapter.setOnItemClickListener((adapter, view, position) -> {
            CountryNormBean.DataBean item = datas.get(position);
            // A missing address, a blank one or the literal text "null" all mean the standard has
            // no file; only a toast is shown.
            if (item.getBZURL() == null || item.getBZURL().trim().length() == 0 || item.getBZURL().equals("null")) {
                Toast.makeText(this, "暂无文件", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("bookName", item.getBZNAME());
            bundle.putString("bookId", "" + item.getID());
            bundle.putString("bookType", "" + item.getIsSLBZORAQBZ());
            bundle.putString("LoPath", getApplicationContext().getExternalFilesDir(null).toString());
            // openCharge is true exactly when IsPurchased equals 0.
            bundle.putBoolean("openCharge", item.getIsPurchased() == 0);
            // A user who never logged in sends "-1", the default read when USERID is absent.
            bundle.putString("userId", "" + SharedPreferencesHelper.getPrefInt(this, "USERID", -1));
            bundle.putFloat("Bookprice", item.getMONEY());
            // BZURL is joined to a fixed host, so a BZURL of /a.pdf becomes that host followed by
            // /a.pdf.
            bundle.putString("path", "http://203.0.113.10" + item.getBZURL());
            openActivity(NormListActivity.class, bundle);
        });
    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    final void loadData() {
        // Only the first page swaps in the loading view; load-more keeps the current rows on
        // screen.
        if (page == 1) {
            slstatelayout.showLoading();
        }
        getObservalbe().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Both finish calls run on every reply, because the load may have come from
                    // either pull gesture or from neither.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    datas.addAll(bean.getData());
                    // The adapter gets the full accumulated list, not just the new page, so it
                    // always mirrors datas.
                    countryNormAdapter.replaceData(datas);
                    // The empty view shows only while nothing at all has been accumulated; a later
                    // empty page leaves the earlier rows showing.
                    if (datas.size() == 0) {
                        slstatelayout.showEmpty();
                    } else {
                        slstatelayout.showContent();
                    }
                }, throwable -> {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // The error view's retry calls loadData again with the same page and filters.
                    slstatelayout.showError(view -> loadData());
                });
    }

    /** The first entry of each filter (the button's default text) sends "" and matches all. */
    private String filter(PopupButton button, int arrayId) {
        String text = button.getText().toString();
        // For example, if the classification button still shows normClassify[0], GNONE is sent as
        // an empty string; any other shown text is sent as it is.
        return text.equals(getResources().getStringArray(arrayId)[0]) ? "" : text;
    }

    private Observable<CountryNormBean> getObservalbe() {
        Map<String, String> map = new LinkedHashMap<>();
        // norm 0 sends BZTYPE 1, norm 1 sends 2, and so on up to norm 3, which sends 4.
        map.put("BZTYPE", "" + (norm + 1));
        map.put("ZYML", filter(pbProfession, R.array.normProfession));
        map.put("GNONE", filter(pbNormClass, R.array.normClassify));
        // GNTWO has no filter button and is always sent empty.
        map.put("GNTWO", "");
        map.put("CREATETIM", filter(pbTime, R.array.normTime));
        map.put("PageIndex", "" + page);
        map.put("PageSize", "10");
        map.put("UserId", "" + SharedPreferencesHelper.getPrefInt(this, "USERID", -1));
        map.put("KEY", NetworkUtils.getKeyPaw1("GetSLInfoByManywhere"));
        return NetWorkRetrofitUtil.getNewsApi().getSearchNorm(map);
    }
}
