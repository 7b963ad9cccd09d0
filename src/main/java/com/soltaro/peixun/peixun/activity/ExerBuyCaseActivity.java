/*
 * Lists the case chapters for one course and lets the user either add them to a cart or order them
 * and go to payment. initView reads the course id and name from the launching intent, sets up the
 * adapter, creates the Handler and calls loadDate. loadDate posts a request with the fixed group
 * code "4" and parses each chapter and its titles into CaseChapterBean objects. The parse result
 * goes to the Handler as SUCCESS or ERROR, and the Handler ends the refresh state and dismisses
 * the loading dialog. Both buttons post the same order request, and on success each clears the
 * list and reloads it.
 */
package com.soltaro.peixun.peixun.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.CaseChapterBean;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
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

public class ExerBuyCaseActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivLeftIcon, ivnodata;
    TextView tvTitle, tvTotalCount, tvCalculation, tvaddShopp, tvcourseName;
    RecyclerView rclist;
    EasyRefreshLayout easyRefreshLayout;
    /**
     * Created in initHandler. Every network callback reports through it, so it must exist before
     * loadDate runs.
     */
    Handler handler;
    /**
     * Course id from the intent extra "id". The default of -1 marks a missing extra, and initView
     * then closes the screen.
     */
    private int kcid;
    /**
     * User id read from the preference key "USERID". When no value is stored it is -1, and
     * loadDate sends the user to the login screen instead of loading.
     */
    private int usid;
    private String couseName;
    ExerBuyCaseAdapter adapter;
    /**
     * Values used only as Message.what codes so the Handler can tell the two outcomes apart.
     */
    private final int SUCCESS = 200;
    private final int ERROR = 404;
    /**
     * Stays null until the first successful load creates it. The adapter is built while it is
     * still null, and its rows come from addData in the load callback.
     */
    List<CaseChapterBean> buyNumBeanList;
    /**
     * Fixed amount that does not depend on the loaded chapters. It is shown as the total and
     * passed to the pay screen as "money".
     */
    int exAnPrice=50;

    @Override
    public int loadView() {
        return R.layout.activity_exer_buy_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        rclist = findViewById(R.id.recycler_view_list);
        easyRefreshLayout = findViewById(R.id.easyRefreshLayout);
        ivnodata = findViewById(R.id.ivnodata);
        tvTotalCount = findViewById(R.id.tvTotalCount);
        tvCalculation = findViewById(R.id.tvCalculation);
        tvaddShopp = findViewById(R.id.tvaddShopp);
        tvcourseName = findViewById(R.id.tvcourseName);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpToBack();
            }
        });
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The dialog is dismissed by either Handler branch once the first load finishes, or by an
        // order request's onError.
        loadBaseDialog.show();
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvCalculation.setOnClickListener(this);
        tvaddShopp.setOnClickListener(this);
        tvTitle.setText("案例购买");

        // Both checks come before any network work. If the extra is missing, finish() is called
        // and the return skips the adapter and the load.
        kcid = getIntent().getIntExtra("id", -1);
        couseName = getIntent().getStringExtra("name");
        tvcourseName.setText(couseName);
        if (kcid == -1) {
            finish();
            ToastUtils.makeToast("数据异常,请尝试重新点击（kcid=-1）");
            return;
        }
        usid = SharedPreferencesHelper.getPrefInt(this, "USERID", -1);
        // buyNumBeanList is still null at this point. Rows are appended later through
        // adapter.addData rather than through this reference.
        adapter = new ExerBuyCaseAdapter(buyNumBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Adds a divider between rows, using 36 as the divider size and the background_manage
        // colour.
        rclist.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 36, getResources().getColor(R.color.background_manage)));
        rclist.setLayoutManager(manager);
        rclist.setAdapter(adapter);
        // initHandler must run before loadDate, because the load callback posts its result through
        // the handler field.
        initHandler();
        loadDate();
    }

    private void initHandler() {
        // A Handler built with no Looper argument binds to the Looper of the thread that creates
        // it. Results sent from the network callbacks are therefore handled on the thread that ran
        // initView.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int index = msg.what;
                switch (index) {
                    case SUCCESS:
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        loadBaseDialog.dismiss();
                        // The text is Float.parseFloat("50"), which is 50.0, so the total reads
                        // "50.0" however many chapters were loaded.
                        tvTotalCount.setText("" + Float.parseFloat(exAnPrice+""));
                        break;

                    case ERROR:
                        easyRefreshLayout.refreshComplete();
                        // Reveals the no-data image after a failed request, a non-1 code or an
                        // empty data array.
                        ivnodata.setVisibility(View.VISIBLE);
                        loadBaseDialog.dismiss();
                        break;
                }
            }
        };
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // There is no paging: load-more is ended at once without fetching anything.
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                loadBaseDialog.show();
                // Clearing first keeps rows from being appended twice, since addData adds to
                // whatever the adapter already holds.
                clearData();
                loadDate();
            }
        });
    }

    //加载数据
    private void loadDate() {
        // Without a stored user id, the login screen opens and this screen closes before any
        // request is made.
        if (usid == -1) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        // Request parameters follow the callback as key/value pairs, here only "KCGS" with the
        // value "4".
        NetworkUtils.getInstance().post("http://api.example/API/GETCASEByKCGS", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                // Every branch below sets msg.what before the final sendMessage, so the Handler
                // always receives SUCCESS or ERROR.
                Message msg = new Message();
                JSONObject jsonObj = new JSONObject(json);
                int mcode = jsonObj.getInt("code");
                if (mcode == 1) {
                    JSONArray jsonArray = jsonObj.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The list is created on first use and emptied on later loads, so a
                        // refresh replaces chapters instead of stacking them.
                        if (null == buyNumBeanList) {
                            buyNumBeanList = new ArrayList<>();
                        }
                        if (buyNumBeanList.size() > 0) {
                            buyNumBeanList.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject JsonObjTemp = jsonArray.getJSONObject(i);
                            if (JsonObjTemp != null) {
                                CaseChapterBean temp = new CaseChapterBean();
                                temp.setID(JsonObjTemp.getInt("ID"));
                                temp.setKCGS(JsonObjTemp.getInt("KCGS"));
                                temp.setZJID(JsonObjTemp.getInt("ZJID"));
                                temp.setZJMC(JsonObjTemp.getString("ZJMC").trim());
                                List<CaseChapterBean.tTITLE> lstTemp2 = new ArrayList<>();
                                JSONArray titleArr = JsonObjTemp.getJSONArray("lstTITLE");
                                if (titleArr != null && titleArr.length() > 0) {
                                    for (int j = 0; j < titleArr.length(); j++) {
                                        JSONObject jsonObj2 = titleArr.getJSONObject(j);
                                        if (jsonObj2 != null) {
                                            CaseChapterBean.tTITLE temp2 = new CaseChapterBean.tTITLE();
                                            temp2.setID(jsonObj2.getInt("ID"));
                                            temp2.setKCGS(jsonObj2.getInt("KCGS"));
                                            temp2.setZJID(jsonObj2.getInt("ZJID"));
                                            temp2.setTMID(jsonObj2.getInt("TMID"));
                                            // Carriage returns and newlines are removed so each
                                            // title fits the single-line TextView built in
                                            // convert.
                                            String title = jsonObj2.getString("TITLE").replaceAll("\r|\n", "");
                                            temp2.setTITLE(title);
                                            lstTemp2.add(temp2);
                                        }
                                    }
                                }
                                temp.setLstTITLEl(lstTemp2);
                                buyNumBeanList.add(temp);
                            } else {
                                // This ERROR is overwritten by the size check after the loop. If
                                // at least one chapter was parsed, the result is still SUCCESS.
                                msg.what = ERROR;
                            }
                        }
                        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
                            msg.what = SUCCESS;
                            if (adapter != null) {
                                // addData appends to the adapter's own list. clearData runs before
                                // every reload so earlier rows do not remain.
                                adapter.addData(buyNumBeanList);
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
                // The result is sent to the Handler rather than applied here, so the view updates
                // happen on the Handler's thread.
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Call call, IOException e) {
                Message msg = new Message();
                msg.what = ERROR;
                handler.sendMessage(msg);
            }
        }, "KCGS", "4");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvaddShopp:
                addShopping();
                break;
            case R.id.tvCalculation:
                nowCalculation();
                break;
        }
    }

    private void nowCalculation() {
        loadBaseDialog.show();
        // Uses the same endpoint and parameters as addShopping. The only difference is what
        // happens after a response with code 1.
        NetworkUtils.getInstance().post("http://api.example/API/ORDER_CASE", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                JSONObject jsonobj = new JSONObject(json);
                int code = jsonobj.getInt("code");
                if (code == 1) {
                    //跳转到支付界面
                    Bundle bundle = new Bundle();
                    bundle.putInt("money", exAnPrice);
                    String objdata = jsonobj.getString("data");
                    // The pay screen opens only when "data" is a non-empty string. Either way the
                    // list is then reloaded.
                    if (objdata != null && objdata.length() > 0) {
                        bundle.putString("objdata", objdata);
                        openActivity(PayActivity.class, bundle);
                    }
                    // Writes false to the "isRefreshing" preference after a successful order.
                    SharedPreferencesHelper.setPrefBoolean(ExerBuyCaseActivity.this, "isRefreshing", false);
                    clearData();
                    // The reload's Handler message dismisses the dialog shown at the start of this
                    // method.
                    loadDate();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("加入购物车失败，请重试");
            }
        }, "USID", usid + "", "KCGS", "4", "KCID", kcid + "");
    }

    private void addShopping() {
        loadBaseDialog.show();
        NetworkUtils.getInstance().post("http://api.example/API/ORDER_CASE", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                JSONObject jsonobj = new JSONObject(json);
                int code = jsonobj.getInt("code");
                if (code == 1) {
                    ToastUtils.makeToast("加入购物车成功");
                    clearData();
                    loadDate();
                    // Writes the same "isRefreshing" flag as nowCalculation, but after the reload
                    // has started rather than before.
                    SharedPreferencesHelper.setPrefBoolean(ExerBuyCaseActivity.this, "isRefreshing", false);
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("加入购物车失败，请重试");
            }
        }, "USID", usid + "", "KCGS", "4", "KCID", kcid + "");
    }

    /**
     * Empties the bean list, removes the RecyclerView's child views, then empties the adapter's
     * list. The notify call afterwards redraws the now empty list.
     */
    private void clearData() {
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            buyNumBeanList.clear();
        }
        if (rclist != null && rclist.getChildCount() > 0) {
            rclist.removeAllViews();
        }
        if (adapter != null) {
            adapter.removeAll();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOnListener() {
    }

    public void JumpToBack() {
        finish();
    }

    /**
     * Binds one chapter per row: its name, the number of titles, a chapter label, and a
     * collapsible list of title lines.
     */
    public class ExerBuyCaseAdapter extends BaseQuickAdapter<CaseChapterBean, BaseViewHolder> {

        public ExerBuyCaseAdapter(List<CaseChapterBean> data) {
            super(R.layout.exerbuycase_item_top, data);
        }

        /**
         * Clears the backing list without notifying. clearData calls notifyDataSetChanged right
         * after.
         */
        public void removeAll() {
            mData.clear();
        }

        /**
         * Lookup from a chapter id string to a display label, filled on the first getChapName
         * call.
         */
        Map<String, String> indexNum;

        @Override
        protected void convert(final BaseViewHolder holder, CaseChapterBean item) {
            holder.setText(R.id.tv_pageTest_title, item.getZJMC().trim()); //章节名称
            holder.setTag(R.id.rl_pageTest_free, item.getZJID());
            // Shows the title count with a suffix, so a chapter with 3 titles shows "3" followed
            // by that suffix.
            holder.setText(R.id.ivbuyMon, item.getLstTITLEl().size() + "个案例");
            holder.setText(R.id.tvchap, getChapName(item.getZJID()));
            holder.setOnCheckedChangeListener(R.id.cbshowitem, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking the box hides the title list, and unchecking it shows the list
                    // again.
                    holder.setGone(R.id.llitemList, isChecked);
                }
            });
            if (item.getLstTITLEl().size() > 0) {
                holder.setVisible(R.id.cbshowitem, true);
                LinearLayout llitemList = holder.getView(R.id.llitemList);
                // Row views are recycled, so any title views left from the previously bound
                // chapter are removed before new ones are added.
                if (llitemList != null && llitemList.getChildCount() > 0) {
                    llitemList.removeAllViews();
                }
                // Adds one single-line TextView per title, cut with an ellipsis at the end when
                // too long.
                for (CaseChapterBean.tTITLE lstbean : item.getLstTITLEl()) {
                    TextView tv = new TextView(mContext);
                    tv.setLines(1);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setTextColor(getResources().getColor(R.color.color_gray));
                    tv.setText(lstbean.getTITLE());
                    if (llitemList != null) {
                        llitemList.addView(tv);
                    }
                }
            } else {
                // With no titles the toggle checkbox is hidden, but the title list layout is left
                // untouched.
                holder.setVisible(R.id.cbshowitem, false);
            }
        }

        /**
         * Maps ZJID values 41 to 55 to chapter labels. For example, 43 becomes the key "43" and
         * gives the third-chapter label. Any other id returns null, which TextView displays as
         * empty text.
         */
        private String getChapName(int zjid) {
            if (indexNum == null || indexNum.size() == 0) {
                indexNum = new HashMap<>();
                indexNum.put("41", "《第一章》");
                indexNum.put("42", "《第二章》");
                indexNum.put("43", "《第三章》");
                indexNum.put("44", "《第四章》");
                indexNum.put("45", "《第五章》");
                indexNum.put("46", "《第六章》");
                indexNum.put("47", "《第七章》");
                indexNum.put("48", "《第八章》");
                indexNum.put("49", "《第九章》");
                indexNum.put("50", "《第十章》");
                indexNum.put("51", "《第十一章》");
                indexNum.put("52", "《第十二章》");
                indexNum.put("53", "《第十三章》");
                indexNum.put("54", "《第十四章》");
                indexNum.put("55", "《第十五章》");
            }
            return indexNum.get("" + zjid);
        }
    }
}
