/*
 * Searches a paged list of records by the text in the search box, shows the results in a list, and
 * opens a zoomable image of a tapped row in a dialog. Each search sends the typed text and the
 * current page number with a page size of ten. Page one is handed to the adapter as a fresh start,
 * and later pages are handed over as additions. Reaching the end of the list arms the refresh
 * view's load listener, which after a delay raises the page and fetches again. A failed fetch
 * steps the page back, so the next load asks for the same page.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.CreditPromiseAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.CreditPromiseBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CreditPromiseActivity extends BaseActivity {

    @BindView(R.id.myrefresh_credit_promise)
    MyRefresh myRefresh;
    @BindView(R.id.list_credit_promise)
    ListView listView;
    @BindView(R.id.et_search_content)
    EditText etContent;

    /**
     * Holds the rows shown in the list, and image taps read their row from here by position.
     */
    CreditPromiseAdapter adapter;
    List<CreditPromiseBean.DataBean> datas;

    /**
     * One-based page index sent to the server. A new search or a resume resets it to 1, load-more
     * raises it, and a failed load lowers it again.
     */
    int page=1;
    private Dialog dialog;
    /**
     * The view inside the image dialog now on screen. Each tap builds a new one and stores it
     * here.
     */
    private PhotoView mImageView;
    @Override
    public void initView() {
        datas=new ArrayList<>();
        adapter=new CreditPromiseAdapter(this,datas);
        listView.setAdapter(adapter);
        setPullListener();

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void setOnListener() {
        // The position is a row of the adapter, which holds every page loaded so far.
        listView.setOnItemClickListener((item, itemView, position, id) -> showBigImage(position));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int j) {
                // the last item is visible
                if (i+i1==j){
                    // Example: first=5, visible=5, total=10 gives 10 == 10, so a load is armed.
                    // With an empty list, 0+0 equals 0, so the test also holds.
                    loadMoreData();
                }
            }
        });

    }

    /**
     * Only installs the load listener. The fetch runs 1500 ms after the refresh view reports a
     * load, and the loading indicator is cleared as soon as the request is sent, not when the
     * response arrives.
     */
    private void loadMoreData() {
        myRefresh.setOnLoadListener(() -> myRefresh.postDelayed(() -> {
            page++;
            loadSearchResult();
            myRefresh.setLoading(false);
        },1500));
    }

    @Override
    public int loadView() {
        return R.layout.activity_credit_promise;
    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        finish();
    }

    @OnClick(R.id.btn_search)
    public void LoadSearch(){
        // Starting again from page one makes the adapter receive the result as a fresh first page,
        // not as an addition.
        page=1;
        loadSearchResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page one, including the first start, when the search text is still
        // empty.
        page=1;
        loadSearchResult();
    }

    private void setPullListener() {
        // Pull-to-refresh only hides the spinner after one second and starts no fetch.
        myRefresh.setOnRefreshListener(() -> {
            myRefresh.postDelayed(() -> myRefresh.setRefreshing(false),1000);
        });
    }

    private void loadSearchResult() {
        // Shows the base class's loading dialog, and both callbacks below dismiss it.
        loadBaseDialog.show();
        // The search text is URL-encoded so that spaces and non-ASCII characters survive the query
        // string. An empty box sends an empty name.
        String url="http://api.example/APIIXH/APP/GetBOOK?CHNM="+Uri.encode(etContent.getText().toString())+"&PAGE="+page+"&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String result) {
                loadBaseDialog.dismiss();
                Gson gson=new Gson();
                CreditPromiseBean creditPromiseBean=gson.fromJson(result,CreditPromiseBean.class);
                // datas is replaced by the latest page only; taps read the row from the adapter.
                datas=creditPromiseBean.getData();
                // Example: a new search sets page to 1, so the adapter gets true. A load-more at
                // page 2 passes false with the ten new rows.
                if (page==1){
                    adapter.addAll(datas,true);
                }else {
                    adapter.addAll(datas,false);
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                // Undoes the load-more increment: a failure at page 3 returns to 2, so the next
                // scroll asks for page 3 again. Page 1 is never lowered to 0.
                if (page>1){
                    page--;
                }
                Toast.makeText(CreditPromiseActivity.this, "网络连接失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
 * 显示图片
 */
    private void showBigImage(int position) {
        // A new dialog and PhotoView are built on every tap and replace the fields. The listeners
        // dismiss whichever dialog the field holds when the tap happens.
        dialog = new Dialog(this, R.style.AlertDialog_AppCompat_Light_);
        mImageView = getImageView(position);
        dialog.setContentView(mImageView);
        dialog.show();

        mImageView.setOnClickListener(v -> dialog.dismiss());
        // A tap on the photo or outside it both dismiss, so any tap in the image view closes the
        // dialog.
        mImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                dialog.dismiss();
            }

            public void onOutsidePhotoTap() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a padded, full-width PhotoView and starts loading into it the row's image path,
     * passed through ServerUrl.rewrite. When the path is null, the view stays empty.
     */
    private PhotoView getImageView(int position) {
        mImageView = new PhotoView(this);
        mImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mImageView.setPadding(20,20,20,20);
        if(adapter.getItem(position).getPATH()!=null) {
            Uri uri = Uri.parse(ServerUrl.rewrite(adapter.getItem(position).getPATH()));
            Glide.with(this)
                    .load(uri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    })
                    .into(mImageView);
        }


        return mImageView;
    }
}
