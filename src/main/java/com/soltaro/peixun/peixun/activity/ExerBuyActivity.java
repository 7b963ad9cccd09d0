/*
 * Lists purchasable exercise chapters for one course, lets the user choose a quantity per chapter,
 * and either adds the choice to the cart or settles it at once. The course id comes from the "id"
 * extra and the user id from SharedPreferences. loadDate fetches the chapter rows, fills
 * buyNumBeanList and appends them to ExerBuyAdapter. The adapter binds an AmountView per row,
 * tagged with its position. Quantity changes arrive in onAmountChange, which stores them in
 * mapData by position and recomputes the total. getObjson turns mapData into the order payload
 * posted by addShopping and nowCalculation. Network callbacks report back through a Handler that
 * updates the refresh layout, the loading dialog and the total label.
 */
package com.soltaro.peixun.peixun.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.ChapterBean;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.view.AmountView;
import com.soltaro.peixun.peixun.widget.RecycleViewDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 习题购买
 */

public class ExerBuyActivity extends BaseActivity implements View.OnClickListener, AmountView.OnAmountChangeListener {

    ImageView ivLeftIcon;
    TextView tvTitle;
    RecyclerView rclist;
    EasyRefreshLayout easyRefreshLayout;
    ExerBuyAdapter adapter;
    List<ChapterBean> buyNumBeanList;
    ImageView ivnodata;
    TextView tvTotalCount,//总价钱
             tvCalculation,//结算
             tvaddShopp;//加入购物车
    TextView tvcourseName;
    /**
     * kcid is read from the "id" extra, and -1 means it was missing. usid is read from the
     * "USERID" preference, and -1 means no logged-in user.
     */
    private int kcid,usid;//科目id
    private String couseName;
    /**
     * Handler message codes: SUCCESS and ERROR end a load, and the literal 1000 refreshes the
     * total label.
     */
    private final int SUCCESS = 200;
    private final int ERROR = 404;

    Handler handler;
    /**
     * Sum of selected quantities times exPrice, recomputed by closeAccount and sent to PayActivity
     * as "money".
     */
    int TotalCount = 0;
    int exPrice = 1, //单价
        exAnPrice = 50;//单价
    /**
     * Keys are adapter positions and values are chosen quantities. convert seeds a 0 for each
     * bound row, and onAmountChange overwrites it. The summing loops read keys 0 to size-1, so
     * they rely on the keys being those contiguous positions.
     */
    private Map<Integer,Integer> mapData = new HashMap<>();//储存每个列表位置点击累加的数字

    @Override
    public int loadView() {
        return R.layout.activity_exer_buy_top;
    }



    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rclist = (RecyclerView)findViewById(R.id.recycler_view_list);
        easyRefreshLayout = (EasyRefreshLayout)findViewById(R.id.easyRefreshLayout);
        ivnodata = (ImageView) findViewById(R.id.ivnodata);
        tvTotalCount = (TextView) findViewById(R.id.tvTotalCount);
        tvCalculation = (TextView) findViewById(R.id.tvCalculation);//结算
        tvaddShopp = (TextView) findViewById(R.id.tvaddShopp);//加入购物车
        tvcourseName = (TextView) findViewById(R.id.tvcourseName);//课程名称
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
        tvaddShopp.setOnClickListener(this);
        tvTitle.setText("习题购买");
        // An intent with no "id" extra makes the screen finish immediately, before any view setup
        // or network call.
        kcid = getIntent().getIntExtra("id",-1);//所有数据的来源id
        couseName = getIntent().getStringExtra("name");
        tvcourseName.setText(couseName);//设置课程名称

        if (kcid == -1){
            this.finish();
            ToastUtils.makeToast("数据异常,请尝试重新点击（kcid=-1）");
            return;
        }
        usid = SharedPreferencesHelper.getPrefInt(ExerBuyActivity.this,"USERID",-1);

        // buyNumBeanList is still null here, so rows are added to the adapter later through
        // addData in loadDate.
        adapter = new ExerBuyAdapter(buyNumBeanList);
        LinearLayoutManager mLayoutMana = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rclist.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,36, getResources().getColor(R.color.background_manage)));
        rclist.setLayoutManager(mLayoutMana);
        rclist.setAdapter(adapter);
        // initHandler must run before loadDate, because the network callbacks post their results
        // to the handler it creates.
        initHandler();
        loadDate();

    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    /**
     * 结算类
     */
    public void closeAccount(){
        // Example: mapData {0:10, 1:0, 2:25} with exPrice 1 gives TotalCount 35. Zero entries are
        // skipped. When mapData is empty, TotalCount keeps its previous value.
        if (mapData != null && mapData.size() > 0){
            TotalCount = 0;
            for (int i = 0; i < mapData.size(); i++) {
                int temp = mapData.get(i);
                if (temp > 0){
                    TotalCount += temp*exPrice;
                }
            }
        }

        // The total is shown through the handler instead of being set directly, so the label is
        // updated on the handler's thread.
        Message message = new Message();
        message.what = 1000;
        handler.sendMessage(message);
    }

    /**
     * 初始化Handler和刷新监听
     */
    private void initHandler(){
        // The no-argument Handler binds to the Looper of the thread calling initHandler, so
        // messages sent from network callbacks are handled there.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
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
                        // The integer total is shown as a float, so 35 appears as "35.0".
                        tvTotalCount.setText(""+Float.parseFloat(""+TotalCount));//显示总价
                        break;
                    default:
                        break;


                }
            }
        };
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // All rows come from a single request, so load-more only stops its own animation.
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // A pull-to-refresh clears the selections, the list and the adapter before
                // reloading, so every quantity goes back to 0.
                loadBaseDialog.show();
                clearData();
                loadDate();
            }
        });


    }

    /**
     * 请求网络数据，显示布局
     */
    private void loadDate(){
        // Without a stored user id, the screen opens the login screen and closes itself instead of
        // making the request.
        if(usid == -1){
            openActivity(LoginActivity.class);
            this.finish();
            return;
        }
        NetworkUtils.getInstance().post("http://training.example/API/BUY_KT_NUM_ZJ", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
                Message message = new Message();
                message.what =ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                Message message = new Message();
                JSONObject jsonObject = new JSONObject(response);
                // A response counts as successful only when "code" is 1 and "data" is a non-empty
                // array. Every other outcome sends ERROR, which also shows the no-data image.
                if (jsonObject.getInt("code") == 1){
                    JSONArray jsArr = jsonObject.getJSONArray("data");
                    if (jsArr != null && jsArr.length() > 0){
                        // The list is created lazily on the first successful response and cleared
                        // on later ones, so repeated loads replace its rows instead of
                        // accumulating them.
                        if (buyNumBeanList == null){
                            buyNumBeanList = new ArrayList<>();
                        }
                        if (buyNumBeanList.size() > 0){
                            buyNumBeanList.clear();
                        }
                        for (int i = 0; i < jsArr.length(); i++) {
                            JSONObject temptt = jsArr.getJSONObject(i);
                            if (temptt != null){
                                ChapterBean cb = new ChapterBean();
                                cb.setUSID(temptt.getInt("USID"));
                                cb.setKCID(temptt.getInt("KCID"));
                                cb.setZJID(temptt.getInt("ZJID"));
                                // Carriage returns and line feeds are removed from the chapter
                                // name before it is stored.
                                String zjmc = temptt.getString("ZJMC").replaceAll("\r|\n","");
                                cb.setZJMC(zjmc);
                                cb.setTNUM(temptt.getInt("TNUM"));
                                cb.setYNUM(temptt.getInt("YNUM"));//被购买数量
                                cb.setDNUM(temptt.getInt("DNUM"));
                                cb.setKNUM(temptt.getInt("KNUM"));//可购买数量
                                buyNumBeanList.add(cb);

                            }else {
                                // A null entry marks ERROR, but the check after the loop overrides
                                // it with SUCCESS whenever at least one row was parsed.
                                message.what = ERROR;
                            }
                        }
                        if (buyNumBeanList != null && buyNumBeanList.size() >0){
                            message.what = SUCCESS;
                            if (adapter != null){
                                // The whole parsed list is appended to the adapter's own data. A
                                // reload that runs without clearData would therefore show
                                // duplicate rows.
                                adapter.addData(buyNumBeanList);
                            }
                        }else {
                            message.what = ERROR;
                        }
                    }else {
                        message.what = ERROR;
                    }
                }else{
                    message.what = ERROR;
                }
                handler.sendMessage(message);
            }

        },"USID",""+usid,"KCID",""+kcid);

    }

    /**
     * 具体点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()){
            case R.id.rl_pageTest_free:
                bundle = new Bundle();//免费试用
                bundle.putInt("id", (int) view.getTag());//ZJID
                // The row tag holds the chapter's ZJID. Tag 44 opens CaseActivity and every other
                // value opens TongGuanTestActivity, both with the tag as "id".
                if ((int)view.getTag() == 44){
                    openActivity(CaseActivity.class,bundle);
                }else{
                    openActivity(TongGuanTestActivity.class,bundle);
                }

                break;
            case R.id.ivbuy:
                // This opens a new instance without an "id" extra, so that instance finishes as
                // soon as its kcid check runs.
                openActivity(ExerBuyActivity.class);//习题购买
                break;
            case R.id.tvaddShopp:// 将购物车内容加入
                // exPrice is 1, so getTotal equals the number of chosen exercises. Adding to the
                // cart needs at least 1 and settling needs at least 30; for example, 10 + 15 = 25
                // is rejected with a toast.
                if (getTotal() >= 1){
                    addShopping();
                }else {
                    ToastUtils.makeToast("请选择习题");

                }
                break;
            case R.id.tvCalculation:
                if (getTotal() >= 30){
                    nowCalculation();//立即结算
                }else {
                    ToastUtils.makeToast("至少选择30道习题");

                }
                break;
        }
    }

    /**
     * 获取所有选中的数据，返回一个json数组
    */
    private String getObjson() throws JSONException {
        JSONArray jsarr = new JSONArray();
        // Example: mapData {0:10, 1:0} yields one element, {"KCID":kcid,"ZJID":ZJID of row
        // 0,"NUM":10}. This relies on mapData positions matching the indexes of buyNumBeanList.
        if (mapData != null && mapData.size() > 0){
            for (int i = 0; i < mapData.size(); i++) {
                int t4 = mapData.get(i);
                if (t4 >0){
                    JSONObject teJson = new JSONObject();
                    teJson.put("KCID",kcid);
                    teJson.put("ZJID",buyNumBeanList.get(i).getZJID());
                    teJson.put("NUM",mapData.get(i));
                    jsarr.put(teJson);
                }
            }
        }
        return jsarr.toString();
    }


    /**
     * 立即结算
     */
    private void nowCalculation(){
        String objson = "";
        try {
             objson = getObjson();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.makeToast("订单生成失败，请刷新重试");
            return;
        }

        // On success the dialog is not dismissed here; the reload started below dismisses it when
        // its handler message arrives.
        loadBaseDialog.show();
        NetworkUtils.getInstance().post("http://training.example/API/ORDER_KT2", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("加入购物车失败，请重试");
            }

            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code")==1){
                    Bundle bundle = new Bundle();// 习题
                    // PayActivity receives the locally computed TotalCount as "money" and the
                    // server's "data" string as "objdata". It is opened only when that string is
                    // non-empty.
                    bundle.putInt("money",TotalCount);
                    String ret = jsonObject.getString("data");
                    if (ret != null && ret.length() > 0){
                        bundle.putString("objdata",ret);
                        openActivity(PayActivity.class,bundle);
                    }
                    // The "isRefreshing" flag is cleared and the list is reloaded, so quantities
                    // just ordered are no longer selected.
                    SharedPreferencesHelper.setPrefBoolean(ExerBuyActivity.this,"isRefreshing",false);
                    clearData();
                    loadDate();

                }

            }
        },"USID",""+usid,"objson",objson);
    }
    /**
     * 将购物车内容加入
     */
    private void addShopping(){
        String objson = "";
        try {
            objson = getObjson();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.makeToast("订单生成失败，请刷新重试");
            return;
        }
        loadBaseDialog.show();
        // This posts to the same endpoint and payload as nowCalculation; only the success handling
        // differs, showing a toast instead of opening payment.
        NetworkUtils.getInstance().post("http://training.example/API/ORDER_KT2", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("加入购物车失败，请重试");
            }

            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code")==1){
                    ToastUtils.makeToast("加入购物车成功");
                    clearData();
                    loadDate();
                    SharedPreferencesHelper.setPrefBoolean(ExerBuyActivity.this,"isRefreshing",false);
                }

            }
        },"USID",""+usid,"objson",objson);
    }



    /**
     * 刷新时，将之前的数据情况，重新添加数据
     */
    private void clearData(){
        // The map, the backing list, the RecyclerView children and the adapter data are all
        // emptied, so the next loadDate starts from position 0 with no leftover quantities.
        if (mapData != null && mapData.size() > 0){
            mapData.clear();

        }
        if (buyNumBeanList != null && buyNumBeanList.size() > 0 ){
            buyNumBeanList.clear();
        }
        if (rclist != null && rclist.getChildCount() > 0){
            rclist.removeAllViews();
        }
        if (adapter != null){
            adapter.removeAll();
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 多功能习题适配器
     */
    public class ExerBuyAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
        public ExerBuyAdapter(List<ChapterBean> chapList){
            super(R.layout.exerbuy_item_top,chapList);
        }

        public void removeAll(){
            // This clears the adapter's data list in place, and clearData calls
            // notifyDataSetChanged right after it.
            mData.clear();
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, ChapterBean xLianBean){
            //练题主页，设置
            baseViewHolder.setText(R.id.tv_pageTest_title,xLianBean.getZJMC());  //标题——整理之后的
            baseViewHolder.setTag(R.id.rl_pageTest_free,xLianBean.getZJID());  //ZJID
            baseViewHolder.setText(R.id.ivisbuynum,""+xLianBean.getYNUM());//已购买数量
            baseViewHolder.setText(R.id.tv_knum,""+xLianBean.getKNUM());//可购买数量
            //设置自定义listView中的Item视图
            AmountView av = baseViewHolder.getView(R.id.avdan);
            // KNUM sets the AmountView's storage limit before the listener and tag are attached.
            av.setGoods_storage(xLianBean.getKNUM());//先设置库存
            av.setOnAmountChangeListener(ExerBuyActivity.this);
            // The tag is the adapter position, which onAmountChange uses as the mapData key.
            av.setTag(baseViewHolder.getAdapterPosition());//设置tag，方便在数据监听的时候获取具体对象
            baseViewHolder.setText(R.id.tvchap, getChapName(xLianBean.getZJID()));//显示第几张

            int temp;
            // A row already in mapData gets its stored quantity back when it is rebound. Otherwise
            // it starts at 0, and that 0 is written back so every bound position has an entry.
            if (mapData != null && mapData.size() > 0 && baseViewHolder.getAdapterPosition() < mapData.size()){
                temp = mapData.get(baseViewHolder.getAdapterPosition());
            }else {
                temp = 0;
            }
            av.setnowNumber(temp);//设置默认显示numer
            baseViewHolder.setText(R.id.ivbuyMon,""+temp);
            mapData.put(baseViewHolder.getAdapterPosition(),temp);//初始化显示map默认value

        }

        Map<String,String> indexNum;
        private String getChapName(int res){
            if (indexNum == null || indexNum.size() == 0){
                indexNum = new HashMap<>();
                indexNum.put("01","《第一章》");
                indexNum.put("02","《第二章》");
                indexNum.put("03","《第三章》");
                indexNum.put("04","《第四章》");
                indexNum.put("05","《第五章》");
                indexNum.put("06","《第六章》");
                indexNum.put("07","《第七章》");
                indexNum.put("08","《第八章》");
                indexNum.put("09","《第九章》");
                indexNum.put("10","《第十章》");
                indexNum.put("11","《第十一章》");
                indexNum.put("12","《第十二章》");
                indexNum.put("13","《第十三章》");
                indexNum.put("14","《第十四章》");
                indexNum.put("15","《第十五章》");
                indexNum.put("16","《第十六章》");
                indexNum.put("17","《第十七章》");
                indexNum.put("18","《第十八章》");
                indexNum.put("19","《第十九章》");
                indexNum.put("20","《第二十章》");
            }
            // The first two digits of the ZJID are dropped and the remainder is looked up. For
            // example, 4103 becomes "03", which maps to 《第三章》. A suffix outside "01" to "20"
            // returns null, and an id with fewer than two digits throws
            // StringIndexOutOfBoundsException.
            String indexx = (res+"").substring(2);
            return indexNum.get(indexx);
        }

    }

    /**
     * 获取每个布局中的tag，进行加减法运算
     * @return
     */
    public Bundle getBundle(){
        Bundle bundle = new Bundle();
        // Only rows currently attached to the RecyclerView are read. Tag 44 stores a checkbox flag
        // as "ex44", and other rows store the two AmountView values as "exdan"+ZJID and
        // "exduo"+ZJID.
        if (rclist != null && rclist.getChildCount() > 0){
            for (int i=0; i < rclist.getChildCount();i++){
                View itemView = rclist.getChildAt(i);
                if (itemView != null){
                    RelativeLayout rlAll = (RelativeLayout)itemView.findViewById(R.id.rl_pageTest_free);
                    if (rlAll != null){
                        int zjid = (int) rlAll.getTag();
                        if (zjid == 44){//案例
                            CheckBox cbisbuy = (CheckBox)itemView.findViewById(R.id.cbisbuy);
                            if (cbisbuy.isChecked()){
                                bundle.putBoolean("ex44",true);//意思是计算44案例的加法
                            }else {
                                bundle.putBoolean("ex44",false);
                            }
                        }else {//单多助通用
                            AmountView avdan = (AmountView)itemView.findViewById(R.id.avdan);//单助
                            int tempjin1 = avdan.getAmount();
                            bundle.putInt("exdan"+zjid,tempjin1);

                            AmountView avduo = (AmountView)itemView.findViewById(R.id.avduo);//多助
                            int tempjin2 = avduo.getAmount();
                            bundle.putInt("exduo"+zjid,tempjin2);
                        }

                    }
                }
            }
        }
        return bundle;
    }

    /**
     * 返回方法
     */
    public void JumpToBack(){

        this.finish();

    }

    /**
     * 价格总和
     * @return
     */
    private int getTotal(){
        int totalTag = 0;
        if (mapData != null && mapData.size() > 0){
            for (int i = 0; i < mapData.size(); i++) {
                if (mapData.get(i) >0 ) {
                    totalTag += (mapData.get(i)) * exPrice;
                }
            }
        }
        return totalTag;
    }

    @Override
    public void onAmountChange(View view, int amount, String unit) {
        int tag = (int)view.getTag();
        //在点击时更改上面的数量
         TextView tvbuyMon = (TextView) ((View) view.getParent().getParent()).findViewById(R.id.ivbuyMon);
         if (tvbuyMon != null){
             tvbuyMon.setText(amount+"");
         }
        // The tag set in convert turns the change into a position-to-quantity entry, after which
        // closeAccount refreshes the total label.
        mapData.put(tag,amount);//存储当前list布局中的view，list中的位置值
        closeAccount();//计算总值
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A "wchatSuccess" value of 0 shows a payment-success toast once, then is reset to -1 so
        // the toast does not repeat on the next resume.
        int suu = SharedPreferencesHelper.getPrefInt(ExerBuyActivity.this,"wchatSuccess",-1);
        if (suu == 0){
            ToastUtils.makeToast("支付成功",false);
            SharedPreferencesHelper.setPrefInt(ExerBuyActivity.this,"wchatSuccess",-1);
        }
    }


}
