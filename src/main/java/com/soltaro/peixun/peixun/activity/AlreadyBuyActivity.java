/*
 * Lists the exercise courses for the logged-in user, with how many of each have been bought, and
 * routes taps to practice, case reading or purchase screens. Each load runs in a fixed order.
 * onResume or a pull-to-refresh clears all lists, then loadState asks the server whether case
 * questions are bought and sets isbuy. loadDate then fetches per-course purchase counts into
 * buyNumBeanList and adds TopicApplication's course list to the adapter. The adapter reads isbuy
 * and buyNumBeanList while binding rows, so both are set first. Results end at the Handler, which
 * stops the refresh animations, toggles the empty image and hides the loading dialog.
 */
package com.soltaro.peixun.peixun.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.app.TopicApplication;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.CoureBean;
import com.soltaro.peixun.peixun.bean.ExerBuyNumBean;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.widget.RecycleViewDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlreadyBuyActivity extends BaseActivity implements View.OnClickListener{

    ImageView ivLeftIcon,ivbug,ivnodata;
    TextView tvTitle;
    RecyclerView rclist;
    alreadAdapter adapter;
    EasyRefreshLayout easyRefreshLayout;
    /**
     * Course rows shown in the list. Each successful load points this at the application's course
     * list.
     */
    List<CoureBean> listData;
    /**
     * Per-course purchase counts from BUY_KT_NUM, searched by course id when binding rows and
     * handling taps.
     */
    List<ExerBuyNumBean> buyNumBeanList;
    /**
     * User id read from preferences. -1 means none is stored, which sends loadDate to the login
     * screen.
     */
    private int usid;

    /**
     * Used only as Message.what values that the Handler switches on.
     */
    private final int SUCCESS = 200;
    private final int ERROR = 404;
    Handler handler;
    /**
     * Whether the case-question set has been bought. loadState sets it; the adapter and click
     * handling read it for course id 44.
     */
    private boolean isbuy = false;

    @Override
    public int loadView() {
        return R.layout.activity_already_buy_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        rclist = findViewById(R.id.recycler_view_list);
        ivbug = findViewById(R.id.ivbuy);
        ivnodata = findViewById(R.id.ivnodata);
        easyRefreshLayout = findViewById(R.id.easyRefreshLayout);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpToBack();
            }
        });
    }

    @Override
    public void initView() {
        loadBaseDialog.show();
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("习题列表");
        ivbug.setOnClickListener(this);
        usid = SharedPreferencesHelper.getPrefInt(this, "USERID", -1);

        // listData is still null here, so the adapter starts with its own empty list. Rows arrive
        // later through addData in loadDate.
        adapter= new alreadAdapter(listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rclist.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 36, getResources().getColor(R.color.background_manage)));
        rclist.setLayoutManager(linearLayoutManager);
        rclist.setAdapter(adapter);
        // The Handler is bound to the looper of the thread running initView, so results sent from
        // the network callbacks are handled there.
        initHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so counts bought on a purchase screen show up
        // once it closes.
        loadBaseDialog.show();
        clearData();
        loadState();
    }

    /**
     * Empties both data lists, the RecyclerView's child views and the adapter's own list before a
     * reload, so rows are not appended twice. Each step is skipped when its target is null or
     * already empty.
     */
    private void clearData(){
        if (listData!=null&&listData.size()>0){
            listData.clear();
        }
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            buyNumBeanList.clear();
        }
        if(rclist!=null&&rclist.getChildCount()>0){
            rclist.removeAllViews();
        }
        if(adapter!=null&&adapter.getItemCount()>0){
            // removeAll clears the adapter's backing list directly, so notifyDataSetChanged is
            // needed for the view to drop the rows.
            adapter.removeAll();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    private void initHandler(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // SUCCESS hides the empty image and ERROR shows it. Both end the refresh and
                // dismiss the loading dialog; only SUCCESS also ends load-more.
                switch (msg.what) {
                    case SUCCESS:
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        ivnodata.setVisibility(View.GONE);
                        loadBaseDialog.dismiss();
                        break;
                    case ERROR:
                        easyRefreshLayout.refreshComplete();
                        ivnodata.setVisibility(View.VISIBLE);
                        loadBaseDialog.dismiss();
                        break;
                }
            }
        };
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // There is no paging, so load-more is ended at once.
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // Pull-to-refresh repeats the same clearData, loadState, loadDate sequence as
                // onResume.
                loadBaseDialog.show();
                clearData();
                loadState();
            }
        });
        rclist.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The tag on each clickable child is the course id set in convert. Course 44 opens
                // CaseActivity only when isbuy is true. Any other course opens ChapterActivity
                // only when its purchase record exists and YNUM is above zero; otherwise a
                // not-purchased toast is shown.
                if (view.getId() == R.id.tvexState ||view.getId() == R.id.rl_pageTest_free) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", (Integer) view.getTag());
                    if((Integer) view.getTag() == 44){
                        if(isbuy){
                            openActivity(CaseActivity.class,bundle);
                        }else {
                            ToastUtils.makeToast("习题未购买，请选购买习题");
                        }
                    }else {
                        // The lookup uses the course id of the row at position. It matches the tag
                        // because convert sets both from the same item.
                        ExerBuyNumBean ebBean = getEBBase(listData.get(position).getKcid());
                        if (ebBean != null) {
                            if (ebBean.getYNUM() > 0) {
                                    openActivity(ChapterActivity.class, bundle);
                            } else {
                                ToastUtils.makeToast("习题未购买，请选购买习题");
                            }
                        }else {
                            ToastUtils.makeToast("习题未购买，请选购买习题");
                        }
                    }
                }else if(view.getId() == R.id.llgobuy){
                    if((Integer) view.getTag() == 44){
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", (Integer) view.getTag());
                        bundle.putString("name",listData.get(position).getKcmc());
                        openActivity(ExerBuyCaseActivity.class,bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", (Integer) view.getTag());
                        bundle.putString("name",listData.get(position).getKcmc());
                        openActivity(ExerBuyActivity.class,bundle);
                    }
                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Posts the user id and course id to ORDER_KT2, and on code 1 opens PayActivity with a fixed
     * money value of 50. A reply with any other code does nothing. The loading dialog is dismissed
     * only on a network error.
     */
    private void addShoppping(int kcid){
        NetworkUtils.getInstance().post("http://api.training.example/API/ORDER_KT2", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                if(json.getInt("code") == 1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("money", 50);
                    openActivity(PayActivity.class, bundle);
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("加入购物车失败，请重试");
            }
        }, "USID",""+usid, "KCID",""+kcid);
    }

    /**
     * Row adapter for CoureBean items. It reads buyNumBeanList and isbuy from the activity at bind
     * time.
     */
    public class alreadAdapter extends BaseQuickAdapter<CoureBean, BaseViewHolder> {

        public alreadAdapter(List<CoureBean> data) {
            super(R.layout.activity_already_buy_item_up, data);
        }
        /**
         * Clears the backing list without notifying, so callers follow it with
         * notifyDataSetChanged.
         */
        public void removeAll() {
            mData.clear();
        }
        @Override
        protected void convert(BaseViewHolder helper, CoureBean item) {
            helper.setText(R.id.tv_pageTest_title, item.getKcmc());
            // Each of the three clickable children carries the course id as its tag and is
            // registered for child clicks, which feeds the listener set in initHandler.
            helper.setTag(R.id.rl_pageTest_free, item.getKcid());
            helper.addOnClickListener(R.id.rl_pageTest_free);
            helper.setTag(R.id.tvexState, item.getKcid());
            helper.addOnClickListener(R.id.tvexState);
            helper.setTag(R.id.llgobuy, item.getKcid());
            helper.addOnClickListener(R.id.llgobuy);
            helper.setText(R.id.tvexState, R.string.gotoexet);
            ExerBuyNumBean ebBean = getEBBean(item.getKcid());
            // With no purchase record the count views are left as they are. YNUM 0 hides the count
            // and uses the no background. Any other value shows the count, so YNUM 3 shows "3".
            if (ebBean != null) {
                if (ebBean.getYNUM() == 0) {
                    helper.setGone(R.id.tvelecbugNum, false);
                    helper.setText(R.id.tvelecName, "习题未购买");
                    helper.setBackgroundRes(R.id.tvexState, R.drawable.text_bag_lins_no);
                } else {
                    helper.setGone(R.id.tvelecbugNum, true);
                    helper.setText(R.id.tvelecName, "已购买数量 " + "：");
                    helper.setText(R.id.tvelecbugNum, ebBean.getYNUM() + "");
                    helper.setBackgroundRes(R.id.tvexState, R.drawable.text_bag_lins);
                }
            }
           // Course 44 overrides the labels set above. The count text becomes all bought or not
           // bought according to isbuy, whatever YNUM says.
           if(item.getKcid() == 44){
               helper.setVisible(R.id.tvelecbuyName,false);
               helper.setVisible(R.id.tvselbuyNum,false);
               helper.setText(R.id.tvelecName, "案例题需一次性购买：");
               helper.setText(R.id.tvexState, R.string.gotoread);
               if(isbuy){
                   helper.setText(R.id.tvelecbugNum, "已全部购买");
                   helper.setBackgroundRes(R.id.tvexState, R.drawable.text_bag_lins);
               }else {
                   helper.setText(R.id.tvelecbugNum,"未购买");
                   helper.setBackgroundRes(R.id.tvexState, R.drawable.text_bag_lins_no);
               }
           }
        }
    }

    /**
     * Returns the first record whose KCID matches. Returns null when none matches or the list is
     * empty.
     */
    public ExerBuyNumBean getEBBase(int Kcid){
        if(buyNumBeanList!=null&&buyNumBeanList.size()>0){
            for(ExerBuyNumBean ebi : buyNumBeanList){
                if (ebi.getKCID() == Kcid) {
                    return ebi;
                }
            }
        }
        return null;
    }

    /**
     * 判断案例题是否被购买
     */
    private void loadState(){
        // Asks for page 1 with PAGESIZE 10, but only whether data is non-empty matters: any entry
        // sets isbuy true. A code other than 1 or a network error sets it false. Both still go on
        // to loadDate, but a response that fails to parse throws before reaching it.
        NetworkUtils.getInstance().post("http://api.training.example/API/GETAllCASE", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                if(json.getInt("code") == 1){
                    JSONArray data=json.getJSONArray("data");
                    if (data != null && data.length() > 0) {
                        isbuy = true;
                    }else {
                        isbuy = false;
                    }
                }else {
                    isbuy = false;
                }
                loadDate();
            }

            @Override
            public void onError(Call call, IOException e) {
                isbuy = false;
                loadDate();
            }
        }, "USID",""+usid, "KCGS","4","PAGE","1","PAGESIZE","10");
    }
    private void loadDate() {
        // Without a stored user id, this screen is replaced by the login screen and nothing is
        // fetched.
        if (usid == -1) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        NetworkUtils.getInstance().post("http://api.training.example/API/BUY_KT_NUM", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                // msg.what starts at 0, which matches neither handler case, but each branch below
                // sets it to SUCCESS or ERROR before it is sent.
                Message msg = new Message();
                JSONObject json = new JSONObject(response);
                if (json.getInt("code") == 1) {
                    JSONArray data = json.getJSONArray("data");
                    if (data != null && data.length() > 0) {
                        // The list is rebuilt from scratch so repeated loads do not pile up
                        // records. There is one record per array entry, so three entries give
                        // three beans.
                        if (buyNumBeanList == null) {
                            buyNumBeanList = new ArrayList<>();
                        }
                        if (buyNumBeanList.size() > 0) {
                            buyNumBeanList.clear();
                        }
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jso = data.getJSONObject(i);
                            if (jso != null) {
                                ExerBuyNumBean ebBean = new ExerBuyNumBean();
                                ebBean.setUSID(jso.getInt("USID"));
                                ebBean.setKCID(jso.getInt("KCID"));
                                ebBean.setZJID(jso.getInt("ZJID"));
                                ebBean.setTNUM(jso.getInt("TNUM"));
                                ebBean.setYNUM(jso.getInt("YNUM"));
                                ebBean.setDNUM(jso.getInt("DNUM"));
                                ebBean.setKNUM(jso.getInt("KNUM"));
                                buyNumBeanList.add(ebBean);
                            } else {
                                // An ERROR set here is overwritten by SUCCESS below whenever at
                                // least one record was added.
                                msg.what = ERROR;
                            }
                        }
                        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
                            msg.what = SUCCESS;
                            if (adapter != null) {
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }
                                if (listData.size() > 0) {
                                    listData.clear();
                                }
                                // listData now refers to the application's course list, not the
                                // one just cleared. addData appends it only after the purchase
                                // records exist, so rows bind with their counts.
                                listData = TopicApplication.getInstance().getcbList();
                                adapter.addData(listData);
                            }
                        } else {
                            msg.what = ERROR;
                        }
                    } else {
                        msg.what = ERROR;
                    }
                } else {
                    msg.what = ERROR;
                }
                // The Handler delivers the result on its own looper's thread, where the views are
                // updated.
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Call call, IOException e) {
                Message message = new Message();
                message.what = ERROR;
                handler.sendMessage(message);
            }
        }, "USID", "" + usid, "KCGS","4");
    }
    /**
     * Scans the whole list and keeps the last record whose KCID matches, where getEBBase returns
     * the first. Returns null when there is none.
     */
    private ExerBuyNumBean getEBBean(int kcid) {
        ExerBuyNumBean ebBean = null;
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            for (ExerBuyNumBean ebi : buyNumBeanList) {
                if (ebi.getKCID() == kcid) {
                    ebBean = ebi;
                }
            }
        }
        return ebBean;
    }

    @Override
    public void onClick(View v) {
        // The ivbuy button opens ExerBuyActivity with no course id or name.
        if(R.id.ivbuy == v.getId()){
            openActivity(ExerBuyActivity.class);
        }
    }

    public void JumpToBack(){
        finish();
    }
}
