/*
 * Shows one unit's comprehensive-quality record. initData reads usName from the launching intent,
 * and getData posts it as UNSTID to the GetSBASE endpoint. A reply whose code is 1 fills the
 * header and staff text views. It also adds one table row per lstAPTI entry, and each row's view
 * button opens a DelPopupWindow listing that entry's fields. Any other code, or a network failure,
 * goes through showError, whose retry calls getData again. Three header rows toggle their
 * ExpandableLayout and rotate a matching arrow through the shared onClick.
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

public class Quality_1_Activity_jl extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.textView)
    TextView textView;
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
     * initData puts this into its loading state, and the server reply moves it to content or to
     * error.
     */
    @BindView(R.id.sfView)
    StatefulLayout statefulLayout;

    /**
     * Rows are appended on each successful parse and never cleared here. A parse adds one title
     * row plus one row per lstAPTI entry, or a single placeholder row when the list is empty.
     */
    @BindView(R.id.tlView)
    TableLayout tlView;

    private String tName;
    /**
     * This is the unit id sent with every request; it is set in initData before the first getData
     * and reused by each retry from the error view.
     */
    private String usName;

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

    @BindView(R.id.tvTECH_NX)
    TextView tvTECH_NX;
    @BindView(R.id.tvPNUM1)
    TextView tvPNUM1;
    @BindView(R.id.tvPNUM2)
    TextView tvPNUM2;
    @BindView(R.id.tvPNUM3)
    TextView tvPNUM3;
    @BindView(R.id.tvPXBL)
    TextView tvPXBL;

    @Override
    public int loadView() {
        return R.layout.activity_quality_1_jl;
    }

    @Override
    public void initView() {
        textView.setText("综合素质");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        lljyms.setOnClickListener(this);
        lljynx.setOnClickListener(this);
        llrysz.setOnClickListener(this);

    }

    @OnClick(R.id.leftIV)
    public void finishIt() {
        finish();
    }

    @Override
    public void setOnListener() {

    }

    /**
     * The launching intent must carry extras, since getExtras() is dereferenced directly. Loading
     * is shown only here, before the first request; a retry from the error view does not show it
     * again.
     */
    @Override
    public void initData() {
        statefulLayout.showLoading();
        usName = getIntent().getExtras().getString("usName");
        tName = getIntent().getExtras().getString("tName");
        getData();
    }

    private void getData() {
        // The pair UNSTID and usName is passed to post along with the callback, which picks
        // between the content and error views.
        NetworkUtils.getInstance().post("http://api.example/APIIXH/JG/GetSBASE", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                JSONObject jsonObject = new JSONObject(s);
                // Only code 1 counts as success; any other value shows the error view and leaves
                // every field untouched.
                if (jsonObject.getInt("code") == 1) {
                    JSONObject obj = jsonObject.getJSONObject("data");
                    if (obj != null) {
                        statefulLayout.showContent();

                        tvCHNM.setText(obj.getString("CHNM"));
                        tvUNSTID.setText(obj.getString("UNSTID"));

                        final JSONArray array = obj.getJSONArray("lstAPTI");
                        // With an empty list, only a placeholder row reading "no data" is added,
                        // with no title row.
                        if (array == null || obj.getJSONArray("lstAPTI").length() <= 0) {
                            tlView.addView(getViewUtils.getInstance(Quality_1_Activity_jl.this).getContextView(new String[]{"暂无数据"}));
                        } else {
                            tlView.addView(getViewUtils.getInstance(Quality_1_Activity_jl.this).getTitleView(new String[]{"专业类别", "详情"}));
                            for (int i = 0; i < array.length(); i++) {
                                // This is declared final so the click handler below can still read
                                // FILEX from this entry when the row is tapped later.
                                final JSONObject jsonObject2 = array.getJSONObject(i);
                                // The entry is passed as the row's last argument. The handler
                                // reads SPECTY, GRADE, RTIME and VTIME from the clicked view's
                                // tag, but FILEX from the captured entry.
                                tlView.addView(getViewUtils.getInstance(Quality_1_Activity_jl.this).getContextView(new String[]{jsonObject2.getString("SPECTY"), "查看"}, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The tag is cast to JSONObject. A missing key raises
                                        // JSONException, which is only printed, and no popup is
                                        // shown.
                                        JSONObject objTag = (JSONObject) view.getTag();
                                        try {
                                            String s1 = objTag.getString("SPECTY");
                                            String s2 = objTag.getString("GRADE");
                                            String s3 = objTag.getString("RTIME");
                                            String s4 = objTag.getString("VTIME");
                                            // A JSON null FILEX becomes an empty string so the
                                            // trim check below can treat it like a blank value.
                                            String s5 = JSONObject.NULL.equals(jsonObject2.get("FILEX")) ? "" : jsonObject2.getString("FILEX");

                                            List<PWindowEntity> list = new ArrayList<>();
                                            list.add(new PWindowEntity(1, "专业类别", s1));
                                            list.add(new PWindowEntity(1, "等级", s2));
                                            list.add(new PWindowEntity(1, "获取时间", s3));
                                            list.add(new PWindowEntity(1, "有效期至", s4));
                                            // For example, a FILEX of "a.pdf" gives "uploaded"
                                            // with type 2. A null or blank FILEX such as "  "
                                            // trims to length 0 and gives "not uploaded" with type
                                            // 1.
                                            list.add(new PWindowEntity(1, "证明材料", s5.trim().length() > 0 ? "已上传" : "未上传", s5.trim().length() > 0 ? 2 : 1));

                                            DelPopupWindow delPopupWindow = new DelPopupWindow(Quality_1_Activity_jl.this, list);
                                            delPopupWindow.showWindow();
                                        } catch (JSONException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }, jsonObject2));


                            }
                        }

                        // These fields are read after the table is built. A missing key here
                        // throws JSONException after the content view and the rows have already
                        // been shown.
                        tvNCZH.setText(obj.getString("NCZH"));
                        tvFTIME.setText(obj.getString("FTIME"));
                        tvNX.setText(obj.getString("NX"));
                        tvTECH_NAME.setText(obj.getString("TECH_NAME"));
                        tvTECH_TITLE.setText(obj.getString("TECH_TITLE"));


                        tvTECH_NX.setText(obj.getString("TECH_NX"));
                        tvPNUM1.setText(obj.getString("PNUM1"));
                        tvPNUM2.setText(obj.getString("PNUM2"));
                        tvPNUM3.setText(obj.getString("PNUM3"));
                        tvPXBL.setText(obj.getString("PXBL"));
                    } else {
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                showError();
            }
        }, "UNSTID", usName);
    }

    /**
     * Swaps the content for the error view, whose retry reruns getData, and shows a "server error,
     * please retry" toast.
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
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    /**
     * The arrow angle is chosen from the state before toggle runs. State 0 sets 360 and any other
     * state sets 180, then the layout flips.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lljyms:
                ivjygm.setRotation(expanJYMS.getState() == 0 ? 360 : 180);
                expanJYMS.toggle();
                break;
            case R.id.lljynx:
                ivjynx.setRotation(expadjynx.getState() == 0 ? 360 : 180);
                expadjynx.toggle();
                break;
            case R.id.llrysz:
                ivrysz.setRotation(expandrysz.getState() == 0 ? 360 : 180);
                expandrysz.toggle();
                break;

        }
    }

}
