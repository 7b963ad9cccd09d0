/*
 * Lists the people of one group, fetched page by page from a remote service and optionally
 * filtered by a typed name. initView takes the group key from the launching intent and wires the
 * list to its adapter. The search button, onResume and the load-more gesture each set page and
 * call refresh, which builds the request from the shared name, StrJindex and page fields. Replies
 * are parsed with Gson and handed to the adapter: page 1 starts the list over and later pages are
 * appended.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.ManClassSearchAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.ManClassSearchBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.MyRefresh;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ManSortDetailActivity extends BaseActivity {

    /**
     * 按人员姓名分页查询某人员组下的人员。
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.list_mansort_search)
    ListView listView;
    @BindView(R.id.myrefresh_mansortSearchDetail)
    MyRefresh myRefresh;
    @BindView(R.id.et_search_content)
    EditText etContent;
    /**
     * Only refresh reads this and only the search button changes it, so a resume or load-more
     * repeats the last submitted search rather than whatever is currently typed.
     */
    private String name="";//默认为空

    ManClassSearchAdapter adapter;
    List<ManClassSearchBean.DataBean> datas;
    /**
     * Page numbers start at 1, and each request asks for 10 rows.
     */
    int page = 1;
    String StrJindex;//人员组标识

    @Override
    public int loadView() {
        return R.layout.activity_man_sort_detail;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        SpannableString ss = new SpannableString("请输入人员姓名");
         etContent.setHint(ss);

        StrJindex=getIntent().getStringExtra("jindex");

        datas = new ArrayList<>();
        adapter = new ManClassSearchAdapter(this, datas);
        listView.setAdapter(adapter);

        setPullListener();

    }



    @OnClick(R.id.btn_search)
    public void ToManClassSearch(){
        name=etContent.getText().toString();
        page=1;
        refresh();
    }

    private void setPullListener() {
        // Pull-down does not reload anything; it only hides the spinner after one second.
        myRefresh.setOnRefreshListener(() -> {
            myRefresh.postDelayed(() -> {
                myRefresh.setRefreshing(false);
            },1000);

        });
        myRefresh.setOnLoadListener(()->{
            myRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page is raised before the request is sent, and setLoading(false) runs at
                    // once rather than when the reply arrives.
                    page++;
                    refresh();
                    myRefresh.setLoading(false);
                }
            },1500);
        });
    }

    @OnClick(R.id.iv_left)
    public void ToBack(){
        finish();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume with the current name from page 1, which replaces the list.
        page = 1;
        refresh();

    }

    final void refresh(){
        // The null guard keeps the query from ever carrying the text "null" for the name.
        if(name==null){name="";}
        // Example: with StrJindex "7", an empty name and page 2, the query ends in
        // JINDEX=7&eNAME=&UNITNAME=&PAGE=2&PAGESIZE=10. Uri.encode percent-escapes the name so
        // that spaces or Chinese characters cannot break the query.
        String url="http://talent.example/APIIXH/APP/GetPERByJINDEX?JINDEX="+StrJindex+"&eNAME="+Uri.encode(name)+"&UNITNAME=&PAGE="+page+"&PAGESIZE=10";
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String resBean) {
                Gson gson = new Gson();
                ManClassSearchBean resb = gson.fromJson(resBean, ManClassSearchBean.class);
                // Only code 1 counts as success. Any other code, and any transport failure in
                // onError, shows the same no-records toast and leaves the list untouched.
                if(resb.getCode()==1){
                    // After this, datas holds only the page just received; that page reaches the
                    // adapter through addAll.
                    datas = resb.getData();
                    if (page == 1) {
                        adapter.addAll(datas, true);
                    } else {
                        adapter.addAll(datas, false);
                    }
                }else {
                    ToastUtils.makeToast("没有记录");
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                ToastUtils.makeToast("没有记录");
            }
        });
    }

    @Override
    public void setOnListener() {

    }


    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myRefresh.destroyDrawingCache();//释放绘制缓存
    }

}
