/*
 * Loads and shows details for the unit id passed in as usName, and lets the user open a popup for
 * each item of a list in the reply. initData shows the loading state, reads the intent extras and
 * calls getData, which posts usName under the key UNSTID. A reply with code 1 and a data object
 * fills the text views and builds one table row per lstAPTI entry, each opening a DelPopupWindow.
 * Any other reply, or a network error, goes to showError, whose error view calls getData again.
 * onClick expands or collapses three ExpandableLayout sections and turns their arrows, and
 * Quality_1_Activity_ViewBinding assigns every bound view field.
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

public class Quality_1_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Both are read from the launching intent's extras in initData; only usName is sent with the
     * request.
     */
    private String usName;
    private String tName;
    @BindView(R.id.tvTitle)
    TextView textView;
    @BindView(R.id.ivLeft)
    ImageView leftIV;
    @Override
    public void initView() {
        textView.setText("综合素质");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        lljyms.setOnClickListener(this);
        lljynx.setOnClickListener(this);
        llrysz.setOnClickListener(this);
    }

    /**
     * The binding attaches this through a debouncing listener, so a rapid double tap on the back
     * arrow does not call finish twice.
     */
    @OnClick(R.id.ivLeft)
    public void finishIt(){
        this.finish();
    }

    @Override
    public int loadView() {
        return R.layout.activity_quality_1_;
    }

    @Override
    public void initData() {
        statefulLayout.showLoading();;
        usName=getIntent().getExtras().getString("usName");
        tName=getIntent().getExtras().getString("tName");
        getData();
    }

    /**
     * The trailing pair is the posted form field UNSTID=usName; success needs code 1 and a data
     * object, and every other outcome ends in showError.
     */
    private void getData() {
        NetworkUtils.getInstance().post("http://credit.example/APIIXH/JG/GetGBASE", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
                showError();
            }

            @Override
            public void onSuccess(Call call, String responseStr) throws JSONException {
                JSONObject jsonObject1 = new JSONObject(responseStr);
                if (jsonObject1.getInt("code") == 1) {
                    JSONObject jsonObject = jsonObject1.getJSONObject("data");
                    if (jsonObject != null) {
                        // Content is shown before the views are filled; a key missing from data
                        // makes getString throw JSONException out of onSuccess.
                        statefulLayout.showContent();
                        tvCHNM.setText(jsonObject.getString("CHNM"));
                        tvUNSTID.setText(jsonObject.getString("UNSTID"));
                        //创建表格标题
                        JSONArray jsonArray = jsonObject.getJSONArray("lstAPTI");
                        // The title row is added only when lstAPTI has entries, e.g. 3 entries
                        // give 4 rows (title plus 3); an empty list gets a single "暂无数据" row and
                        // no title row.
                        if (jsonArray != null && jsonObject.getJSONArray("lstAPTI").length() > 0) {
                            tlView.addView(getViewUtils.getInstance(Quality_1_Activity.this).getTitleView(new String[]{"专业类别", "详情"}));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                // Each row shows the entry's SPECTY and a "查看" link; the listener
                                // reads its fields from the JSONObject stored as the clicked
                                // view's tag, while FILEX comes from this iteration's jsonObject2,
                                // captured separately for each row.
                                tlView.addView(getViewUtils.getInstance(Quality_1_Activity.this).getContextView(new String[]{jsonObject2.getString("SPECTY"),"查看"}, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        JSONObject jsonObject = (JSONObject) v.getTag();
                                        try {
                                            String SPECTY = jsonObject.getString("SPECTY");
                                            String GRADE = jsonObject.getString("GRADE");
                                            String RTIME = jsonObject.getString("RTIME");
                                            String VTIME = jsonObject.getString("VTIME");
                                            String filex = JSONObject.NULL.equals(jsonObject2.get("FILEX")) ? "" : jsonObject2.getString("FILEX");
                                            // Popup rows appear in the order they are added here.
                                            List<PWindowEntity> list = new ArrayList<>();
                                            list.add(new PWindowEntity(1, "专业类别", SPECTY));
                                            list.add(new PWindowEntity(1, "等级", GRADE));
                                            list.add(new PWindowEntity(1, "获取时间", RTIME));
                                            list.add(new PWindowEntity(1, "有效期至", VTIME));
                                            // A non-blank FILEX shows "已上传" with type 2, otherwise
                                            // "未上传" with type 1; a JSON null FILEX is read as
                                            // empty and counts as not uploaded.
                                            list.add(new PWindowEntity(1, "证明材料", filex.trim().length() > 0 ? "已上传" : "未上传", filex.trim().length() > 0 ? 2 : 1));
                                            new DelPopupWindow(Quality_1_Activity.this, list).showWindow();
                                        } catch (JSONException e) {
                                            // A missing key aborts the popup and only prints the
                                            // stack trace; the user sees nothing.
                                            e.printStackTrace();
                                        }
                                    }
                                }, jsonObject2));

                            }
                        } else {
                            tlView.addView(getViewUtils.getInstance(Quality_1_Activity.this).getContextView(new String[]{"暂无数据"}));
                        }
                        // These views are filled after the table, so a missing key here leaves the
                        // table built but the remaining text views unset.
                        tvJZCH.setText(jsonObject.getString("JZCH"));
                        tvNCZH.setText(jsonObject.getString("NCZH"));
                        tvFTIME.setText(jsonObject.getString("FTIME"));
                        tvNX.setText(jsonObject.getString("NX"));
                        tvTECH_NAME.setText(jsonObject.getString("TECH_NAME"));
                        tvTECH_TITLE.setText(jsonObject.getString("TECH_TITLE"));
                        tvTECH_CERT.setText(jsonObject.getString("TECH_CERT"));
                        tvTECH_NX.setText(jsonObject.getString("TECH_NX"));
                        tvPNUM1.setText(jsonObject.getString("PNUM1"));
                        tvPNUM2.setText(jsonObject.getString("PNUM2"));
                        tvPNUM3.setText(jsonObject.getString("PNUM3"));
                        tvPNUM4.setText(jsonObject.getString("PNUM4"));
                    }else{
                        showError();
                    }
                }else{
                    showError();
                }
            }
        }, "UNSTID", usName);
    }
    /**
     * Reached both from a network failure and from a bad reply; it swaps in the error view, whose
     * click runs getData again, and shows a toast.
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
    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }
    /**
     * The arrow's rotation is set from the state before the toggle: getState() of 0 gives 360
     * degrees, any other value gives 180, and then toggle flips the section.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lljyms:
                ivjygm.setRotation(expanJYMS.getState()==0?360:180);
                expanJYMS.toggle();
                break;
            case R.id.lljynx:
                ivjynx.setRotation(expadjynx.getState()==0?360:180);
                expadjynx.toggle();
                break;
            case R.id.llrysz:
                ivrysz.setRotation(expandrysz.getState()==0?360:180);
                expandrysz.toggle();
                break;
        }
    }
    /**
     * These fields are filled by Quality_1_Activity_ViewBinding and set back to null by its
     * unbind; every id must exist in the bound layout, or binding fails.
     */
    @BindView(R.id.lljyms)
    LinearLayout lljyms;
    @BindView(R.id.expanJYMS)
    ExpandableLayout expanJYMS;
    @BindView(R.id.lljynx)
    LinearLayout lljynx;
    @BindView(R.id.expadjynx)
    ExpandableLayout expadjynx;
    @BindView(R.id.llrysz)
    LinearLayout llrysz;
    @BindView(R.id.expandrysz)
    ExpandableLayout expandrysz;
    @BindView(R.id.ivjygm)
    ImageView ivjygm;
    @BindView(R.id.ivjynx)
    ImageView ivjynx;
    @BindView(R.id.ivrysz)
    ImageView ivrysz;
    @BindView(R.id.tvCHNM)
    TextView tvCHNM;
    @BindView(R.id.tvUNSTID)
    TextView tvUNSTID;
    /**
     * Moves between the loading, content and error states driven by initData, getData and
     * showError.
     */
    @BindView(R.id.sfView)
    StatefulLayout statefulLayout;

    /**
     * getData appends rows to whatever the table already holds; it never clears it.
     */
    @BindView(R.id.tlView)
    TableLayout tlView;
    @BindView(R.id.tvJZCH)
    TextView tvJZCH;
    @BindView(R.id.tvNCZH)
    TextView tvNCZH;
    @BindView(R.id.tvFTIME)
    TextView tvFTIME;
    @BindView(R.id.tvNX)
    TextView tvNX;
    @BindView(R.id.tvTECH_NAME)
    TextView tvTECH_NAME;
    @BindView(R.id.tvTECH_TITLE)
    TextView tvTECH_TITLE;
    @BindView(R.id.tvTECH_CERT)
    TextView tvTECH_CERT;
    @BindView(R.id.tvTECH_NX)
    TextView tvTECH_NX;
    @BindView(R.id.tvPNUM1)
    TextView tvPNUM1;
    @BindView(R.id.tvPNUM2)
    TextView tvPNUM2;
    @BindView(R.id.tvPNUM3)
    TextView tvPNUM3;
    @BindView(R.id.tvPNUM4)
    TextView tvPNUM4;
}
