/*
 * Shows a document as a RecyclerView of pages, one item per page number, snapping to one page at a
 * time, and lets the reader switch orientation, zoom, reload a page, download the whole file or
 * buy the remaining pages. initView reads the intent extras through initTopData, creates the
 * handler, then builds the layout manager, page list and adapter. When scrolling settles,
 * updateData refreshes the page counter and, for an unpaid copy on its last free page, posts
 * message 200 to show the purchase popup. A reported payment, or a purchase found by onRestart,
 * reaches onPaySuccessIT, which grows the list to BookMaxPage and posts 2000 to refresh the
 * counter; openCharge, endPage and list are the state these paths share.
 */
package com.soltaro.a.watercreditplatform.activity.BookDel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.artifex.mupdfdemo.popwindow.BuyPopwindow;
import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.fangxu.allangleexpandablebutton.ButtonData;
import com.fangxu.allangleexpandablebutton.ButtonEventListener;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.BookDel.adapter.BookPageAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.NormListBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.Book_Encryption;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.ProgressWebView;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dranotra.interFace.PayResultListener;
import com.dranotra.interFace.PayStateListener;
import com.dranotra.pay.PayListenerUtils;
import com.dranotra.pay.PayUtils;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线阅读
 */
public class BookDelOfInterNetActivity extends BaseActivity implements PayResultListener, PayStateListener {

    @BindView(R.id.tvpage)
    TextView tvpage;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_rightIcon)
    ImageView iv_rightIcon;
    /**
     * Makes each fling stop on exactly one page; set to null again in clearWebView.
     */
    SnapHelper mSnapHelper;
    @BindView(R.id.button_expandable)
    AllAngleExpandableButton button_expandable;
    /**
     * Holds one entry per page, the indexes "0" to endPage-1 as strings, filled by initList;
     * onPaySuccessIT appends entries up to BookMaxPage.
     */
    public List<String> list;
    public BookPageAdapter bookPageAdapter;
    public ScrollLinearLayoutManager mPagerLayoutManager;
    private String bookId, bookType;
    private String path; //给网址
    /**
     * After initTopData this is the full target file path, not a directory: chFileName turns the
     * extra into dir + "/.DwnloadFile/.PDF/" + file name.
     */
    private String LoPath; //给本地
    private String userId;
    NormListBean.DataBean dataBean;
    /**
     * Both come from dataBean; startPage is 1-based and opens the list at position startPage-1,
     * endPage is the number of pages listed before purchase.
     */
    private int startPage, endPage;
    private String bookName;
    /**
     * While true, only endPage pages are listed and reaching the last one brings up the purchase
     * popup.
     */
    private boolean openCharge;//是否已经购买,false 为已经购买
    private float Bookprice;
    /**
     * Passed straight to LinearLayoutManager as its orientation, so 0 is horizontal and 1
     * vertical; saved under the "viewVertical" preference.
     */
    private int viewVertical = 1;
    @BindView(R.id.llRefload)
    LinearLayout llRefload;

    public BuyPopwindow buyPopwindow;
    private Handler mHandler;
    private final int SDK_PAY_FLAG = 1;

    @OnClick(R.id.ivLeft)
    public void ToBack() {
        finish();
    }

    /**
     * Sheet positions follow the order items are added, so position 2 can only be clicked when the
     * download item was added below.
     */
    @OnClick(R.id.iv_rightIcon)
    public void ivRightClick() {
        BottomSheet.BottomListSheetBuilder builder = new BottomSheet.BottomListSheetBuilder(BookDelOfInterNetActivity.this);
        builder.addItem("水平方向查看");
        builder.addItem("垂直方向查看");

        // Download is offered only for a purchased copy with a real bookId and dataBean ids, and
        // only when no file exists yet at LoPath; dataBean must already be set by initTopData.
        if (!openCharge && bookId != null && !bookId.equals("-1") && dataBean.getID() != -1 && dataBean.getSID() != -1 && !new File(LoPath).exists()) {
            builder.addItem("下载本地查看");
        }

        builder.setOnSheetItemClickListener(new BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(BottomSheet dialog, View itemView, int position, String tag) {

                dialog.dismiss();
                switch (position) {
                    case 0:
                        // The chosen orientation is stored so the next initView reads it back as
                        // the starting layout.
                        mPagerLayoutManager.setOrientation(0);
                        SharedPreferencesHelper.setPrefInt(BookDelOfInterNetActivity.this, "viewVertical", 0);
                        viewVertical = 0;
                        break;
                    case 1:
                        mPagerLayoutManager.setOrientation(1);
                        SharedPreferencesHelper.setPrefInt(BookDelOfInterNetActivity.this, "viewVertical", 1);
                        viewVertical = 1;

                        break;
                    case 2:
                        dowFile(path, LoPath);//path 给网址 LoPath 给本地
                        break;
                }
            }
        });

        builder.build().show();

    }

    @Override
    public int loadView() {
        return R.layout.activity_book_del_of_inter_net;
    }

    @Override
    public void initView() {
        tvTitle.setText("标准阅读");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        iv_rightIcon.setVisibility(View.VISIBLE);
        iv_rightIcon.setImageResource(R.drawable.icon_topbar_overflow);

        // Alpha 100 out of 255 keeps the page counter's background partly see-through over the
        // pages.
        tvpage.getBackground().setAlpha(100);

        // initTopData must run first because startPage, endPage, bookId and bookType are used
        // below; initHandler must run before any scroll can post to handler.
        initTopData();
        initHandler();
        // A saved preference overrides the default vertical value of 1.
        viewVertical = SharedPreferencesHelper.getPrefInt(BookDelOfInterNetActivity.this, "viewVertical", viewVertical);
        mPagerLayoutManager = new ScrollLinearLayoutManager(BookDelOfInterNetActivity.this, viewVertical, false);
        // Set before the adapter exists, so the position is applied on the first layout; startPage
        // 5 opens at adapter position 4.
        mPagerLayoutManager.scrollToPositionWithOffset(startPage - 1, 0);
        mPagerLayoutManager.setRecycleChildrenOnDetach(true);//设置recyclerview缓存
        mRecyclerView.setLayoutManager(mPagerLayoutManager);
        // The list is filled before the adapter is built so the adapter starts with all endPage
        // entries.
        initList();

        bookPageAdapter = new BookPageAdapter(BookDelOfInterNetActivity.this, list, bookId, bookType);
        mRecyclerView.setAdapter(bookPageAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(BookDelOfInterNetActivity.this, LinearLayoutManager.HORIZONTAL, 3, getResources().getColor(R.color.colore444444)));
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);

        // Initial counter, e.g. startPage 5 and endPage 20 give "5/20", shown before any scroll.
        tvpage.setText(startPage + "/" + endPage);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacting only to the idle state updates the counter once after the snap settles
                // instead of on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateData();
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        // A cache size of 0 keeps no detached page views in RecyclerView's view cache.
        mRecyclerView.setItemViewCacheSize(0);

        // Registers for payment results; onDestroy removes the same listener.
        PayListenerUtils.getInstance(this).addListener(this);
    }

    /**
     * 初始化从上一个页面获得数据
     */
    public void initTopData() {
        // getExtras() is used without a null check, so the activity requires these extras to be
        // present.
        dataBean = (NormListBean.DataBean) getIntent().getExtras().getSerializable("normDatas");
        bookId = getIntent().getExtras().getString("bookId");
        bookName = getIntent().getExtras().getString("bookName");
        // The user id is stored as an int; when absent the default -1 becomes the string "-1".
        userId = SharedPreferencesHelper.getPrefInt(BookDelOfInterNetActivity.this, "USERID", -1) + "";

        LoPath = getIntent().getExtras().getString("LoPath"); //给本地下载要用的文件路径
        openCharge = getIntent().getExtras().getBoolean("openCharge");// 判断是否收费
        bookType = getIntent().getExtras().getString("bookType");
        Bookprice = getIntent().getExtras().getFloat("Bookprice");
        path = getIntent().getExtras().getString("path");  //给网址下载要用的文件路径

        // Replaces the extra with the full file path and creates its directory on the way.
        LoPath = chFileName(path, LoPath);//赋值本地路径的规则

        startPage = dataBean.getSTARTPAGE();
        endPage = dataBean.getENDPAGE();
        // Total page count, applied to the list only after purchase.
        BookMaxPage = getIntent().getExtras().getInt("BookMaxPage");

        List<ButtonData> buttonDatas = new ArrayList<>();
        // The icon button is index 0 in the listener, so indexes 1 to 3 match the three texts
        // below in order.
        buttonDatas.add(ButtonData.buildIconButton(this, R.drawable.more_view, 5));
        String[] butText = {"刷新", "缩小", "放大"};
        for (int i = 0; i < 3; i++) {
            ButtonData buttonData3 = ButtonData.buildTextButton(butText[i]);
            buttonDatas.add(buttonData3);
        }
        button_expandable.setButtonDatas(buttonDatas);
        button_expandable.setButtonEventListener(new ButtonEventListener() {
            @Override
            public void onButtonClicked(int index) {

                switch (index) {
                    case 0:
                        break;
                    case 1:
                        btloadFun();

                        // Only the reload action closes the expanded menu; zoom actions leave it
                        // open for repeated taps.
                        button_expandable.collapse();
                        break;

                    case 2:
                        SetViewNarrow();
                        break;
                    case 3:
                        setViewEnlarge();
                        break;
                }

            }

            @Override
            public void onExpand() {

            }

            @Override
            public void onCollapse() {

            }
        });


    }

    /**
     * Example: path ".../abc.pdf" and LoPath "/sdcard/x" give
     * "/sdcard/x/.DwnloadFile/.PDF/abc.pdf"; mkdirs creates every missing folder in that chain.
     */
    private String chFileName(String path, String LoPath) {
        String fileName = getFileName(path);

        String fullPathName = LoPath + "/.DwnloadFile/.PDF";

        File f = new File(fullPathName);
        if (!f.exists()) {
            f.mkdirs();
        }
        return fullPathName + "/" + fileName;
    }

    /**
     * Returns the text after the last '/', the whole string when there is no '/' (lastIndexOf
     * gives -1, so substring starts at 0), and null for null or empty input.
     */
    public String getFileName(String pathandname) {
        if ((pathandname != null) && (pathandname.length() > 0)) {
            return pathandname.substring(pathandname.lastIndexOf("/") + 1);
        }
        return null;
    }

    /**
     * The request URL is built from a key produced by NetworkUtils.getKeyPaw for "Download",
     * bookId and bookType and is passed through ServerUrl.rewrite; the file is written to LoPath.
     */
    private void dowFile(String path, String LoPath) {
        String aesPaw = NetworkUtils.getKeyPaw("Download", bookId, bookType);
        String url = "http://203.0.113.10/Home/Download?KEY=" + aesPaw;


        // Clearing stored task data and forcing a re-download means the file is fetched again even
        // if the downloader has a record of it.
        FileDownloader.getImpl().clearAllTaskData();
        FileDownloader.getImpl().create(ServerUrl.rewrite(url))
                .setPath(LoPath)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The dialog opened here is dismissed by the paused, error and warn
                        // callbacks, or by the log request that follows completed.
                        Book_Encryption.showProgressDialog(BookDelOfInterNetActivity.this, "下载中,请稍后");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        // The file is handed to PDFadmin once fully written, before the server is
                        // told of the download.
                        Book_Encryption.PDFadmin(LoPath);

                        // The download is logged with book id, user id and type; the progress
                        // dialog stays up until this request returns either way.
                        String UrlLog = "http://203.0.113.10/Home/DownloadLOG?ID=" + bookId + "&UserID=" + userId + "&TYPE=" + bookType;
                        NetworkUtils.getInstance().get(UrlLog, new CustomCallBack() {
                            @Override
                            public void onSuccess(Call call, String result) throws JSONException {
                                Book_Encryption.dismissProgressDialog();
                                Toast.makeText(getApplicationContext(), "标准下载成功", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onError(Call call, IOException e) {
                                Book_Encryption.dismissProgressDialog();
                                Toast.makeText(getApplicationContext(), "标准下载成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(getApplicationContext(), "服务器记录失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Book_Encryption.dismissProgressDialog();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Book_Encryption.dismissProgressDialog();
                        Toast.makeText(getApplicationContext(), "加载失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Book_Encryption.dismissProgressDialog();
                        Toast.makeText(getApplicationContext(), "标准下载成功", Toast.LENGTH_SHORT).show();

                    }

                }).start();

    }

    /**
     * 页码计算
     */
    public void updateData() {
        // findFirstCompletelyVisibleItemPosition gives -1 when no page is fully shown, so pos
        // becomes 0 and the update is skipped; position 19 gives pos 20 and the text "20/20" when
        // endPage is 20.
        int pos = mPagerLayoutManager.findFirstCompletelyVisibleItemPosition() + 1;
        if (pos > 0) {
            tvpage.setText(pos + "/" + endPage);

            // Fires each time scrolling settles on the last free page of an unpaid copy, so the
            // popup can appear again on every return to that page.
            if (openCharge && pos == endPage) {
                Message msg = new Message();
                msg.what = 200;
                handler.sendMessage(msg);
            }

        }
    }

    private int BookMaxPage;

    /**
     * Layout manager whose scrolling can be locked per axis; both flags start true and only the
     * setters change them.
     */
    public class ScrollLinearLayoutManager extends LinearLayoutManager {
        public boolean mCanVerticalScroll = true;
        public boolean mCanHORIZONTALScroll = true;

        public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            if (!mCanVerticalScroll) {
                return false;
            } else {
                return super.canScrollVertically();
            }
        }

        @Override
        public boolean canScrollHorizontally() {
            if (!mCanHORIZONTALScroll) {
                return false;
            } else {
                return super.canScrollHorizontally();
            }
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Speed is 0.1 / densityDpi milliseconds per pixel; at 160 dpi that is
                    // 0.000625 ms, so a 1000-pixel programmatic scroll is animated in under one
                    // millisecond.
                    return 0.1f / (float) displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
            this.mCanVerticalScroll = mCanVerticalScroll;
        }

        public void setmCanHORIZONTALScroll(boolean mCanHORIZONTALScroll) {
            this.mCanHORIZONTALScroll = mCanHORIZONTALScroll;
        }
    }

    /**
     * Empties the list and refills it with "0" to endPage-1; an endPage of 0 leaves it empty.
     */
    private List<String> initList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            list.clear();
        }
        for (int i = 0; i < endPage; i++) {
            list.add(i + "");
        }
        return list;
    }

    private Handler handler;

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    public void initHandler() {
        // Created inside initView, so messages run on that thread's looper: 200 shows the purchase
        // popup and 2000 reruns updateData.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 200:
                        // The popup is anchored to the page list; both pay choices pass userId,
                        // bookType, bookId and the result URL, with this activity as the result
                        // listener.
                        buyPopwindow = BuyPopwindow.getBuypop(BookDelOfInterNetActivity.this, findViewById(R.id.rcview), bookName, Bookprice, new BuyPopwindow.onBookBuyListen() {
                            @Override
                            public void oneChatWPay() {
                                // getInstance is called before the static pay call; its return
                                // value is not kept.
                                PayUtils.getInstance(BookDelOfInterNetActivity.this);
                                PayUtils.toWXPay(BookDelOfInterNetActivity.this.getApplication(),
                                        "http://203.0.113.10/api/SLBZInfo/GetPAYresult", userId, bookType, bookId, BookDelOfInterNetActivity.this);
                            }

                            @Override
                            public void onAliPay() {
                                PayUtils.getInstance(BookDelOfInterNetActivity.this);
                                PayUtils.toAliPay(BookDelOfInterNetActivity.this.getApplication(),
                                        "http://203.0.113.10/api/SLBZInfo/GetPAYresult", userId, bookType, bookId, BookDelOfInterNetActivity.this);
                            }

                        });
                        buyPopwindow.showPop();
                        break;
                    case 2000:
                        updateData();
                        break;
                }
            }
        };
    }

    @Override
    public void ShowLoading() {
        loadBaseDialog.show();
    }

    @Override
    public void getSuccess() {
        loadBaseDialog.dismiss();
    }


    @Override
    public void getError() {
        loadBaseDialog.dismiss();
    }

    @Override
    public void onPaySuccess() {
        // Both this callback and the purchase check in onRestart unlock pages through
        // onPaySuccessIT.
        onPaySuccessIT(BookDelOfInterNetActivity.this, bookId);
    }

    @Override
    public void onPayError() {
        Log.e("", "");
    }

    @Override
    public void onPayCancel() {
        Log.e("", "");
    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        /**
         * 返回时判断是否为收费
         */
        userId = SharedPreferencesHelper.getPrefInt(BookDelOfInterNetActivity.this, "USERID", -1) + "";
        // userId is built by string concatenation and cannot be null, so the "-1" test is the real
        // login check; the server is asked only while the copy is still unpaid.
        if (userId != null && !userId.equals("-1") && openCharge) {
            final String UrlUserType = "http://203.0.113.10/api/SLBZInfo/GetSLInfoByID";
            NetworkUtils.getInstance().post(UrlUserType, new CustomCallBack() {
                @Override
                public void onSuccess(Call call, String result) throws JSONException {
                    JSONObject jsonoj = new JSONObject(result);
                    if (jsonoj.getString("errmsg").equals("success")) {
                        JSONObject dataObj = jsonoj.getJSONObject("data");
                        // isPurchased 0 keeps openCharge true; 1 sets it false and unlocks the
                        // remaining pages.
                        openCharge = dataObj.getInt("isPurchased") == 0; //(0:未购买，1：已购买)
                        if (!openCharge) {
                            onPaySuccess();
                        }
                    }

                }

                @Override
                public void onError(Call call, IOException e) {

                }
            }, "ID", bookId, "UserID", userId, "TYPE", bookType);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the id on every resume picks up a login made on another screen.
        userId = SharedPreferencesHelper.getPrefInt(BookDelOfInterNetActivity.this, "USERID", -1) + "";

    }

    /**
     * Example: endPage 20 and BookMaxPage 120 append 100 entries and set endPage to 120; when
     * BookMaxPage is not above endPage nothing is appended but endPage still takes its value.
     */
    public void onPaySuccessIT(Context context, String bookId) {
        openCharge = false;
        BuyPopwindow.dismissPop();

        for (int i = endPage; i < BookMaxPage; i++) {
            list.add("i");
        }
        endPage = BookMaxPage;
        bookPageAdapter.notifyDataSetChanged();
        Message msg = new Message();
        msg.what = 2000;
        // Posting 2000 reruns updateData so the counter shows the new total, e.g. "20/120".
        handler.sendMessage(msg);

    }

    @Override
    protected void onDestroy() {
        // The pay listener is removed and web views destroyed before super.onDestroy runs.
        PayListenerUtils.getInstance(this).removeListener(this);
        clearWebView();
        PayUtils.getInstance(this).clearData();
        Runtime.getRuntime().gc();//释放资源
        super.onDestroy();
    }

    /**
     * Destroys each ProgressWebView held in the adapter's webViewslist, empties that list, then
     * drops the snap helper, adapter and RecyclerView references; the adapter is read before it is
     * nulled.
     */
    private void clearWebView() {
        if (bookPageAdapter.webViewslist != null && bookPageAdapter.webViewslist.size() > 0) {
            int view_size = bookPageAdapter.webViewslist.size();
            for (int i = 0; i < view_size; i++) {
                RelativeLayout relativeLayout = bookPageAdapter.webViewslist.get(i);
                if (relativeLayout != null) {
                    ProgressWebView wb = (ProgressWebView) relativeLayout.findViewById(R.id.prWebview);
                    if (wb != null) {
                        wb.removeAllViews();
                        wb.removeAllViewsInLayout();
                        wb.clearHistory();
                        wb.clearFormData();
                        wb.clearMatches();
                        wb.clearCache(true);
                        wb.destroy();
                    }
                    relativeLayout.removeAllViews();
                }
            }
            bookPageAdapter.webViewslist.clear();
        }
        if (mSnapHelper != null) {
            mSnapHelper = null;
        }
        if (bookPageAdapter != null) {
            bookPageAdapter.clsearData();
            bookPageAdapter = null;
        }

        if (mRecyclerView != null && mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
            mRecyclerView = null;
        }
    }

    /**
     * The first attached child's adapter position is taken as the current page, which with
     * one-page snapping is the page on screen; position 4 reloads page 5, passed as both first and
     * last page.
     */
    public void btloadFun() {

        View firstView = mRecyclerView.getChildAt(0);
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) firstView.getLayoutParams();
        int pageNum = param.getViewAdapterPosition();


        RelativeLayout layout = (RelativeLayout) mRecyclerView.getLayoutManager().findViewByPosition(pageNum);
        ProgressWebView wb = layout.findViewById(R.id.prWebview);
        if (wb != null) {
            String keyPaw = NetworkUtils.getKeyPaw("ShowPdfPage", bookId, pageNum + 1, pageNum + 1, bookType);
            wb.loadUrl(ServerUrl.rewrite("http://203.0.113.10/Home/ShowPdfPage?KEY=" + keyPaw));
        }
    }

    /**
     * Zooms in the same current page's web view; invalidate forces a redraw.
     */
    public void setViewEnlarge() {
        View firstView = mRecyclerView.getChildAt(0);
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) firstView.getLayoutParams();
        int pageNum = param.getViewAdapterPosition();
        RelativeLayout layout = (RelativeLayout) mRecyclerView.getLayoutManager().findViewByPosition(pageNum);
        ProgressWebView wb = layout.findViewById(R.id.prWebview);
        if (wb != null) {
            wb.zoomIn();
            wb.invalidate();
        }
    }

    /**
     * Zooms out the current page found the same way as in btloadFun.
     */
    public void SetViewNarrow() {
        View firstView = mRecyclerView.getChildAt(0);
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) firstView.getLayoutParams();
        int pageNum = param.getViewAdapterPosition();
        RelativeLayout layout = (RelativeLayout) mRecyclerView.getLayoutManager().findViewByPosition(pageNum);
        ProgressWebView wb = layout.findViewById(R.id.prWebview);
        if (wb != null) {
            wb.zoomOut();
            wb.invalidate();
        }
    }

}
