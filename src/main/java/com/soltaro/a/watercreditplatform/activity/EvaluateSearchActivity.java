/*
 * Shows a paged list of evaluation search results fetched over HTTP for the text typed into the
 * search box, ten rows per request. Resuming the screen or pressing the search button resets to
 * page one and reloads. A pull-up load advances the page counter and asks for the next page. A
 * failed request rolls the counter back so the next pull asks for the same page again. Any touch
 * outside the focused text field also hides the soft keyboard.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.EvaluateSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.EvaluateSearchBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EvaluateSearchActivity extends BaseActivity {
    @BindView(R.id.et_search_content)
    EditText etContent;
    @BindView(R.id.list_evaluate_search)
    ListView listView;
    @BindView(R.id.myrefresh_evaluate)
    MyRefresh myRefresh;

    /**
     * The adapter is built over datas once in initView; each response is then handed to
     * adapter.addAll.
     */
    EvaluateSearchAdapter adapter;
    List<EvaluateSearchBean.DataBean> datas;
    /**
     * One-based page number read when each request is built, and changed by the load listener, the
     * search button, onResume and the error handler.
     */
    int page=1;

    @Override
    public void initView() {
        datas = new ArrayList<>();
        adapter = new EvaluateSearchAdapter(this,datas);
        listView.setAdapter(adapter);
        setPullListener();
    }

    private void setPullListener() {
        // Pull-down refresh fetches nothing; it only clears the spinner after one second.
        myRefresh.setOnRefreshListener(() ->
                myRefresh.postDelayed(() -> {
                    myRefresh.setRefreshing(false);
                }, 1000));

        myRefresh.setOnLoadListener(() ->
                myRefresh.postDelayed(() -> {
                    // The counter is bumped before the request so the URL asks for the next page.
                    // The loading indicator is cleared right after the call is started, not when
                    // the response arrives.
                    page++;
                    loadSearchResult();
                    myRefresh.setLoading(false);
                }, 1500));
    }

    @Override
    public int loadView() {
        return R.layout.activity_evaluate_search;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }


    @OnClick(R.id.iv_left)
    public void ToBack(){
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page one makes each return to the screen request the first page again.
        page=1;
        loadSearchResult();
    }

    @OnClick(R.id.btn_search)
    public void LoadSearch(){
        page=1;
        loadSearchResult();
    }

    private void loadSearchResult() {
        String name;
        try {
            // The query text is percent-encoded as UTF-8 so spaces and non-ASCII input survive in
            // the query string; on the checked exception the raw text is sent instead.
            name = URLEncoder.encode(etContent.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            name = etContent.getText().toString();
        }
        // NAME, PAGE and PAGESIZE together pick which slice of results comes back. page is read at
        // this moment, so it includes any increment made just before.
        String url="http://api.example/APIIXH/APP/GetJUDGESLB?&NAME="+name+"&PAGE="+page+"&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                Gson gson=new Gson();
                EvaluateSearchBean bean=gson.fromJson(response,EvaluateSearchBean.class);
                datas=bean.getData();
                // The flag passed to addAll is true only for page one. The field is checked when
                // the response lands, so it reflects the counter at that time.
                if (page==1){
                    adapter.addAll(datas,true);
                }else {
                    adapter.addAll(datas,false);
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Only pages above one are rolled back. For example, a failed load of page 3
                // leaves page at 2, so the next pull-up asks for 3 again. Page one never drops to
                // zero.
                if (page>1){
                    page--;
                }
                Toast.makeText(EvaluateSearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined, so moves and releases never close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {// 判断用户点击的是否是输入框以外的区域
                hideKeyboard(v.getWindowToken());   //收起键盘
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }
    // 判断点击位置，并做键盘判断
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // Only a focused EditText counts; any other focused view, or none, leaves the keyboard
        // alone.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The test is strict, so a touch exactly on an edge counts as outside. For example, a
            // field at left 20, top 100, sized 300 by 50 spans x 20–320 and y 100–150; a tap at
            // (50, 200) returns true.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }
    // 收起键盘
    private void hideKeyboard(IBinder token) {
        // A null token means the view is not attached to a window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS keeps the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
