/*
 * Lists short videos in a two-column grid, fetched page by page from a network call and keeping
 * only items whose ISTG is 1, with pull-to-refresh, load-more and a loading, empty or error
 * overlay. A speed-dial menu records a video or picks a local one; onActivityResult turns the
 * result into a file path and opens LocalVideoActivity with it. Tapping a card opens the detail
 * screen with a shared-element transition, and a like tap sends an update request. A like count
 * changed elsewhere comes back through the static uuId and dzs pair, which onResume applies and
 * then clears.
 */
package com.soltaro.a.watercreditplatform.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.gyf.barlibrary.ImmersionBar;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.ShortVideoDeByL;
import com.soltaro.a.watercreditplatform.activity.shortvideo.LocalVideoActivity;
import com.soltaro.a.watercreditplatform.adapter.ShortVideoShowAdapterByL;
import com.soltaro.a.watercreditplatform.base.LazyLoadingAFragment;
import com.soltaro.a.watercreditplatform.bean.ShortVideoShowBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetWorkRetrofitUtil;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.uri.GetPathFromUri;
import com.soltaro.a.watercreditplatform.view.RecycleViewDivider;
import com.leinardi.android.speeddial.SpeedDialView;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ShortVideoFragment extends LazyLoadingAFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.speedDial_shortVideo)
    SpeedDialView speedDialView;
    @BindView(R.id.recyclerView_shortVideo)
    RecyclerView recyclerView;
    @BindView(R.id.ll_stateful)
    StatefulLayout ll_stateful;
    ShortVideoShowAdapterByL shortVideoShowAdapter;
    /**
     * Items shown by the adapter, accumulated across pages; item clicks index into it by adapter
     * position, so it must match what replaceData last handed the adapter.
     */
    private List<ShortVideoShowBean.DataBean> datas;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Records which speed-dial action started the last pick: 2 for recording, 1 for choosing a
     * local file.
     */
    private int type;
    private String filePath;

    private String videopath;
    /**
     * One-based page index sent as PageIndex; page 1 also shows the loading overlay and clears the
     * list when results arrive.
     */
    private int page = 1;
    private boolean isRefresh = false;
    /**
     * Static so another screen can leave a like count (dzs) for the video whose ID is uuId; -1 in
     * either means nothing is pending, and onResume resets both to -1.
     */
    public static int dzs = -1;
    public static int uuId = -1;

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    protected void onInvisibleToUser() {
        // Pauses the player when the fragment leaves view, so a card's video does not keep playing
        // behind another tab.
        JzvdStd.goOnPlayOnPause();
    }


    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before loadData runs, because the success callback clears and fills this list.
        datas = new ArrayList<>();
        tvTitle.setText("短视频");
        speedDialView.inflate(R.menu.menu_main);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.white)));
        shortVideoShowAdapter = new ShortVideoShowAdapterByL(getActivity());
        // Two columns laid out vertically, so cards of different heights stack without gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(shortVideoShowAdapter);
        shortVideoShowAdapter.openLoadAnimation(2);
        shortVideoShowAdapter.setOnItemClickListener(new ShortVideoShowAdapterByL.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ShortVideoDeByL.class);
                // The bean must implement Serializable or this cast throws at runtime.
                intent.putExtra("data", (Serializable) datas.get(position));
                // The "sharedView" name must match the transition name of the view in the detail
                // screen for the animation to link them.
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "sharedView");
                startActivity(intent, activityOptions.toBundle());
            }
        });
        // Listeners are set before the first load so refresh and like taps work as soon as data
        // appears.
        setOnClickListener();
        MyPermission();
        loadData();
    }

    //设置点击事件
    private void setOnClickListener() {
        speedDialView.setOnActionSelectedListener(actionItem -> {
            switch (actionItem.getId()) {
                case R.id.action_take_video:
                    type = 2;
                    takeVideo();
                    break;
                case R.id.action_video_local:
                    type = 1;
                    localVideo();
                    break;
                default:
                    break;
            }
            return false;
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a retry from the error view asks for
                // that same advanced page.
                page++;
                loadData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared only when the first page arrives, so the old items stay visible until
                // replaceData swaps in the new page; on failure the list keeps the old data the
                // adapter still shows.
                isRefresh = true;
                page = 1;
                loadData();
            }
        });
        // The card's own state says whether this tap liked its video (1) or took the like back (0).
        shortVideoShowAdapter.setOnInnerItemOnClickListener((isLike, id) -> loadData1(id, isLike ? 1 : 0));
    }


    /**
     * Opens the system picker for any video type; the result returns with request code 201.
     */
    private void localVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 201);
    }

    /**
     * Records through the camera app with low quality (0), a size cap of 1,048,576,000 bytes (1024
     * × 1024 × 1000) and a 120-second limit; the result returns with request code 101.
     */
    private void takeVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 1000);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
        startActivityForResult(intent, 101);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 1.0f).
                statusBarColorTransformEnable(false).statusBarColor(R.color.title_theme).
                fitsSystemWindows(true).init();
    }

    @Override
    protected int getLayRes() {
        return R.layout.fragment_short_video;
    }

    @Override
    protected void onVisibleToUser() {


    }

    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }


    private void MyPermission() {
        // Runtime permissions exist only from Android 6.0 (API 23), so older versions skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //因为Android6.0以上需要动态申请权限，故在此加入申请照相机和写的权限代码
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together if either is missing, and the toast
                // shows at once, before the user answers the dialog.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                ToastUtils.makeToast("请到设置去开启应用照相权限");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            // grantResults follows the order of the requested array, so index 1 is the storage
            // permission.
            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://拍摄视频
                    Uri videoUri = data.getData();
                    // The camera returns a content URI; its DATA column is read to get a file path
                    // LocalVideoActivity can open.
                    Cursor cursor = getActivity().getContentResolver().query(videoUri, null, null, null, null);
                    if (cursor != null && cursor.moveToNext()) {
                        filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        LogUtils.logE("TAG+file", filePath);
                        cursor.close();
                    }
                    if (filePath != null) {
                        Intent intent = new Intent(getActivity(), LocalVideoActivity.class);
                        intent.putExtra("filepath", filePath);
                        startActivity(intent);
                    }
                    break;
                case 201://本地视频
                    Uri uri = data.getData();
                    // A picked document URI needs the helper to resolve it to a path; a null path
                    // opens nothing.
                    String videoPath = GetPathFromUri.getPath(getActivity(), uri);
                    LogUtils.logE("TAG+videoPath", videoPath);
                    if (videoPath != null) {
                        Intent intent = new Intent(getActivity(), LocalVideoActivity.class);
                        intent.putExtra("filepath", videoPath);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    //短视频
    final void loadData() {
        // Only the first page shows the full-screen loading view, so loading more keeps the
        // current list visible.
        if (page == 1)
            ll_stateful.showLoading();
        // The request runs on an IO thread and the callbacks on the main thread, where views may
        // be touched.
        getObservalbe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(shortVideoShowBean -> {
            // Both indicators are finished because either a refresh or a load-more may have
            // started this call.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            LogUtils.logE("TAG+searchItem", shortVideoShowAdapter.getData().toString());
            if (page == 1)
                datas.clear();
            // Example: a second page returns 10 items, 7 with ISTG 1, so datas grows by 7 and the
            // adapter gets the whole list again.
            for (ShortVideoShowBean.DataBean data : shortVideoShowBean.getData()) {
                if (data.getISTG() == 1)
                    datas.add(data);
            }
            if (datas != null && datas.size() > 0) {
                shortVideoShowAdapter.replaceData(datas);
            } else {
                shortVideoShowAdapter.replaceData(datas);
            }
            // The empty view shows when no loaded item passed the filter, even if the server
            // returned items.
            if (datas.size() > 0) {
                ll_stateful.showContent();
            } else {
                ll_stateful.showEmpty();
            }
        }, throwable -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The error view's retry reloads with the current page value.
            ll_stateful.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();

                }
            });
        });
    }

    private Observable<ShortVideoShowBean> getObservalbe() {
        // LinkedHashMap keeps the parameters in insertion order when they are sent.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("PageIndex", page + "");
        map.put("PageSize", "10");
        map.put("KEY", NetworkUtils.getKeyPaw1("GetVideoInfo"));
        return NetWorkRetrofitUtil.getNewsApi().showShortVideoList(map);
    }

    //点赞或取消
    private void loadData1(int videoId, int likeFlag) {
        // Fire-and-forget: success is only logged, and no local count is changed here; failure
        // shows a toast.
        getObservalbe1(videoId, likeFlag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Object s) -> {
            LogUtils.logE("TAG+s",""+s);
        }, throwable -> {
            LogUtils.logE("TAG+trhwable",throwable.getMessage());
            LogUtils.logE("TAG+trhwable",throwable.toString());
            ToastUtils.makeToast("失败");
        });
    }

    private Observable<Object> getObservalbe1(int videoId, int likeFlag) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("ID", videoId + "");
        map.put("ISDZ", likeFlag + "");
        // This request's KEY comes from getKeyPaw, while the list request uses getKeyPaw1.
        map.put("KEY", NetworkUtils.getKeyPaw("UpdDZS"));
        return NetWorkRetrofitUtil.getNewsApi().likeNumInt(map);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    /**
     * Example: with uuId 42 and dzs 8, the item whose ID is 42 gets DZS 8; the adapter is then
     * redrawn whether or not anything matched.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (uuId != -1 && dzs != -1) {
            for (ShortVideoShowBean.DataBean dataBean : datas) {
                if (dataBean.getID() == uuId) {
                    dataBean.setDZS(dzs);
                }
            }
        }
        shortVideoShowAdapter.notifyDataSetChanged();

        uuId = -1;
        dzs = -1;

    }
}
