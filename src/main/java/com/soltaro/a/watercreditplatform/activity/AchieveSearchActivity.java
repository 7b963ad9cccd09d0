/*
 * Searches for people by name and shows the results page by page. The search button resets page to
 * 1 and calls loadSearchResult, which builds a GET URL with the encoded name, the page and a page
 * size of 10, parses the JSON with Gson into ManPerformanceBean, and hands the rows to the
 * adapter. Pull-to-load-more raises page after a delay and sends the same request, and a failed
 * request steps page back by one. A touch outside the focused EditText hides the soft keyboard.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.net.Uri;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.soltaro.a.watercreditplatform.adapter.AchieveSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.ManPerformanceBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：人员搜索界面
 */
public class AchieveSearchActivity extends BaseActivity {

    @BindView(R.id.list_achieve)
    ListView listView;
    @BindView(R.id.et_search_content)
    EditText etContent;
    @BindView(R.id.myrefresh_achieve)
    MyRefresh myRefresh;
    AchieveSearchAdapter adapter;
    /**
     * Set to each successful response's data list before that list is passed to the adapter.
     */
    List<ManPerformanceBean.DataBean> datas;
    /**
     * Page numbers start at 1; load-more raises them and a new search starts again at 1.
     */
    int page = 1;

    @Override
    public int loadView() {
        return R.layout.activity_achieve_search;
    }

    @Override
    public void initView() {
        SpannableString ss = new SpannableString("请输入人员姓名(两字以上)");
        etContent.setHint(ss);
        datas = new ArrayList<>();
        adapter = new AchieveSearchAdapter(this, datas);
        listView.setAdapter(adapter);
        setPullListener();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onNotifyThisClass(EventMessage messageEvent) {
    }

    @OnClick({R.id.btn_search})
    public void LoadSearch() {
        // The dialog opened here is dismissed in all three exits of loadSearchResult: empty name,
        // error and success.
        loadBaseDialog.show();
        page = 1;
        loadSearchResult();
    }

    /**
     * 初始化刷新监听器
     */
    private void setPullListener() {
        // Pull-to-refresh only clears its indicator after 1000 ms; it sends no request.
        myRefresh.setOnRefreshListener(() -> {
            myRefresh.postDelayed(() -> {
                myRefresh.setRefreshing(false);
            }, 1000);
        });
        myRefresh.setOnLoadListener(() -> {
            myRefresh.postDelayed(() -> {
                // page goes up before the request, so after a first search it moves from 1 to 2
                // and PAGE=2 is requested; if that request fails, onError returns it to 1.
                page++;
                loadSearchResult();
                // The loading indicator is cleared as soon as loadSearchResult returns, not from
                // the response callback.
                myRefresh.setLoading(false);
            }, 1500);
        });
    }

    /**
     * 人员信息搜索结果
     */
    private void loadSearchResult() {
        String name = etContent.getText().toString();
        if (TextUtils.isEmpty(name)) {
            loadBaseDialog.dismiss();
            Toast.makeText(this, "人员名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, a name on page 2 produces the encoded name followed by PAGE=2&PAGESIZE=10.
        String baseurl = "http://credit.example/APIIXH/APP/GetPROJByENAME?&ENAME=" + Uri.encode(name) + "&PAGE=" + page + "&PAGESIZE="
                + 10;
        NetworkUtils.getInstance().get(baseurl, new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
                // The error path dismisses the loading dialog and shows a toast.
                loadBaseDialog.dismiss();
                // Only pages above 1 are stepped back, so page never falls below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }

            @Override
            public void onSuccess(Call call, String response) {
                loadBaseDialog.dismiss();
                Gson gson = new Gson();
                ManPerformanceBean bean = gson.fromJson(response, ManPerformanceBean.class);
                // Code 0 is read as no records and only shows a toast. Any other code is treated
                // as data.
                if (bean.getCode() == 0) {
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                } else {
                    datas = bean.getData();
                    // Page 1 (a new search) replaces the rows; later pages are appended.
                    adapter.addAll(datas, page == 1);
                }
            }
        });
    }

    @OnClick(R.id.iv_top_left)
    public void ToBack() {
        finish();
    }

    /**
     * Checks only ACTION_DOWN, then always passes the event to the superclass so normal touch
     * handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获得触摸事件的事件类型
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前获取了焦点的view
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                // 软键盘隐藏
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 点击的view不处于软键盘中,软键盘消失
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent motionEvent) {
        // Only a focused EditText counts. Its window position and size give a box that is compared
        // with the touch's x and y.
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            //获取x和y
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            //是否点击到了EditText
            return !(motionEvent.getX() > left) || !(motionEvent.getX() < right)
                    || !(motionEvent.getY() > top) || !(motionEvent.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means the view has no window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
