/*
 * Builds the water-standard home screen: a vertical RecyclerView backed by WaterAdapter over
 * mDatas, topped by four header views. The headers are a banner, a row of category shortcuts, a
 * grid of the newest standards from the server, and a grid of standard files stored on the device.
 * Every onResume and every pull-to-refresh rebuilds both grids: the server grid through an RxJava
 * request observed on the main thread, the local grid through a background scan whose result
 * reaches the main thread by Handler. The shortcuts and the search box only start other screens.
 * initView must run before setOnListener, because the shortcut views wired there are inflated in
 * initView.
 */
package com.soltaro.a.watercreditplatform.activity.waterstandard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.artifex.mupdfdemo.NetWorkPDF.NetDowActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.WaterAdapter;
import com.soltaro.a.watercreditplatform.adapter.WaterSandardNewestBookAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.BaseRecyclerViewAdapter;
import com.soltaro.a.watercreditplatform.bean.CountryNormBean;
import com.soltaro.a.watercreditplatform.bean.WaterStandardBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyBanner;
import com.soltaro.a.watercreditplatform.view.MyRefresh;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class WaterStandardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView_waterStandard)
    RecyclerView recyclerView;
    @BindView(R.id.myrefresh_waterStandard)
    MyRefresh myRefresh;
    @BindView(R.id.ll_waterstandard_toolbar_layout)
    LinearLayout llToolbar;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_search_content)
    EditText etContent;
    private List<WaterStandardBean.DataBean> datas;

    /**
     * Assigned only in initData, so it is still null unless initData has run before initView hands
     * it to MyBanner.
     */
    int[] resIds;//轮播图片

    private List<View> viewlist = new ArrayList<>();

    private List<WaterStandardBean.DataBean> mDatas = new ArrayList<>();//所有数据

    private BaseRecyclerViewAdapter adapter1;

    private List<CountryNormBean.DataBean> tujianData = new ArrayList<>();

    private int page = 1;
    private View viewIconGroup;
    private View newestBooks;
    private WaterSandardNewestBookAdapter adapter;
    private View viewlocBook;
    /**
     * Static, so every instance of this screen shares it. The background task in initNewLayout
     * replaces it, and the Handler there reads it on the main thread.
     */
    static List<NetDowActivity.LocBook> locBooks;

    @Override
    public void initView() {
        // 下拉刷新进度条的颜色
        myRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        // Vertical, non-reversed list, with a divider built from the size argument 2 and the
        // viewfinder_frame color.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.viewfinder_frame)));

        MyBanner banner = new MyBanner(this, resIds); // 1. 创建轮播头
        // Header views are inflated with a null parent, so they carry no parent layout params of
        // their own. The fields keep them so the grids and shortcuts inside can be found later.
        viewIconGroup = LayoutInflater.from(this).inflate(R.layout.inflate_waterstandard_item01_layout, null);
        //最新标准书籍
        newestBooks = LayoutInflater.from(this).inflate(R.layout.inflate_waterstandard_item02_layout, null);
        //本地标准文件
        viewlocBook = LayoutInflater.from(this).inflate(R.layout.inflate_waterstandard_item03_layout, null);
        // adapter1 holds the same WaterAdapter under its base type. The headers are added in the
        // order banner, shortcuts, newest books, local files.
        WaterAdapter waterAdapter = new WaterAdapter(this, mDatas);
        adapter1 = waterAdapter;
        recyclerView.setAdapter(waterAdapter);
        waterAdapter.addHeaderView(banner);
        waterAdapter.addHeaderView(viewIconGroup);
        waterAdapter.addHeaderView(newestBooks);
        waterAdapter.addHeaderView(viewlocBook);

        setPullListener();
    }

    /**
     * Builds the request for the newest standards without subscribing to it. It sends a key from
     * NetworkUtils.getKeyPaw1 for that method name plus the stored user id as text, which becomes
     * "-1" when USERID was never saved.
     */
    private Observable<CountryNormBean> getObservalbe() {
        String md5 = NetworkUtils.getKeyPaw1("GetNewSixBiaoZhun");
        String userId = SharedPreferencesHelper.getPrefInt(this, "USERID", -1) + "";
        return NetWorkRetrofitUtil.getNewsApi().getNewSixBiaoZhun(md5, userId);
    }

    private void initnewestBooks() {
        // Runs the request on the IO scheduler and handles the result on the main thread, where
        // views may be touched. Errors are only logged, which leaves the grid as it was.
        getObservalbe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CountryNormBean>() {
                    @Override
                    public void accept(CountryNormBean bean) {
                        //初始化组件
                        GridLayout glbooklist = newestBooks.findViewById(R.id.glbooklist);
                        // Clearing first keeps repeated onResume or refresh calls from adding a
                        // second copy of every book.
                        if (glbooklist != null&&glbooklist.getChildCount()>0) {
                            glbooklist.removeAllViews();//重新刷新数据后将所有view从parent view中移出
                        }
                        // Each returned book becomes one inflated cell, added in the order the
                        // server sent them.
                        List<CountryNormBean.DataBean> beanData = bean.getData();
                        for (CountryNormBean.DataBean bookItem : beanData) {
                            View itemView = LayoutInflater.from(WaterStandardActivity.this).inflate(R.layout.inflate_waterstandard_item03_item, null);
                            LinearLayout llitemView = itemView.findViewById(R.id.llitemview);
                            //加入原始数据
                            itemView.setTag(R.id.bookPath, bookItem);
                            // Row and column specs with weight 1 let every cell share spare grid
                            // space evenly, and CENTER places each cell in the middle of its area.
                            GridLayout.LayoutParams param =
                                    new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                                            GridLayout.spec(GridLayout.UNDEFINED, 1f));
                            param.setGravity(Gravity.CENTER);
                            llitemView.setLayoutParams(param);
                            TextView tvbookName = llitemView.findViewById(R.id.tvbookName);
                            ImageView byookImg = llitemView.findViewById(R.id.ivboolImg);
                            TextView bookName_nodata = llitemView.findViewById(R.id.tvbookName_nodata);

                            tvbookName.setText(bookItem.getBZNAME());
                            // Both text views get the name. The cover image below is hidden when
                            // its load fails.
                            bookName_nodata.setText(bookItem.getBZNAME());
                            // A cover is requested only when the image path is non-null and not
                            // blank; otherwise the image view is left as inflated.
                            if (bookItem.getBZIMGURL() != null && bookItem.getBZIMGURL().trim().length() > 0) {
                                // Alpha 190 out of 255 makes the cover about 75% opaque, drawn
                                // over the a1a1a1 background color.
                                byookImg.setAlpha(190);
                                byookImg.setBackgroundColor(getResources().getColor(R.color.a1a1a1));
                                // The relative image path is joined to a fixed server base and
                                // passed through ServerUrl.rewrite before Glide loads it into the
                                // cover.
                                Glide.with(WaterStandardActivity.this)
                                        .load(ServerUrl.rewrite("http://203.0.113.10" + bookItem.getBZIMGURL()))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                //加载失败则隐藏图片，显示书名
                                                byookImg.setVisibility(View.GONE);
                                                // Returning false tells Glide the failure was not
                                                // consumed, so its normal error handling for the
                                                // target still runs.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                // Returning false lets Glide put the loaded image on
                                                // the view as usual.
                                                return false;
                                            }
                                        })
                                        .into(byookImg);
                            }
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CountryNormBean.DataBean itemData = (CountryNormBean.DataBean) v.getTag(R.id.bookPath);
                                    // A book opens only if its tag holds a bean whose BZURL is
                                    // non-null, non-blank and not the literal text "null". For
                                    // example, a BZURL of "  " or "null" shows the no-file toast
                                    // instead.
                                    if (itemData != null && itemData.getBZURL() != null && itemData.getBZURL().toString().trim().length() != 0 && !itemData.getBZURL().toString().equals("null")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("bookName", itemData.getBZNAME());
                                        bundle.putString("bookId",itemData.getID()+"");
                                        bundle.putString("bookType",itemData.getIsSLBZORAQBZ()+"");
                                        // LoPath is the app's external files folder, the same root
                                        // the local-file grid scans.
                                        bundle.putString("LoPath",getApplicationContext().getExternalFilesDir(null).toString());
                                        // openCharge is true exactly when getIsPurchased() returns
                                        // 0.
                                        bundle.putBoolean("openCharge",itemData.getIsPurchased()==0?true:false);
                                        bundle.putString("userId",""+SharedPreferencesHelper.getPrefInt(WaterStandardActivity.this,"USERID",-1));
                                        bundle.putFloat("Bookprice",itemData.getMONEY());
                                        // path joins the same fixed server base used for covers
                                        // with the book's relative URL.
                                        bundle.putString("path", "http://203.0.113.10" + itemData.getBZURL());
                                        openActivity(NormListActivity.class,bundle);
                                    } else {
                                        Toast.makeText(WaterStandardActivity.this,"暂无文件",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            glbooklist.addView(itemView);//加入grid中
                        }
                    }
                }, e -> {
                    // Concatenating with an empty string lets a null exception message print as
                    // "null".
                    Log.e("error", e.getMessage() + "");
                });
    }

    @Override
    protected void onResume() {//返回当前页面时刷新数据
        // Each return to this screen starts a fresh local scan and a fresh network request.
        super.onResume();
        initNewLayout();
        initnewestBooks();
    }

    private void initNewLayout(){
        //在后台线程读取本地标准文件，读取完成后通过Handler在主线程刷新布局
        final Handler handlerx = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only code 200 triggers a rebuild; the background task sends it once its scan is
                // done.
                if (msg.what == 200) {
                    //初始化组件
                    final GridLayout glbooklist = viewlocBook.findViewById(R.id.glbooklist);
                    if (glbooklist != null&&glbooklist.getChildCount()>0) {
                        glbooklist.removeAllViews();//重新刷新数据后将所有view从parent view中移出
                    }

                    // With no local books, the grid is simply left empty after the clear above.
                    if (locBooks != null && locBooks.size() > 0) {
                        for (int i = 0; i < locBooks.size(); i++) {
                            NetDowActivity.LocBook bookItem = locBooks.get(i);
                            View itemView = LayoutInflater.from(WaterStandardActivity.this).inflate(R.layout.inflate_waterstandard_item03_item, null);
                            LinearLayout llitemView = itemView.findViewById(R.id.llitemview);
                            //加入原始数据
                            itemView.setTag(R.id.bookPath, bookItem.locPath);
                            GridLayout.LayoutParams param;
                            // With exactly two books, the second cell gets weight 18 against the
                            // first cell's 1, so it takes about 18 of every 19 parts of spare
                            // space along each axis. Any other count gives every cell weight 1.
                            if (locBooks.size() == 2){
                                if (i == 1)
                                    param =
                                            new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 18f),
                                                    GridLayout.spec(GridLayout.UNDEFINED, 18f));
                                else
                                param =
                                        new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                                                GridLayout.spec(GridLayout.UNDEFINED, 1f));
                            }else
                                param =
                                        new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                                                GridLayout.spec(GridLayout.UNDEFINED, 1f));

                            // Cells sit at the left of their area, unlike the centered cells of
                            // the newest-books grid.
                            param.setGravity(Gravity.LEFT);
                            llitemView.setLayoutParams(param);
                            TextView tvbookName = llitemView.findViewById(R.id.tvbookName);
                            ImageView ivboolImg = llitemView.findViewById(R.id.ivboolImg);

                            tvbookName.setText(bookItem.BookName);

                            // BookImg goes to Glide unchanged, without the server base that remote
                            // covers get.
                            Glide.with(WaterStandardActivity.this).load(bookItem.BookImg)
                                    .into(ivboolImg);

                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String itemPath = (String) v.getTag(R.id.bookPath);
                                    // The viewer receives the local file as intent data with
                                    // ACTION_VIEW, along with a menu extra set to false.
                                    Uri uri = Uri.parse(itemPath);
                                    Intent intent = new Intent(WaterStandardActivity.this, MuPDFActivity.class);
                                    intent.putExtra("menu", false);
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });

                            glbooklist.addView(llitemView);//加入grid中
                        }
                    }
                }

            }
        };
        // The scan runs off the main thread on a one-thread pool, and each call creates a new
        // pool.
        Executors.newFixedThreadPool(1).execute(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                //重新读取之前清空旧数据
                if (locBooks != null && locBooks.size() > 0) {
                    locBooks.clear();
                }
                // The scan root is the app's external files directory, matching the LoPath given
                // to opened books.
                locBooks = NetDowActivity.getLocBooks(getApplicationContext().getExternalFilesDir(null).toString(), WaterStandardActivity.this);
                msg.what = 200;
                // Hands code 200 to the Handler, which rebuilds the grid on the main thread.
                handlerx.sendMessage(msg);
            }
        });
    }

    @Override
    public void setOnListener() {
        // All of these clicks route to onClick below by view id. viewIconGroup must already have
        // been inflated by initView.
        btnSearch.setOnClickListener(this);
        viewIconGroup.findViewById(R.id.ll_waterstandard_countryNorm).setOnClickListener(this);
        viewIconGroup.findViewById(R.id.ll_waterstandardinfo_industryNorm).setOnClickListener(this);
        viewIconGroup.findViewById(R.id.ll_waterstandardinfo_groupNorm).setOnClickListener(this);
        viewIconGroup.findViewById(R.id.ll_waterstandardinfo_enterpriseNorm).setOnClickListener(this);
        viewIconGroup.findViewById(R.id.ll_waterstandardinfo_securityNorm).setOnClickListener(this);
    }

    private void setPullListener() {
        // A pull waits 1 second, then restarts both grid loads and hides the spinner. The spinner
        // is hidden as soon as the loads start, not when they finish.
        myRefresh.setOnRefreshListener(() ->
                myRefresh.postDelayed(() -> {
                    //执行方法刷新网络图书信息
                    initnewestBooks();
                    initNewLayout();
                myRefresh.setRefreshing(false);
                }, 1000));
        // Loading more only hides its indicator after 1.5 seconds; no further data is fetched.
        myRefresh.setOnLoadListener(() ->
                myRefresh.postDelayed(() -> {
                    myRefresh.setLoading(false);
                }, 1500));
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        // Four banner drawables, read by MyBanner when initView builds the banner.
        resIds = new int[]{R.drawable.banner_norm_1, R.drawable.banner_norm_2, R.drawable.banner_norm_3, R.drawable.banner_norm_4};
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(SearchData())
                        hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 asks for the keyboard to be hidden with no restriction.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.iv_toolbar_return)
    public void Onfinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The national and industry shortcuts open the same CountryNormActivity and differ only in
        // the norm extra, 0 or 1. The other shortcuts open their own screens.
        switch (v.getId()) {
            case R.id.btn_search:
                SearchData();
                break;
            case R.id.ll_waterstandard_countryNorm:
                startActivity(CountryNormActivity.class, "norm", 0);
                break;
            case R.id.ll_waterstandardinfo_industryNorm:
                startActivity(CountryNormActivity.class, "norm", 1);
                break;
            case R.id.ll_waterstandardinfo_groupNorm:
                startActivity(GroupNormActivity.class);
                break;
            case R.id.ll_waterstandardinfo_enterpriseNorm:
                startActivity(CompanyNormActivity.class);
                break;
            case R.id.ll_waterstandardinfo_securityNorm:
                startActivity(WaterSecurityActivity.class);
                break;
        }
    }

    public boolean SearchData() {
        // Text made only of spaces is not empty for TextUtils.isEmpty, so it still starts a
        // search.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.makeToast("标准名称不能为空");
            return false;
        }
        // The raw text is passed under searchNorm. Returning true tells the editor listener to
        // hide the keyboard.
        startActivity(WaterSearchResultActivity.class, "searchNorm", etContent.getText().toString());
        return true;
    }

    @Override
    protected void onNotifyThisClass(EventMessage messageEvent) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_water_standard;
    }
}
