/*
 * Shows a paged list of projects whose names match typed text, fetched by a GET request whose JSON
 * reply Gson parses into ProjectSearchBean rows for ProjectSearchAdapter. initData loads the first
 * page for a fixed default name. The search button resets to page 1 and queries the typed text.
 * Scrolling to the end arms a load-more listener that advances the page and queries again. The
 * fields page, mContent and isClearData are shared by these paths and decide whether a reply
 * replaces or extends the rows, and a touch outside the focused EditText hides the soft keyboard.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.os.IBinder;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.ProjectSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.ProjectSearchBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProjectSearchActivity extends BaseActivity {
    @BindView(R.id.list_project_search)
    ListView listView;
    @BindView(R.id.et_search_content)
    EditText etContent;
    @BindView(R.id.myrefresh_layout)
    MyRefresh myRefresh;

    /**
     * onSuccess reassigns this field to each reply's rows, so after a reply it holds only the last
     * page received, not every row on screen.
     */
    List<ProjectSearchBean.DataBean> datas;
    ProjectSearchAdapter adapter;
    /**
     * Holds the text of the last search press. While it is empty, load-more falls back to the same
     * default name that initData uses.
     */
    private String mContent;

    /**
     * The 1-based page sent as PAGE. Load-more increments it before the request, and onError steps
     * it back.
     */
    int page = 1;


    @BindView(R.id.iv_header_left)
    ImageView ivLeft;

    private boolean isClearData = false;

    @Override
    public int loadView() {
        return R.layout.activity_project_search;
    }

    @Override
    public void initView() {
        SpannableString ss = new SpannableString("请输入工程名称(两字以上)");
        etContent.setHint(ss);
        myRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);


        datas = new ArrayList<>();
        adapter = new ProjectSearchAdapter(this, datas);
        listView.setAdapter(adapter);
        // The end test is first + visible == total. For example, with 20 rows, 14 as the first
        // visible and 6 shown, 14 + 6 = 20, so loadMoreData runs; this fires on every scroll
        // callback while the end stays in view.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // reached the end of the list
                if(firstVisibleItem+visibleItemCount==totalItemCount){
                    loadMoreData();
                }
            }
        });
        setPullListener();
    }

    /**
     * Does not request anything itself: it installs MyRefresh's load listener. When MyRefresh
     * fires it, the next page is requested after 1500 ms. setLoading(false) runs as soon as
     * loadSearchResult returns, without waiting for the callback.
     */
    private void loadMoreData() {
        myRefresh.setOnLoadListener(() -> myRefresh.postDelayed(() -> {
            page++;
            if (TextUtils.isEmpty(mContent)){
                loadSearchResult("全国");
            } else {
                loadSearchResult(mContent);
            }
            myRefresh.setLoading(false);
        }, 1500));
    }

    /**
     * Pull-to-refresh here only hides the spinner after 1000 ms; it issues no request and leaves
     * page and the rows as they are.
     */
    private void setPullListener() {
        myRefresh.setOnRefreshListener(() -> myRefresh.postDelayed(() -> {
            myRefresh.setRefreshing(false);
        }, 1000));
    }

    @OnClick(R.id.iv_header_left)
    public void ToBack(){
        finish();
    }

    @OnClick(R.id.btn_search)
    public void LoadSearch(){
        // The dialog opens first, so every exit must dismiss it: the empty-input return below and
        // both network callbacks.
        loadBaseDialog.show();
        // The rows are cleared before the input is checked, so pressing search with an empty field
        // also empties the list.
        adapter.removeAll();
        // A new search starts again from the first page.
        page = 1;
        mContent = etContent.getText().toString();
        if (TextUtils.isEmpty(mContent)){
            loadBaseDialog.dismiss();
            Toast.makeText(this, "工程名称不能为空", Toast.LENGTH_SHORT).show();
           return;
        }
        // Once set, this stays true; the first page of each search replaces the rows.
        isClearData = true;
        loadSearchResult(mContent);
    }

    private void loadSearchResult(String projectName) {
        // The name and page fill the PRJNM and PAGE query parameters, and PAGESIZE is fixed at 20.
        String url = "http://platform.example/APIIXH/APP/GetPROJByPRJNM?PRJNM=" + projectName + "&PAGE=" + page+"&PAGESIZE=20";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) {
                loadBaseDialog.dismiss();
                ProjectSearchBean allBean = new Gson().fromJson(s, ProjectSearchBean.class);
                // A reply code of 0 is treated as "no record", and any other code goes on to read
                // the data list.
                if (allBean.getCode()==0){
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                } else {
                    datas = allBean.getData();
                    if (datas.size() == 0) {
                        ToastUtils.makeToast(getString(R.string.toast_no_record));
                    } else {
                        // addAll's second argument selects between replacing the rows (true) and
                        // appending them (false): a search's first page replaces, later pages append.
                        if (isClearData && page == 1){
                            adapter.addAll(datas,true);
                        } else {
                            adapter.addAll(datas,false);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                // Undoes load-more's increment so the same page is asked for next time. For
                // example, if page 3 fails, page drops to 2 and the next load-more asks for 3
                // again; page 1 never goes below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN and before the normal dispatch, so the touch still reaches
        // its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideKeyboard returns false for a null focus, so v is non-null when
            // hideKeyboard is reached.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    // true when the touch falls outside the focused EditText
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can return true; any other focused view, or none, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, an EditText at (40,100) sized 300×50 covers 40<x<340 and 100<y<150, so a
            // touch at y=200 returns true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to address, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onNotifyThisClass(EventMessage msg) {
    }

    @Override
    public void initData() {
        // isClearData is still false at this point, so this first reply is passed to addAll with
        // false; only replies to a search-button press replace rows.
        loadBaseDialog.show();
        loadSearchResult("全国");
    }

    @Override
    public void setOnListener() {

    }
}
