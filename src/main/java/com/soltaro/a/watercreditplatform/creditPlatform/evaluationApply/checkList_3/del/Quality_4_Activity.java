/*
 * Shows an entity's credit record, fetched for the name passed in the launching intent. initView
 * wires the two collapsible section headers, puts the StatefulLayout into its loading state and
 * calls getData; a response with code 1 is handed in turn to initqyry, initswjg and inittbzmyh,
 * which build the award, evaluation-result and bank-proof tables from its lists, and then the
 * content is shown. Any other code, or a network error, goes to showError, whose retry button
 * calls getData again. Each table row opens a DelPopupWindow listing the fields of the JSON entry
 * behind that row.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow.DelPopupWindow;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow.PWindowEntity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Quality_4_Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.ivqyry)
    ImageView ivqyry;
    @BindView(R.id.llqyry)
    LinearLayout llqyry;
    @BindView(R.id.expandqyry)
    ExpandableLayout expandqyry;
    /**
     * Bank-proof table filled directly by inittbzmyh: a header first, then one row per entry.
     */
    @BindView(R.id.tbzmyh)
    TableLayout tbzmyh;

    @BindView(R.id.sfView)
    StatefulLayout statefulLayout;
    /**
     * Container for the evaluation-result section; initswjg appends one inflated item per lstJUDGE
     * entry here.
     */
    @BindView(R.id.llSwJr)
    LinearLayout llSwJr;
    /**
     * Container for the awards section; initqyry adds a single inflated item that holds all award
     * rows.
     */
    @BindView(R.id.llqyrys)
    LinearLayout llqyrys;
    @BindView(R.id.ivswjg)
    ImageView ivswjg;
    @BindView(R.id.expandswjg)
    ExpandableLayout expandswjg;
    @BindView(R.id.llswjg)
    LinearLayout llswjg;

    /**
     * Value of the "usName" extra, read once in initView and passed to every getData call,
     * including retries.
     */
    private String usName;

    @Override
    public int loadView() {
        return R.layout.activity_quality_4_;
    }

    @Override
    public void setOnListener() {

    }

    /**
     * Dereferences the bound fields, so binding must already have happened; the intent must also
     * carry extras with a "usName" key, because getExtras() returns null when there are none and
     * the chained call would then throw.
     */
    @Override
    public void initView() {
        textView.setText("信用记录");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        // The activity itself handles taps on both section headers through onClick below.
        llqyry.setOnClickListener(this);
        llswjg.setOnClickListener(this);

        // Loading is shown before the request starts so the empty tables are not visible while it
        // is in flight.
        statefulLayout.showLoading();
        usName = getIntent().getExtras().getString("usName");
        getData();
    }

    private void getData() {
        String Url = "http://api.example/APIIXH/JG/GetCRED";
        // The trailing pair passes usName under the key UNSTID; the callback then decides between
        // filling the tables and the error state.
        NetworkUtils.getInstance().post(Url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                // Only code 1 counts as success; any other value, with or without data, ends in
                // showError.
                if (jsonObject.getInt("code") == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null){
                        // Each builder catches its own JSONException and shows a toast, so one
                        // malformed list leaves its section empty or partial while the others
                        // still render and showContent still runs.
                        initqyry(data);
                        initswjg(data);
                        inittbzmyh(data);
                        statefulLayout.showContent();
                    }else
                        showError();
                }else {
                    showError();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                showError();
            }
        },"UNSTID",usName);
    }

    /**
     * Every failure path both sets the error view with a retry listener and shows the toast; the
     * retry reruns getData with the same usName.
     */
    private void showError() {
        statefulLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        ToastUtils.makeToast("服务器异常 请重试");
    }

    @OnClick({R.id.leftIV})
    public void finishIt() {
        finish();
    }

    /**
     * Builds the bank-proof table in place, showing BNAME in each row. Rows are added as the loop
     * runs, so if the third entry is malformed, the header and the first two rows stay and the
     * toast is shown.
     */
    private void inittbzmyh(JSONObject data) {
        try {
            JSONArray lstBANK = data.getJSONArray("lstBANK");
            if (lstBANK != null && lstBANK.length() > 0) {
                tbzmyh.addView(getViewUtils.getInstance(this).getTitleView(new String[]{"授信或资信银行证明银行", "详情"}));
                for (int i = 0; i < lstBANK.length(); i++) {
                    JSONObject jsonObject = lstBANK.getJSONObject(i);
                    String xy = jsonObject.getString("BNAME");
                    // The click handler casts the row's tag back to JSONObject, so it relies on
                    // getContextView tagging the row view with the object passed as its last
                    // argument.
                    tbzmyh.addView(getViewUtils.getInstance(this).getContextView(new String[]{xy, "查看"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject obj = (JSONObject) v.getTag();
                            try {
                                String bname = obj.getString("BNAME");
                                String money = obj.getString("MONEY");
                                String vtime = obj.getString("VTIME");
                                // A FILEX that is JSON null maps to an empty string; a missing
                                // FILEX key still throws from get().
                                String filex = JSONObject.NULL.equals(obj.get("FILEX")) ? "" : obj.getString("FILEX");

                                List<PWindowEntity> entities = new ArrayList<>();
                                entities.add(new PWindowEntity(1,"授信或资信银行证明银行",bname));
                                entities.add(new PWindowEntity(1,"金额",money));
                                entities.add(new PWindowEntity(1,"有效期至",vtime));
                                // Proof status: a FILEX of "a.pdf" trims to non-empty and gives
                                // "已上传" with 2, while "", "  " or JSON null give "未上传" with 1.
                                entities.add(new PWindowEntity(1,"证明材料",filex.trim().length() > 0?"已上传":"未上传",filex.trim().length() > 0?2:1));
                                DelPopupWindow delPopupWindow = new DelPopupWindow(Quality_4_Activity.this, entities);
                                delPopupWindow.showWindow();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },jsonObject));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.makeToast("获取银行资信失败");
        }

    }

    /**
     * Builds one inflated item per lstJUDGE entry, each with its own title, header row and a
     * single result row, and appends it to llSwJr. Titles number the entries from 1: the entry at
     * index 0 with RTYPE X is titled X（4-2-1）.
     */
    private void initswjg(JSONObject data) {
        try {
            JSONArray lstJUDGE = data.getJSONArray("lstJUDGE");
            if (lstJUDGE != null && lstJUDGE.length() > 0) {
                for (int i = 0; i < lstJUDGE.length(); i++) {
                    JSONObject object = lstJUDGE.getJSONObject(i);
                    String RTYPE = object.getString("RTYPE");
                    // Inflating with a null parent drops the root's XML layout parameters, so
                    // addView later gives it the container's defaults.
                    View v = View.inflate(this, R.layout.activity_quality_4_item, null);
                    TextView tvQu4Title = (TextView) v.findViewById(R.id.tvQu4Title);
                    tvQu4Title.setText(RTYPE+"（4-2-"+(i+1)+"）");
                    TableLayout tbQu4list = (TableLayout) v.findViewById(R.id.tbQu4list);
                    String grade = object.getString("RESULT");
                    tbQu4list.addView(getViewUtils.getInstance(this).getTitleView(new String[]{"评价结果", "详情"}));
                    tbQu4list.addView(getViewUtils.getInstance(this).getContextView(new String[]{grade, "详情"},new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject obj = (JSONObject) v.getTag();
                            try {
                                String result = obj.getString("RESULT");
                                String junit = obj.getString("JUNIT");
                                String jtime = obj.getString("JTIME");
                                String vtime = obj.getString("VTIME");
                                String filex = JSONObject.NULL.equals(obj.get("FILEX")) ? "" : obj.getString("FILEX");
                                List<PWindowEntity> entities = new ArrayList<>();
                                entities.add(new PWindowEntity(1, "评价结果", result));
                                entities.add(new PWindowEntity(1, "评价机构", junit));
                                entities.add(new PWindowEntity(1, "评价日期", jtime));
                                entities.add(new PWindowEntity(1, "有效期至", vtime));
                                entities.add(new PWindowEntity(1, "证明材料",filex.trim().length() > 0?"已上传":"未上传",filex.trim().length() > 0?2:1));
                                DelPopupWindow delPopupWindow = new DelPopupWindow(Quality_4_Activity.this, entities);
                                delPopupWindow.showWindow();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.makeToast("查看失败");
                            }
                        }
                    },object));
                    // Each item is added only after its table is filled; an exception earlier in
                    // this iteration skips the item but keeps the items from earlier entries.
                    llSwJr.addView(v);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.makeToast("社会信用获取失败");
        }
    }

    /**
     * Unlike the other builders, all award rows share one inflated item titled with section 4-1-1,
     * and that item is added to llqyrys only after the loop; a malformed award therefore drops the
     * whole section instead of leaving the earlier rows.
     */
    private void initqyry(JSONObject data) {
        try {
            JSONArray lstAWARD = data.getJSONArray("lstAWARD");
            if (lstAWARD != null && lstAWARD.length() > 0) {
                View v = View.inflate(this, R.layout.activity_quality_4_item, null);
                TextView tvQu4Title = (TextView) v.findViewById(R.id.tvQu4Title);
                tvQu4Title.setText("奖励和表彰（4-1-1）");
                TableLayout tbQu4list = (TableLayout) v.findViewById(R.id.tbQu4list);
                tbQu4list.addView(getViewUtils.getInstance(this).getTitleView(new String[]{"奖项名称", "详情"}));
                for (int i = 0; i < lstAWARD.length(); i++) {
                    JSONObject jsonObject = lstAWARD.getJSONObject(i);
                    String name = jsonObject.getString("NAME");

                    // NAME is the row label; a tap builds seven popup rows, and the last is the
                    // proof status derived from FILEX the same way as in the bank table.
                    tbQu4list.addView(getViewUtils.getInstance(this).getContextView(new String[]{name,"查看"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject obj = (JSONObject) v.getTag();
                            try {
                                // Details are read from the row's own award entry
                                String name = jsonObject.getString("NAME");
                                String rlevel = jsonObject.getString("RLEVEL");
                                String rtype = jsonObject.getString("RTYPE");
                                String organ = jsonObject.getString("ORGAN");
                                String textId = jsonObject.getString("TEXTID");
                                String rtime = jsonObject.getString("RTIME");
                                String filex = JSONObject.NULL.equals(jsonObject.get("FILEX")) ? "" : jsonObject.getString("FILEX");

                                List<PWindowEntity> entities = new ArrayList<>();
                                entities.add(new PWindowEntity(1, "奖项名称", name));
                                entities.add(new PWindowEntity(1, "奖项级别", rlevel));
                                entities.add(new PWindowEntity(1, "奖项类别", rtype));
                                entities.add(new PWindowEntity(1, "颁奖单位", organ));
                                entities.add(new PWindowEntity(1, "颁奖文号", textId));
                                entities.add(new PWindowEntity(1, "颁奖时间", rtime));
                                entities.add(new PWindowEntity(1, "证明材料",filex.trim().length() > 0?"已上传":"未上传",filex.trim().length() > 0?2:1));
                                DelPopupWindow delPopupWindow = new DelPopupWindow(Quality_4_Activity.this, entities);
                                delPopupWindow.showWindow();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.makeToast("加载企业荣誉出错");
                            }
                        }
                    },jsonObject));
                }

                llqyrys.addView(v);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.makeToast("加载企业荣誉出错");
        }

    }

    @Override
    public void initData() {

    }

    /**
     * The arrow angle is chosen from the state read before toggle() runs, so moving setRotation
     * after toggle() would swap which angle each state gets. Rotation is absolute, so alternating
     * taps switch between 360 and 180 rather than adding up.
     */
    @Override
    public void onClick(View v) {
        // State 0 means collapsed: point the arrow back to its resting angle
        switch (v.getId()) {
            case R.id.llqyry:
                ivqyry.setRotation(expandqyry.getState() == 0 ? 360 : 180);
                expandqyry.toggle();
                break;
            case R.id.llswjg:
                ivswjg.setRotation(expandswjg.getState() == 0 ? 360 : 180);
                expandswjg.toggle();
                break;
        }
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }
}
