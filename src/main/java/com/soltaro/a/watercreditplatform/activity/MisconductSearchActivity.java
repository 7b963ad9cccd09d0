/*
 * Searches published misconduct records by text and lists them 20 per page; tapping an entry opens
 * MisconductDetailActivity. initData loads page 1 for the current text, the keyboard's search key
 * clears the adapter and restarts, and load-more raises page and fetches again. Each reply is
 * parsed with Gson and appended to the adapter. A touch outside the focused text field hides the
 * soft keyboard.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.MisconductSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.MisconductSearchBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MisconductSearchActivity extends BaseActivity {

    @BindView(R.id.list_misconduct)
    ListView listView;
    @BindView(R.id.et_search_content)
    EditText etContent;
    @BindView(R.id.myrefresh_misconduct)
    MyRefresh myRefresh;
    MisconductSearchAdapter adapter;
    List<MisconductSearchBean.DataBean.RowsBean> datas;
    /**
     * This is the record count from the last reply; a value of 10 or more turns on load-more.
     */
    int total;
    int page=1;
    @Override
    public int loadView() {
        return R.layout.activity_misconduct_search;
    }

    @Override
    public void initView() {

        datas = new ArrayList<>();
         adapter = new MisconductSearchAdapter(this, datas);
         listView.setAdapter(adapter);

        // The intent carries getBADID() of the element of datas at the tapped position, under the
        // key BADID that MisconductDetailActivity reads in initView.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent=new Intent (this,MisconductDetailActivity.class);
            intent.putExtra("BADID",datas.get(position).getBADID());
            startActivity(intent);
        });

        // total is still 0 during initView, so the load-more listener is installed once a load sets it.
        if(total>=10){setPullListener();}
        setPullUpListener();
    }
    private void setPullUpListener(){
        // Pull-down does not reload; it only stops the spinner after one second.
        myRefresh.setOnRefreshListener(() -> {
            myRefresh.postDelayed(() -> {
                myRefresh.setRefreshing(false);
            }, 1000);
        });
    }

    private void setPullListener() {
        myRefresh.setOnLoadListener(() -> {
            myRefresh.postDelayed(() -> {
                 // The page goes up before the request and is restored on failure.
                 page++;
                loadSearchResult();
                 // setLoading(false) runs right after the request is sent, not when its reply
                 // arrives.
                 myRefresh.setLoading(false);
            }, 1500);
        });
    }

    /**
     * The keyboard's search key runs a new search for the typed text, from the first page.
     */
    @Override
    public void setOnListener() {
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                // Clearing first matters because onSuccess always appends rather than replacing.
                adapter.removeAll();
                loadSearchResult();
                return true;
            }
            return false;
        });
    }

    /**
     * The first page is loaded with the empty search text, which lists every record.
     */
    @Override
    public void initData() {
        loadSearchResult();
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    private void loadSearchResult() {
        String str = etContent.getText().toString();

        // Example: page 3 with the text "abc" requests pi=3&ps=20&dn=abc. The server pages by 20,
        // even though load-more is enabled by a total of 10.
        String url = "http://203.0.113.10/NEWS/GETBADPUBLIST?pi=" + page + "&ps=20&dn=" + Uri.encode(str);

        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) {

                Gson gson = new Gson();
                MisconductSearchBean resBean = gson.fromJson(json, MisconductSearchBean.class);
                // After this, datas holds only this reply's rows.
                datas = resBean.getData().getRows();
                total=resBean.getData().getTotal();
                // This runs on every reply whose total is 10 or more, so the load listener is
                // installed again each time.
                if(total>=10){setPullListener();}
                adapter.addAll(datas,false);
                // The toast also fires for an empty later page, so paging past the last record
                // shows it too.
                if (datas.size() == 0) {
                    Toast.makeText(MisconductSearchActivity.this, "没有记录", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Call call, IOException e) {

                // Only pages above 1 are rolled back, so page stays at 1 after a failed first
                // load.
                if (page>1){
                    page--;
                }
                Toast.makeText(MisconductSearchActivity.this, "没有记录", Toast.LENGTH_SHORT).show();

            }
        });

    }

    //隐藏键盘操作
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //返回true，说明点击的是空白区域，需要进行隐藏操作；要根据ev点的位置，判断是否是文本框内部区域，false，不进行操作，若是文本框内部区域，则仍未输入操作
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            // Example: a field at window position (40, 200) with size 600x80 spans x 40–640 and y
            // 200–280. A touch at (700, 220) lies outside it and hides the keyboard. A touch
            // exactly on an edge also counts as outside, because the comparisons are strict.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // When the focus is on something other than an EditText, or nothing has focus, the
        // keyboard is left alone.
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // Without a window token there is nothing to hide from, so the call is skipped.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
