/*
 * Shows the signed-in user's cart entries (fetched with STATUS 0) and lets the user tick entries,
 * change amounts, delete entries and go to payment. loadDate posts the stored user id, parses the
 * JSON reply into the shared buyNumBeanList and sends SUCCESS or ERROR to the handler, which
 * updates the views on its own thread. Every selection change, amount change, deletion and row
 * bind ends in closeAccount, whose message 1000 recomputes TotalCount and the checkout label from
 * the selected beans. Row state travels in view tags set in the adapter's convert, and the click
 * handlers read those tags. initFindViewById must run before initView, which builds the adapter
 * and the handler.
 */
package com.soltaro.peixun.peixun.fragment;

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
import com.soltaro.peixun.peixun.activity.CaseActivity;
import com.soltaro.peixun.peixun.activity.ExerBuyActivity;
import com.soltaro.peixun.peixun.activity.LoginActivity;
import com.soltaro.peixun.peixun.activity.PayActivity;
import com.soltaro.peixun.peixun.activity.TongGuanTestActivity;
import com.soltaro.peixun.peixun.app.TopicApplication;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.bean.ShoppingBean;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.view.AmountView;
import com.soltaro.peixun.peixun.widget.RecycleViewDivider;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 购物车
public class ShoppingFragment extends LazyLoadFragment implements View.OnClickListener, AmountView.OnAmountChangeListener {
    ImageView ivLeftIcon, ivselects, ivnodata;
    TextView tvTitle, tvCalculation, tvTotalCount;
    RecyclerView rclist;
    EasyRefreshLayout easyRefreshLayout;
    LinearLayout llgotobuy, llselects;
    /**
     * Cart entries shared by the handler, the adapter and the totals helpers. Only loadDate
     * creates it, so it is still null when initView hands it to the adapter before the first load.
     */
    List<ShoppingBean> buyNumBeanList;
    ShoppingAdapter adapter;
    AVLoadingIndicatorView loadingIndicatorView;
    /**
     * Handler message codes. The other codes are literals: 500 means no user id, 1000 recomputes
     * totals and 202 clears the list.
     */
    private final int SUCCESS = 200;
    private final int ERROR = 404;
    /**
     * Built in initHandler with the no-argument constructor, so it runs messages on the thread
     * that created it. The Timer tasks and network callbacks post here instead of touching views
     * directly.
     */
    Handler handler;
    /**
     * Stays -1 when no USERID preference is stored; loadDate turns that into message 202's sibling
     * 500, which opens the login screen.
     */
    int usid;
    private int kcid;

    @Override
    protected void initData() throws NullPointerException {

    }

    //处理数据清空问题
    private void clearData() {
        // The null check covers a refresh that arrives before initView has created the handler.
        // Clearing goes through message 202 so it runs on the handler's thread even when the
        // caller is a Timer thread.
        if (handler != null) {
            Message message = new Message();
            message.what = 202;
            handler.sendMessage(message);
        }

    }


    @Override
    public void refreshData() {
        // The preference flag makes the reload one-shot: this call sets it to true, and later
        // calls do nothing while it stays true.
        if (!SharedPreferencesHelper.getPrefBoolean(getActivity(), "isRefreshing", false)) {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    clearData();
                    loadDate();
                }
            };
            // The task runs on the Timer's own thread after 500 ms, which is why clearData and
            // loadDate only post messages and start requests. Each call creates a new Timer.
            timer.schedule(task, 500);
            // The flag is set at once, not when the task runs, so a second call inside the 500 ms
            // window is already skipped.
            SharedPreferencesHelper.setPrefBoolean(getActivity(), "isRefreshing", true);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_shopping_top;
    }

    @Override
    protected void initView(View view) {
        ivLeftIcon.setVisibility(View.INVISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvCalculation.setOnClickListener(this);
        llselects.setOnClickListener(this);
        ivselects.setOnClickListener(this);
        // A tag of true on the select-all icon means "everything is selected". onClick reads it as
        // a boolean, so it must be set before the first click.
        ivselects.setTag(true);
        tvTitle.setText("购物车");
        // -1 is the "no user" value that loadDate checks.
        usid = SharedPreferencesHelper.getPrefInt(getActivity(), "USERID", -1);
        adapter = new ShoppingAdapter(buyNumBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rclist.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 36, getResources().getColor(R.color.background_manage)));
        rclist.setLayoutManager(layoutManager);
        rclist.setAdapter(adapter);
        // Must come after easyRefreshLayout is looked up, because initHandler registers the
        // refresh events on it.
        initHandler();
    }

    @Override
    protected void initFindViewById(View view) {
        ivLeftIcon = (ImageView) view.findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rclist = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        easyRefreshLayout = (EasyRefreshLayout) view.findViewById(R.id.easyRefreshLayout);
        ivnodata = (ImageView) view.findViewById(R.id.ivnodata);
        tvTotalCount = (TextView) view.findViewById(R.id.tvTotalCount);
        tvCalculation = (TextView) view.findViewById(R.id.tvCalculation);
        llselects = (LinearLayout) view.findViewById(R.id.llselects);
        ivselects = (ImageView) view.findViewById(R.id.ivselects);
        llgotobuy = (LinearLayout) view.findViewById(R.id.llgotobuy);
        loadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.loadingIndicatorView);
    }

    /**
     * Recomputes totals through message 1000 so it can be called from Timer threads and network
     * callbacks. Unlike clearData it has no null check, so it needs initHandler to have run.
     */
    public void closeAccount() {
        Message message = new Message();
        message.what = 1000;
        handler.sendMessage(message);
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESS:
                        // Hands the freshly filled list to the adapter, then switches between the
                        // cart footer and the empty-state image depending on whether any entries
                        // arrived.
                        adapter.addData(buyNumBeanList);
                        if (buyNumBeanList.size() > 0) {
                            llgotobuy.setVisibility(View.VISIBLE);
                            ivnodata.setVisibility(View.GONE);
                            tvTitle.setText("购物车(" + buyNumBeanList.size() + ")");
                        } else {
                            llgotobuy.setVisibility(View.GONE);
                            ivnodata.setVisibility(View.VISIBLE);
                            loadingIndicatorView.setVisibility(View.GONE);
                            tvTitle.setText("购物车");
                        }

                        // Both refresh and load-more are ended so that neither spinner stays up
                        // after a successful load.
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        loadingIndicatorView.setVisibility(View.GONE);
                        break;
                    // Any failed, empty or non-1 reply lands here: it hides the checkout bar and
                    // shows the empty-state image.
                    case ERROR:
                        llgotobuy.setVisibility(View.GONE);
                        easyRefreshLayout.refreshComplete();
                        ivnodata.setVisibility(View.VISIBLE);
                        loadingIndicatorView.setVisibility(View.GONE);
                        tvTitle.setText("购物车");
                        break;
                    // Sent only by loadDate when no user id is stored; the list is shown empty and
                    // the login screen opens.
                    case 500:
                        llgotobuy.setVisibility(View.GONE);
                        easyRefreshLayout.refreshComplete();
                        ivnodata.setVisibility(View.VISIBLE);
                        loadingIndicatorView.setVisibility(View.GONE);
                        openActivity(LoginActivity.class);
                        break;
                    // Example: three entries, two selected with MONEY 30 and 20, and exPrice 1.
                    // TotalCount becomes 50, j becomes 2, the button reads 结算(2) and the
                    // select-all icon is unticked because 2 is not 3.
                    case 1000:
                        // 选中条目数
                        int j;
                        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
                            TotalCount = 0;
                            j = 0;
                            for (int i = 0; i < buyNumBeanList.size(); i++) {
                                if (buyNumBeanList.get(i).getisSelect()) {
                                    int num = buyNumBeanList.get(i).getMONEY();
                                    TotalCount += num * exPrice;
                                    j++;
                                }
                            }
                        } else {
                            llgotobuy.setVisibility(View.GONE);
                            ivnodata.setVisibility(View.VISIBLE);
                            loadingIndicatorView.setVisibility(View.GONE);
                            j = 0;
                        }

                        // A null list, or an empty list where j and size are both 0, also shows
                        // the select-all icon as ticked.
                        if (buyNumBeanList == null || j == buyNumBeanList.size()) {
                            ivselects.setImageResource(R.drawable.ic_is_select);
                            ivselects.setTag(true);
                        } else {
                            ivselects.setImageResource(R.drawable.ic_no_select);
                            ivselects.setTag(false);
                        }
                        // TotalCount is an int, so the text shows a float form such as 50.0.
                        float money = Float.parseFloat(TotalCount + "");
                        tvTotalCount.setText("" + money);
                        if (j > 0) {
                            tvCalculation.setText("结算(" + j + ")");
                        } else {
                            tvCalculation.setText("结算");
                        }
                        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
                            tvTitle.setText("购物车(" + buyNumBeanList.size() + ")");
                        } else {
                            tvTitle.setText("购物车");
                        }
                        break;
                    // Empties the shared list, detaches the row views and clears the adapter's
                    // data, showing the spinner only when there were rows to remove.
                    case 202:
                        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
                            buyNumBeanList.clear();
                        }
                        if (rclist != null && rclist.getChildCount() > 0) {
                            loadingIndicatorView.setVisibility(View.VISIBLE);
                            rclist.removeAllViews();
                        }

                        if (adapter != null) {
                            adapter.removeAll();
                            adapter.notifyDataSetChanged();
                        }
                        break;

                }
            }
        };

        // There is no paging: load-more ends at once. Pull-to-refresh shows the spinner, clears
        // the list and reloads.
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                loadingIndicatorView.setVisibility(View.VISIBLE);
                clearData();
                loadDate();
            }
        });
    }

    @Override
    public void fetchData() {

    }

    /**
     * Fetches the cart entries and always ends with exactly one handler message, except when the
     * JSON cannot be parsed.
     */
    private void loadDate() {
        // With no stored user there is nothing to fetch, so message 500 sends the user to login
        // instead.
        if (usid == -1) {
            Message msg = new Message();
            msg.what = 500;
            handler.sendMessage(msg);
            return;
        }
        // The trailing arguments are key/value pairs of the POST form: USID is the stored user id
        // and STATUS is 0.
        NetworkUtils.getInstance().post("http://training.example/API/GET_ORDERByUSID", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                Message message = new Message();
                JSONObject object = new JSONObject(s);
                int code = object.getInt("code");
                // Only code 1 counts as success; any other code, and an empty or missing data
                // array, give ERROR.
                if (code == 1) {
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The list is created lazily and emptied before refilling, so repeated
                        // loads replace the entries rather than appending to them.
                        if (buyNumBeanList == null) {
                            buyNumBeanList = new ArrayList<>();
                        }
                        if (buyNumBeanList.size() > 0) {
                            buyNumBeanList.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject dataObject = jsonArray.getJSONObject(i);
                            if (dataObject != null) {
                                ShoppingBean shoppingBean = new ShoppingBean();
                                shoppingBean.setID(dataObject.getInt("ID"));    //ID
                                shoppingBean.setUSID(dataObject.getInt("USID"));    //USID
                                shoppingBean.setKCID(dataObject.getInt("KCID"));    //KCID
                                shoppingBean.setZJID(dataObject.getInt("ZJID"));
                                // Carriage returns and line feeds are stripped from ZJMC so the
                                // title stays on one line.
                                shoppingBean.setZJMC(dataObject.getString("ZJMC").replaceAll("\r|\n", ""));  //题库
                                shoppingBean.setNUM(dataObject.getInt("NUM"));
                                shoppingBean.setJYLSH(dataObject.getString("JYLSH"));
                                shoppingBean.setMONEY(dataObject.getInt("MONEY"));
                                // For KCID 44, MONEY is forced to 50 whatever the server sent. The
                                // row is then drawn without an AmountView.
                                if (dataObject.getInt("KCID") == 44) {
                                    shoppingBean.setMONEY(50);
                                }
                                shoppingBean.setSTATUS(dataObject.getInt("STATUS"));
                                shoppingBean.setPAYST(dataObject.getString("PAYST"));
                                shoppingBean.setDTIME(dataObject.getString("DTIME"));
                                shoppingBean.setPAYTIME(dataObject.getString("PAYTIME"));
                                shoppingBean.setSFROM(dataObject.getInt("SFROM"));
                                shoppingBean.setBFP(dataObject.getInt("BFP"));
                                shoppingBean.setKNUM(dataObject.getInt("KNUM"));
                                shoppingBean.setTUNM(dataObject.getInt("TUNM"));
                                // New entries always start unselected, so a reload clears all
                                // ticks.
                                shoppingBean.setSelect(false);
                                buyNumBeanList.add(shoppingBean);
                            } else {
                                // The check after the loop overwrites this, so a null element only
                                // matters when no entry was added at all.
                                message.what = ERROR;
                            }
                        }

                        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
                            message.what = SUCCESS;
                        } else {
                            message.what = ERROR;
                        }
                    } else {
                        message.what = ERROR;
                    }
                } else {
                    message.what = ERROR;
                }

                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, IOException e) {
                Message message = new Message();
                message.what = ERROR;
                handler.sendMessage(message);
            }
        }, "USID", usid + "", "STATUS", "0");
    }

    @Override
    protected void noFetchData() {

    }


    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    //购物车adapter
    public class ShoppingAdapter extends BaseQuickAdapter<ShoppingBean, BaseViewHolder> {

        public ShoppingAdapter(List<ShoppingBean> shopdatas) {
            super(R.layout.shopping_item_top, shopdatas);
        }

        /**
         * Clears the adapter's backing list without notifying; the caller in message 202 sends the
         * notification.
         */
        public void removeAll() {
            mData.clear();
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoppingBean item) {
            helper.setText(R.id.tv_pageTest_title, item.getZJMC());
            // The unkeyed tag holds the entry ID, which getBundle and the rl_pageTest_free click
            // read back as an int.
            helper.setTag(R.id.rl_pageTest_free, item.getID());
            // Position, ZJID and ID are fixed at bind time on the delete area; the delete callback
            // uses the stored position to remove the entry.
            helper.setTag(R.id.lldeletel, R.id.indexP, helper.getAdapterPosition());
            helper.setTag(R.id.lldeletel, R.id.shoopId, item.getZJID());
            helper.setTag(R.id.lldeletel, R.id.delId, item.getID());
            // The tick state itself lives in the keyed selectId tag set below; this unkeyed tag is
            // separate from it.
            helper.setTag(R.id.ivselect, false);
            // Shows TUNM minus KNUM. For example, TUNM 100 and KNUM 40 show 60.
            helper.setText(R.id.isbuyNum, (item.getTUNM() - item.getKNUM()) + "");
            helper.setText(R.id.tv_knum, item.getKNUM() + "");
            helper.setText(R.id.tvCouseName, TopicApplication.getInstance().lbListById(item.getKCID()));
            // A long press vibrates for 10 ms and asks for confirmation. Confirming posts USID and
            // the entry ID for deletion, and on code 1 removes the row and recomputes totals.
            helper.setOnLongClickListener(R.id.lldeletel, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
                    vibrator.vibrate(10);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("确定要删除?");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        loadingIndicatorView.setVisibility(View.VISIBLE);
                        NetworkUtils.getInstance().post("http://training.example/API/DEL_TK_ORDER", new CustomCallBack() {
                            @Override
                            public void onSuccess(Call call, String s) throws JSONException {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                if (code == 1) {
                                    loadingIndicatorView.setVisibility(View.GONE);
                                    // The position stored in the tag when the row was bound.
                                    int indexP = (int) v.getTag(R.id.indexP);
                                    adapter.remove(indexP);
                                    buyNumBeanList.remove(indexP);
                                    adapter.notifyDataSetChanged();
                                    closeAccount();
                                } else {
                                    ToastUtils.makeToast("删除失败，请重试");
                                }
                            }

                            @Override
                            public void onError(Call call, IOException e) {
                                ToastUtils.makeToast("删除失败，请重试");
                            }
                        }, "USID", usid + "", "ID", v.getTag(R.id.delId) + "");
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> {
                    });
                    builder.show().create();
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // Copies the bean's isSelect into both the icon and the keyed selectId tag, which the
            // click handler below toggles.
            if (item.getisSelect()) {
                helper.setImageResource(R.id.ivselect, R.drawable.ic_is_select);
                helper.setTag(R.id.ivselect, R.id.selectId, true);
            } else {
                helper.setImageResource(R.id.ivselect, R.drawable.ic_no_select);
                helper.setTag(R.id.ivselect, R.id.selectId, false);
            }
            helper.setTag(R.id.ivselect, R.id.shoopId, item.getZJID());
            // Toggles the row's tick from the keyed tag, then updates every bean with the same
            // ZJID through setSbselcet and recomputes the totals.
            helper.setOnClickListener(R.id.llselectState, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView imageView = (ImageView) v.findViewById(R.id.ivselect);
                    if (imageView != null) {
                        boolean booliss = (boolean) imageView.getTag(R.id.selectId);
                        if (booliss) {
                            imageView.setImageResource(R.drawable.ic_no_select);
                            imageView.setTag(false);
                            imageView.setTag(R.id.selectId, false);
                        } else {
                            imageView.setImageResource(R.drawable.ic_is_select);
                            imageView.setTag(R.id.selectId, true);
                        }
                        setSbselcet((int) imageView.getTag(R.id.shoopId), !booliss);
                        closeAccount();
                    }
                }
            });
            // KCID 44 rows show the course name from lbListById as their title and hide the course
            // name, count and AmountView, leaving only the MONEY text.
            if (item.getKCID() == 44) {
                helper.setText(R.id.tv_pageTest_title, TopicApplication.getInstance().lbListById(item.getKCID()));
                helper.setGone(R.id.tvCouseName, false);
                helper.setGone(R.id.llnumbers, false);
                helper.setGone(R.id.avdan, false);
                helper.setText(R.id.ivisbuynum, item.getMONEY() + "");
            } else {
                // The AmountView is capped at KNUM. Its indexP tag holds ZJID and its shoopId tag
                // holds ID, the reverse of the delete-area tags, and onAmountChange reads them in
                // that order.
                AmountView amountView = (AmountView) helper.getView(R.id.avdan);
                amountView.setGoods_storage(item.getKNUM());
                amountView.setOnAmountChangeListener(ShoppingFragment.this);
                amountView.setTag(R.id.indexP, item.getZJID());
                amountView.setTag(R.id.shoopId, item.getID());
                amountView.setnowNumber(item.getMONEY());
                helper.setText(R.id.ivisbuynum, item.getMONEY() + "");
            }
            // Every bind schedules a totals refresh 100 ms later on a new Timer, so the footer
            // catches up once the rows have been bound.
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    closeAccount();
                }
            };
            timer.schedule(task, 100);
            // Holders are never recycled, so each child view keeps its own tags; setSelect and
            // getBundle walk the child views and rely on that.
            helper.setIsRecyclable(false);
        }
    }

    //    按课程ID查找条目
    private ShoppingBean getEBBean(int KCID) {
        // Returns the last entry whose KCID matches, or null when the list is null, empty or has
        // no match.
        ShoppingBean newdata = null;
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            for (ShoppingBean shoppingBean : buyNumBeanList) {
                if (shoppingBean.getKCID() == KCID) {
                    newdata = shoppingBean;
                }
            }
        }
        return newdata;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag is the entry ID. An ID of 44 opens CaseActivity, and any other ID opens
        // TongGuanTestActivity.
        if (id == R.id.rl_pageTest_free) {
            // 章节测试
            Bundle bundle = new Bundle();
            bundle.putInt("id", (int) v.getTag());
            if ((int) v.getTag() == 44) {
                openActivity(CaseActivity.class, bundle);
            } else {
                openActivity(TongGuanTestActivity.class, bundle);
            }

        } else if (id == R.id.ivbuy) {
            openActivity(ExerBuyActivity.class);
        } else if (id == R.id.tvCalculation) {
            Bundle bd = getBundle();
            bd.putInt("money", TotalCount);
            String lsit = getLsit();
            if (lsit != null && lsit.length() > 0) {
                bd.putString("objdata", lsit);
            }
            int totalNum = getTotal();
            if (totalNum >= 30) {
                openActivity(PayActivity.class, bd);
            } else {
                ToastUtils.makeToast("至少选择30道习题");
            }

        } else if (id == R.id.ivselects || id == R.id.llselects) {
            boolean iss = (boolean) ivselects.getTag();
            setSelect(iss);
            if (iss) {
                ivselects.setImageResource(R.drawable.ic_no_select);
                ivselects.setTag(false);
            } else {
                ivselects.setImageResource(R.drawable.ic_is_select);
                ivselects.setTag(true);
            }
            closeAccount();
        }
    }

    /**
     * Joins the IDs of the selected entries with commas, for example "12,15", after trimming the
     * trailing comma. It returns an empty string when nothing is selected or the list is null or
     * empty.
     */
    private String getLsit() {
        String ids = "";
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            for (int i = 0; i < buyNumBeanList.size(); i++) {
                if (buyNumBeanList.get(i).getisSelect()) {
                    ids += buyNumBeanList.get(i).getID() + ",";
                }
            }

            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }

    //设置item选中
    public void setSelect(boolean select) {
        if (rclist != null && rclist.getChildCount() > 0) {
            for (int i = 0; i < rclist.getChildCount(); i++) {
                View view = rclist.getChildAt(i);
                if (view != null) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.ivselect);
                    if (imageView != null) {
                        if (select) {
                            imageView.setImageResource(R.drawable.ic_no_select);
                            imageView.setTag(R.id.selectId, false);
                            setSbselcet(-100, false);
                        } else {
                            imageView.setImageResource(R.drawable.ic_is_select);
                            imageView.setTag(R.id.selectId, true);
                            setSbselcet(-100, true);
                        }
                    }
                }

            }
        }
    }

    /**
     * Sum of the selected entries' MONEY times exPrice. Message 1000 writes it and the checkout
     * click passes it to PayActivity.
     */
    int TotalCount = 0;

    //返回bundle
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        if (rclist != null && rclist.getChildCount() > 0) {
            for (int i = 0; i < rclist.getChildCount(); i++) {
                View view = rclist.getChildAt(i);
                if (view != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pageTest_free);
                    if (relativeLayout != null) {
                        int exm_id = (int) relativeLayout.getTag();
                        AmountView amountView = (AmountView) view.findViewById(R.id.avdan);
                        int amout = amountView.getAmount();
                        bundle.putInt("exdan" + exm_id, amout);
                    }
                }
            }
        }
        return bundle;
    }

    //结算计算
    int exPrice = 1;
    int exAnPrice = 50;

    /**
     * Recomputes the same selected-MONEY sum as message 1000, on demand, so the 30-item check does
     * not depend on the handler having run.
     */
    private int getTotal() {
        int totalnum = 0;
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            for (ShoppingBean shoppingBean : buyNumBeanList) {
                if (shoppingBean.getisSelect()) {
                    totalnum += (shoppingBean.getMONEY() * exPrice);
                }
            }
        }
        return totalnum;
    }

    //设置单个item数量
    private void setSbamount(int indexId, int newnum) {
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            for (ShoppingBean shoppingBean : buyNumBeanList) {
                if (shoppingBean.getZJID() == indexId) {
                    shoppingBean.setMONEY(newnum);
                }
            }
        }
    }

    //设置单个item选中
    private void setSbselcet(int KCIC, boolean selects) {
        if (buyNumBeanList != null && buyNumBeanList.size() > 0) {
            for (ShoppingBean shoppingBean : buyNumBeanList) {
                if (KCIC == -100) {
                    shoppingBean.setSelect(selects);
                } else {
                    if (shoppingBean.getZJID() == KCIC) {
                        shoppingBean.setSelect(selects);
                    }
                }
            }
        }
    }

    @Override
    public void onAmountChange(View view, int amount, String number) {
        int indexId = (int) view.getTag(R.id.indexP);
        int tagId = (int) view.getTag(R.id.shoopId);
        loadBaseDialog.show();
        NetworkUtils.getInstance().post("http://training.example/API/UPDATE_KT", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                // Dismissed before the reply is parsed, so the dialog closes even if parsing
                // throws.
                loadBaseDialog.dismiss();
                JSONObject jsonObject = new JSONObject(s);
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    setSbamount(indexId, amount);
                    // The count text is reached by going up two parent levels from the AmountView,
                    // so it depends on how shopping_item_top nests these views.
                    View childview = (View) view.getParent().getParent();
                    TextView textView = (TextView) childview.findViewById(R.id.ivisbuynum);
                    if (textView != null) {
                        textView.setText(amount + "");
                    }
                    closeAccount();
                } else {
                    ToastUtils.makeToast("添加失败,请重试");
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                ToastUtils.makeToast("添加失败,请重试");
                loadBaseDialog.dismiss();
            }
        }, "ID", tagId + "", "NUM", amount + "", "money", amount * (exPrice) + "");
    }
}
