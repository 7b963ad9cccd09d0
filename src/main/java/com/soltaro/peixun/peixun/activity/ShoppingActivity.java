/*
 * Shows a shopping cart of courses taken from the application-wide course list, lets the user pick
 * rows and amounts, and passes the selection to the payment screen. Loading runs as a chain:
 * loadState posts to one endpoint to set isbuy, then loadDate posts for per-course buyable counts,
 * fills buyNumBeanList, rebinds the adapter and reports SUCCESS or ERROR through the handler. Each
 * row keeps its state in view tags: the course id on rl_pageTest_free and a Boolean on ivselect.
 * closeAccount reads those tags and the AmountViews to total the selection, and checkout compares
 * that total with getTotal before opening PayPageActivity.
 */
package com.soltaro.peixun.peixun.activity;

import android.app.AlertDialog;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.soltaro.peixun.peixun.view.AmountView;
import com.soltaro.peixun.peixun.widget.RecycleViewDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingActivity extends BaseActivity implements View.OnClickListener,AmountView.OnAmountChangeListener {

    EasyRefreshLayout easyRefreshLayout;
    TextView tvTitle;
    ImageView ivLeftIcon;
    RecyclerView rclist;
    ImageView ivnodata,ivselects;
    TextView tvCalculation;//结算
    LinearLayout llselects;//选择框
    TextView tvTotalCount;//总金额
    List<CoureBean>listData;

    ShoppingAdapter adapter;
    private final int SUCCESS = 200;

    private final int ERROR = 404;
    /**
     * Logged-in user id read from preferences in initView; -1 means none was stored, which makes
     * loadDate open LoginActivity and finish.
     */
    private int usid;
    private int kcid;


    /**
     * Per-course buyable counts from the BUY_KT_NUM response; getEBBean looks entries up here by
     * course id and getTotal sums their KNUM.
     */
    List<ExerBuyNumBean> buyNumBeanList;


    /**
     * True when the GETAllCASE response holds a non-empty data array; getTotal then adds exAnPrice
     * to the minimum.
     */
    private boolean isbuy=false;
    @Override
    public int loadView() {
        return R.layout.activity_shopping_top;
    }
    @Override
    public void initFindViewById() {
        ivLeftIcon= (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rclist=findViewById(R.id.recycler_view_list);
        easyRefreshLayout=findViewById(R.id.easyRefreshLayout);
        ivnodata=findViewById(R.id.ivnodata);
        tvTotalCount=findViewById(R.id.tvTotalCount);
        tvCalculation=findViewById(R.id.tvCalculation);
        llselects=findViewById(R.id.llselects);
        ivselects=findViewById(R.id.ivselects);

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


        tvCalculation.setOnClickListener(this);
        llselects.setOnClickListener(this);
        ivselects.setOnClickListener(this);
        // The select-all tag starts true to match the rows, which convert also binds as selected.
        ivselects.setTag(true);
        tvTitle.setText("购物车");
       usid= SharedPreferencesHelper.getPrefInt(ShoppingActivity.this,"USERID", -1);
       adapter=new ShoppingAdapter(listData);
        LinearLayoutManager manager = new LinearLayoutManager(ShoppingActivity.this, LinearLayoutManager.VERTICAL, false);
        rclist.addItemDecoration(new RecycleViewDivider(ShoppingActivity.this, LinearLayoutManager.VERTICAL, 36, this.getResources().getColor(R.color.background_manage)));
        //设置布局管理器
        rclist.setLayoutManager(manager);
        rclist.setAdapter(adapter);
        initHandler();
        // The cart rows come from the application-wide course list, and the title and checkout
        // label show its size, so 3 courses give "购物车(3)".
        listData=TopicApplication.getInstance().getcbList();
        adapter.addData(listData);
        tvTitle.setText("购物车("+listData.size()+")");
        tvCalculation.setText("结算("+listData.size()+")");
        // The buyable counts set each course's amount; they load the same way as a refresh.
        loadState();
    }
    /**
     * Sum of exPrice times amount over the selected rows, rebuilt by closeAccount; the handler
     * shows it and checkout sends it as "money".
     */
    int TotalCount=0;
    /**
     * Walks the row views of the RecyclerView; the layout lets it lay out every row, so none is
     * left out. Each selected row adds exPrice times its amount: with exPrice 1, rows of 5 and 3
     * give 8. The select-all icon is set only when every row is selected. It runs on the main
     * thread, also when a row's Timer calls it.
     */
    public void closeAccount(){
        int sizes=0;
        if (rclist!=null&&rclist.getChildCount()>0){
            TotalCount=0;
            for (int i=0;i<rclist.getChildCount();i++){
                View inflate = rclist.getChildAt(i);
                if(inflate!=null){
                    RelativeLayout rlpictrue = inflate.findViewById(R.id.rl_pageTest_free);
                    if(rlpictrue!=null){
                       int id= (int) rlpictrue.getTag();
                        ImageView ivselect=inflate.findViewById(R.id.ivselect);
                       if (ivselect!=null){
                          boolean  ivflag= (boolean) ivselect.getTag();
                           if (ivflag){
                               AmountView avdan = inflate.findViewById(R.id.avdan);
                               int amount = avdan.getAmount();
                               TotalCount+=exPrice*amount;
                               sizes++;
                           }
                       }

                    }
                }
            }
        }
        // With no rows both counts are 0, so the select-all icon is still set to selected.
        if (sizes==rclist.getChildCount()){
            ivselects.setImageResource(R.drawable.ic_is_select);
            ivselects.setTag(true);
        }else {
            ivselects.setImageResource(R.drawable.ic_no_select);
            ivselects.setTag(false);
        }
        // The total label is updated through the handler's 1000 message, not set here directly.
        Message msg = new Message();
        msg.what = 1000;
        handler.sendMessage(msg);
    }
    Handler handler;
    private  void initHandler(){
        // Handler() binds to the looper of the thread that runs initHandler; SUCCESS and ERROR
        // come from the network callbacks in loadDate and end the refresh and the loading dialog.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESS:
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        loadBaseDialog.dismiss();
                        break;
                    case ERROR:
                        easyRefreshLayout.refreshComplete();
                        ivnodata.setVisibility(View.VISIBLE);
                        loadBaseDialog.dismiss();
                        break;
                    case 1000:
                        // The int total goes through a float, so a total of 8 shows as "8.0".
                        tvTotalCount.setText(""+Float.parseFloat(TotalCount+""));
                        break;
                    default:
                        break;
                }
            }
        };
 easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
     @Override
     public void onLoadMore() {
         // There is no paging, so load-more ends at once.
         easyRefreshLayout.loadMoreComplete();
     }

     @Override
     public void onRefreshing() {
         // A refresh empties the local list, the counts, the row views and the adapter, then
         // reruns the same two-step load that initView starts.
         loadBaseDialog.show();
         if (listData!=null&&listData.size()>0){
             listData.clear();
         }
         if (buyNumBeanList!=null&&buyNumBeanList.size()>0){
             buyNumBeanList.clear();
         }
         if (rclist!=null&&rclist.getChildCount()>0){
             rclist.removeAllViews();
         }
         if (adapter!=null&&adapter.getItemCount()>0){
             adapter.removeAll();
             adapter.notifyDataSetChanged();
         }
         loadState();
     }
 });
    }
    /**
     * Posts the user id with KCGS 4, page 1 and page size 10, and uses only whether data is empty
     * to set isbuy. Each outcome handled here (code 1, any other code, IOException) then calls
     * loadDate, so the counts still load when this request fails.
     */
    private void loadState() {
        NetworkUtils.getInstance().post("http://api.training.example/API/GETAllCASE", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data == null || data.length() <= 0) {
                       isbuy=false;
                    }else {
                        isbuy=true;
                    }
                   loadDate();
                }else {
                    isbuy=false;
                    loadDate();
                }
            }
            @Override
            public void onError(Call call, IOException e) {
                isbuy=false;
                loadDate();
            }
        }, "USID", usid + "", "KCGS", "4", "PAGE", 1 + "", "PAGESIZE", 10 + "");

    }
    /**
     * Needs a stored user: with usid -1 it opens the login screen and returns before posting.
     */
    private  void loadDate(){
        if (usid ==-1){
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        NetworkUtils.getInstance().post("http://api.training.example/API/BUY_KT_NUM", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                Message message=new Message();
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    // An empty data array leaves the lists as they were and reports ERROR, which
                    // shows ivnodata.
                    if (data == null || data.length() <= 0) {
                        message.what= ERROR;
                    }else {
                        // Created on first use and cleared so only this response's entries remain.
                        if (buyNumBeanList==null){
                            buyNumBeanList=new ArrayList<>();
                        }
                        if (buyNumBeanList.size()>0){
                            buyNumBeanList.clear();
                        }
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            if (jsonObject1 != null) {
                                ExerBuyNumBean exerBuyNumBean=new ExerBuyNumBean();
                                exerBuyNumBean.setUSID(jsonObject1.getInt("USID"));
                                exerBuyNumBean.setKCID(jsonObject1.getInt("KCID"));
                                exerBuyNumBean.setZJID(jsonObject1.getInt("ZJID"));
                                exerBuyNumBean.setTNUM(jsonObject1.getInt("TNUM"));
                                exerBuyNumBean.setYNUM(jsonObject1.getInt("YNUM"));
                                exerBuyNumBean.setDNUM(jsonObject1.getInt("DNUM"));
                                exerBuyNumBean.setKNUM(jsonObject1.getInt("KNUM"));
                                buyNumBeanList.add(exerBuyNumBean);
                            } else {
                                // A null entry marks ERROR, but the check after the loop
                                // overwrites it with SUCCESS when any entry was parsed.
                                message.what = ERROR;
                            }
                        }
                        if (buyNumBeanList!=null&&buyNumBeanList.size()>0){
                            message.what=SUCCESS;
                            if (adapter!=null) {
                                if (listData == null) {
                                    listData = new ArrayList<CoureBean>();
                                }
                                if (listData.size() > 0) {
                                    listData.clear();
                                }
                                // The list is replaced by the application-wide list again, not
                                // merged, so repeated loads give the same rows.
                                listData=TopicApplication.getInstance().getcbList();
                                adapter.replaceData(listData);
                            }
                        }else {
                            message.what = ERROR;
                        }
                    }
                }else {
                    message.what = ERROR;
                }
                // Every branch above sets what to SUCCESS or ERROR before it is sent.
                handler.sendMessage(message);
            }
            @Override
            public void onError(Call call, IOException e) {
                Message message=new Message();
                message.what = ERROR;
                handler.sendMessage(message);
            }
        }, "USID", usid + "", "KCGS", "4");
    }

    /**
     * Scans the whole list, so with duplicate KCIDs the last match is returned; it returns null
     * when the list is null, empty or has no match, and convert then leaves that row's AmountView
     * unset.
     */
    private ExerBuyNumBean getEBBean(int kcid)
    {

        ExerBuyNumBean eBean=null;
        if (buyNumBeanList!=null&&buyNumBeanList.size()>0){
           for (ExerBuyNumBean ebb:buyNumBeanList){
               int kid= ebb.getKCID();
               if (kid==kcid){
                   eBean=ebb;
               }
           }
        }
        return eBean;
    }
    int exPrice=1;//课程单价
    /**
     * Added once to getTotal when isbuy is true.
     */
    int exAnPrice=50;

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void onClick(View v) {
        int  viewId = v.getId();
        // A row's tag is its course id; id 44 opens CaseActivity and any other id opens
        // TongGuanTestActivity, both with the id in the bundle.
        if (viewId == R.id.rl_pageTest_free){
            int id = (int) v.getTag();
            Bundle bundle=new Bundle();
            bundle.putInt("id", id);
            if ((int)v.getTag()==44){
                openActivity(CaseActivity.class,bundle);
            }
            else {
                openActivity(TongGuanTestActivity.class, bundle);
            }

        }else  if (viewId == R.id.ivbuy){
            openActivity(ExerBuyActivity.class);
         }else  if (viewId == R.id.tvCalculation){
            Bundle bundle=getBundle();
            bundle.putInt("money",TotalCount);
             // The required selection is the smaller of getTotal() and 30. With counts 10 and 12
             // and isbuy false, getTotal is 22, so a TotalCount of 22 or more passes. With isbuy
             // true it is 72, so 30 is enough. On success this screen finishes after opening
             // PayPageActivity.
             if (getTotal()>=30){
                 if (TotalCount>=30) {
                     openActivity(PayPageActivity.class, bundle);
                     finish();
                 }else {
                     ToastUtils.makeToast("至少选择30道习题");
                 }
             }else {
                 if (TotalCount >= getTotal()) {
                     openActivity(PayPageActivity.class, bundle);
                     finish();
                 } else {
                     ToastUtils.makeToast("至少选择" + getTotal() + "道习题");
                 }
             }
        }  else if(viewId == R.id.ivselects||viewId == R.id.llselects){
            // The tag holds the current select-all state. True means all rows are selected, so
            // setSelect(true) clears every row and the icon flips to unselected; closeAccount then
            // recomputes the total and resets the icon from the rows.
            boolean chense=(boolean)ivselects.getTag();
            setSelect(chense);
               if (chense){
                   ivselects.setImageResource(R.drawable.ic_no_select);
                   ivselects.setTag(false);
               }else {
                   ivselects.setImageResource(R.drawable.ic_is_select);
                   ivselects.setTag(true);
               }
            closeAccount();
        }

    }

    /**
     * The flag is the state before the toggle: true deselects every visible row and false selects
     * it, writing both the icon and the Boolean tag that closeAccount and getBundle read.
     */
    public void setSelect(boolean chen){
        if (rclist!=null&&rclist.getChildCount()>0){
            for (int i=0;i<rclist.getChildCount();i++){
                View inflate = rclist.getChildAt(i);
                if(inflate!=null){
                    ImageView ivselect=inflate.findViewById(R.id.ivselect);
                    if (ivselect!=null){
                        if (chen){
                            ivselect.setImageResource(R.drawable.ic_no_select);
                            ivselect.setTag(false);
                        }else {
                            ivselect.setImageResource(R.drawable.ic_is_select);
                            ivselect.setTag(true);
                        }
                    }

                }
            }
        }
    }
    /**
     * Stores one amount per selected row under the key "exdan" followed by the course id.
     */
    public Bundle getBundle(){
        Bundle bundle=new Bundle();
        if (rclist!=null&&rclist.getChildCount()>0){
            for (int i=0;i<rclist.getChildCount();i++){
                View inflate = rclist.getChildAt(i);
                if(inflate!=null){
                    RelativeLayout rlpictrue = inflate.findViewById(R.id.rl_pageTest_free);
                    // Only rows whose ivselect tag is true contribute; course id 12 with amount 5
                    // gives the key "exdan12" holding 5.
                    if(rlpictrue!=null&&(boolean)inflate.findViewById(R.id.ivselect).getTag()){
                        int  id=(int)rlpictrue.getTag();
                       AmountView amountView=inflate.findViewById(R.id.avdan);
                       int amount = amountView.getAmount();
                        bundle.putInt("exdan"+id,amount);

                    }
                }
            }
        }
        return  bundle;
    }

    public void JumpToBack(){
        finish();
    }
    /**
     * Sums KNUM times exPrice over all count entries and adds exAnPrice when isbuy is true, so
     * counts 10 and 12 give 22, or 72 with isbuy. An empty or null list gives 0 whatever isbuy is.
     */
    private int getTotal(){
        int toatl=0;
        if(buyNumBeanList!=null&&buyNumBeanList.size()>0){
            for(ExerBuyNumBean exerBuyNumBean:buyNumBeanList){
                toatl+=(exerBuyNumBean.getKNUM()*exPrice);
            }
            if (isbuy){
                toatl+=exAnPrice;
            }
        }
        return toatl;
    }
 public class  ShoppingAdapter extends BaseQuickAdapter<CoureBean, BaseViewHolder> {


     public ShoppingAdapter(List<CoureBean> listData) {
         super(R.layout.shopping_item_top,listData);
     }
     /**
      * Clears the adapter's backing list without notifying; onRefreshing calls
      * notifyDataSetChanged right after.
      */
     public void removeAll() {

         mData.clear();
     }
     @Override
     protected void convert(BaseViewHolder holder, CoureBean item) {
         holder.setText(R.id.tv_pageTest_title, item.getKcmc());
         holder.setTag(R.id.rl_pageTest_free,item.getKcid());
         // The delete area keeps the adapter position from bind time, and the confirm button
         // passes it to remove.
         holder.setTag(R.id.lldeletel,holder.getAdapterPosition());
         // Every bind resets the row to selected, with tag true.
         holder.setImageResource(R.id.ivselect,R.drawable.ic_is_select);
         holder.setTag(R.id.ivselect,true);
         holder.setOnLongClickListener(R.id.lldeletel, new View.OnLongClickListener() {
             @Override
             public boolean onLongClick(View v) {
                 Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                 vibrator.vibrate(10);
                 AlertDialog.Builder build = new AlertDialog.Builder(ShoppingActivity.this);
                 build.setTitle("确定要删除?");
                 build.setPositiveButton("确定", (dialog, which) -> adapter.remove((Integer) v.getTag()));
                 build.setNegativeButton("取消", (dialog, which) -> {
                 });
                 build.show().create();
                 // Returning false leaves the long click unconsumed.
                 return false;
             }
         });
         holder.setOnClickListener(R.id.llselectState, new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 ImageView ivselect=v.findViewById(R.id.ivselect);
                 if (ivselect!=null){
                     boolean chenuse=(boolean)ivselect.getTag();
                     if (chenuse){
                         ivselect.setImageResource(R.drawable.ic_no_select);
                         ivselect.setTag(false);
                     }else {
                         ivselect.setImageResource(R.drawable.ic_is_select);
                         ivselect.setTag(true);
                     }
                 }
                 closeAccount();
             }
         });
         ExerBuyNumBean ebb = getEBBean(item.getKcid());
         if (ebb!=null){
             AmountView avdan = holder.getView(R.id.avdan);
             avdan.setGoods_storage(ebb.getKNUM());
             avdan.setOnAmountChangeListener(ShoppingActivity.this);
             // The AmountView is capped at the course's KNUM. It starts at 5 when KNUM is 10 or
             // more, at KNUM when KNUM is 1 to 9, and at 0 otherwise, so KNUM 12 starts at 5 and
             // KNUM 7 starts at 7.
             if (ebb.getKNUM()>=10){
                 avdan.setnowNumber(5);
             }else if (ebb.getKNUM()>=1&&ebb.getKNUM()<10){
                 avdan.setnowNumber(ebb.getKNUM());
             }else {
                 avdan.setnowNumber(0);
             }
         }
         // recompute the total shortly after the row is bound, on the main thread that owns the
         // views closeAccount reads and sets
         Timer timer = new Timer();
         timer.schedule(new TimerTask() {
             @Override
             public void run() {
                 runOnUiThread(() -> closeAccount());
             }
         }, 100);
     }
 }

    /**
     * Any amount change in a row reprices the selection.
     */
    @Override
    public void onAmountChange(View view, int amount,String string) {
        closeAccount();

    }

}
