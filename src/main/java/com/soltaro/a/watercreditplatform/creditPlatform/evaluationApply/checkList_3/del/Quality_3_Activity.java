/*
 * Shows a read-only management-level page for one applicant. initView shows a loading state, takes
 * usName from the launching intent and calls getData, which posts it under UNSTID and fills labels
 * and tables from the reply's data object. Single values go straight into TextViews, while file
 * fields become red "not uploaded" or green "uploaded" labels through setState and checkState,
 * which use the same null/blank/"null" test as hasFile. Each list in the reply is turned by its
 * own init method into a table whose rows open a DelPopupWindow with that entry's details. A
 * failed load swaps the StatefulLayout to an error view whose click reruns getData, and five
 * header rows open and close their ExpandableLayout sections.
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

public class Quality_3_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar text, set to the page heading 管理水平 (management level) in initView.
     */
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    /**
     * tvZD receives the ZD text only when it is non-blank, and tvzdFile shows whether FILE_ZD
     * holds a file reference.
     */
    @BindView(R.id.tvZD)
    TextView tvZD;
    @BindView(R.id.tvzdFile)
    TextView tvzdFile;
    /**
     * Header row of a collapsible section. Its click reaches onClick, which rotates ivzdjs and
     * toggles expandzdjs. The llrlzy, lljswmjs, llshgy and llcxnl groups below follow the same
     * header, arrow and expandable pattern.
     */
    @BindView(R.id.llzdjs)
    LinearLayout llzdjs;
    @BindView(R.id.ivzdjs)
    ImageView ivzdjs;
    @BindView(R.id.expandzdjs)
    ExpandableLayout expandzdjs;
    /**
     * Each ISO9001, ISO14001 and T28001 value label has a FILE_ partner, and checkState sets both
     * labels of a pair in one call.
     */
    @BindView(R.id.tvISO9001)
    TextView tvISO9001;
    @BindView(R.id.tvFILE_ISO9001)
    TextView tvFILE_ISO9001;
    @BindView(R.id.tvISO14001)
    TextView tvISO14001;
    @BindView(R.id.tvFILE_ISO14001)
    TextView tvFILE_ISO14001;
    @BindView(R.id.tvT28001)
    TextView tvT28001;
    @BindView(R.id.tvFILE_T28001)
    TextView tvFILE_T28001;
    /**
     * Filled from lstPX by initJYPX. Like every TableLayout here, it only gets rows appended and
     * is never cleared, so running a filler twice on the same table would stack a second header
     * and a second set of rows.
     */
    @BindView(R.id.tbjypx)
    TableLayout tbjypx;
    @BindView(R.id.ivrlzy)
    ImageView ivrlzy;
    @BindView(R.id.llrlzy)
    LinearLayout llrlzy;
    @BindView(R.id.expandrlzy)
    ExpandableLayout expandrlzy;
    @BindView(R.id.ivjswmjs)
    ImageView ivjswmjs;
    @BindView(R.id.lljswmjs)
    LinearLayout lljswmjs;
    @BindView(R.id.expandjswmjs)
    ExpandableLayout expandjswmjs;
    @BindView(R.id.tbjswmjs)
    TableLayout tbjswmjs;
    @BindView(R.id.ivshgy)
    ImageView ivshgy;
    @BindView(R.id.llshgy)
    LinearLayout llshgy;
    @BindView(R.id.expandshgy)
    ExpandableLayout expandshgy;
    @BindView(R.id.tbshgy)
    TableLayout tbshgy;
    /**
     * tvPUB_CNS and tvFILE_XYGL are filled inside initshgy rather than in getData, so they depend
     * on that method's try block.
     */
    @BindView(R.id.tvPUB_CNS)
    TextView tvPUB_CNS;
    @BindView(R.id.tvFILE_XYGL)
    TextView tvFILE_XYGL;
    @BindView(R.id.ivcxnl)
    ImageView ivcxnl;
    @BindView(R.id.llcxnl)
    LinearLayout llcxnl;
    @BindView(R.id.expandcxnl)
    ExpandableLayout expandcxnl;
    /**
     * The BZGRADE, BZVTIME and BZORGAN labels receive the server text unchanged, and tvFILE_BZ
     * shows the upload status of FILE_BZ.
     */
    @BindView(R.id.tvBZGRADE)
    TextView tvBZGRADE;
    @BindView(R.id.tvBZVTIME)
    TextView tvBZVTIME;
    @BindView(R.id.tvBZORGAN)
    TextView tvBZORGAN;
    @BindView(R.id.tvFILE_BZ)
    TextView tvFILE_BZ;
    /**
     * tvBSURE shows the status of the FILE_SURE key and tvBYGBS that of FILE_YGBS; the view ids do
     * not match the key names.
     */
    @BindView(R.id.tvBSURE)
    TextView tvBSURE;
    @BindView(R.id.tvBYGBS)
    TextView tvBYGBS;
    @BindView(R.id.tvFILE_NMG1)
    TextView tvFILE_NMG1;
    @BindView(R.id.tvFILE_NMG2)
    TextView tvFILE_NMG2;
    @BindView(R.id.tvFILE_NMG3)
    TextView tvFILE_NMG3;
    @BindView(R.id.tvFILE_NMG4)
    TextView tvFILE_NMG4;
    /**
     * Table sources: tbrjzcq from lstSOFT (initrjccq), tbgjjgf from lstTECH (initggjgf), tbxzlgs
     * from lstQC, tbpxjcqk from lstBOOK and tbgyxffd from lstNEW.
     */
    @BindView(R.id.tbrjzcq)
    TableLayout tbrjzcq;
    @BindView(R.id.tbgjjgf)
    TableLayout tbgjjgf;
    @BindView(R.id.tbxzlgs)
    TableLayout tbxzlgs;
    @BindView(R.id.tbpxjcqk)
    TableLayout tbpxjcqk;
    @BindView(R.id.tbgyxffd)
    TableLayout tbgyxffd;
    @BindView(R.id.tvFILE_XXH1)
    TextView tvFILE_XXH1;
    @BindView(R.id.tvFILE_XXH2)
    TextView tvFILE_XXH2;
    /**
     * Receives WEB without any blank or "null" check, so a JSON null is shown as the text "null".
     */
    @BindView(R.id.tvWEB)
    TextView tvWEB;
    /**
     * Standards table, filled from lstSTAND by the second half of inittbjsbz.
     */
    @BindView(R.id.tbjsbz)
    TableLayout tbjsbz;
    /**
     * Moves between three states: loading, set in initView; content, set at the end of a
     * successful parse; and error, set by showError.
     */
    @BindView(R.id.sfView)
    StatefulLayout statefulLayout;
    /**
     * Applicant key read once from the intent extra usName. getData sends it with every request,
     * retries included.
     */
    private String usName;
    /**
     * Shows the RTYPE values of lstGX joined with "/", built in inittbjsbz.
     */
    @BindView(R.id.tvlstGX)
    TextView tvlstGX;

    /**
     * Ignores every event message; this screen reacts to no events.
     */
    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public int loadView() {
        // Layout inflated for this activity; every @BindView id above must exist in it.
        return R.layout.activity_quality_3_;
    }

    @Override
    public void initView() {
        // Sets the title to 管理水平 (management level) and shows the back arrow.
        textView.setText("管理水平");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        // Registers this activity as the click listener of the five section headers; onClick picks
        // the section by view id.
        llzdjs.setOnClickListener(this);
        llrlzy.setOnClickListener(this);
        lljswmjs.setOnClickListener(this);
        llshgy.setOnClickListener(this);
        llcxnl.setOnClickListener(this);
        // Shows loading before the request, so partial content is never visible. Only showContent
        // or showError leave this state.
        statefulLayout.showLoading();
        // The caller must put usName into the intent. Without any extras, getExtras() returns null
        // and this line throws. It also has to run before getData, whose request reads usName.
        usName = getIntent().getExtras().getString("usName");
        getData();
    }

    /**
     * Posts usName under the UNSTID parameter. A reply whose code is 1 has every section filled
     * from its data object before the content is shown. Any other code, a null data object or an
     * IOException leads to showError.
     */
    private void getData() {
        NetworkUtils.getInstance().post("http://credit-platform.example/APIIXH/JG/GetMANG", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String body) throws JSONException {
                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.getInt("code");
                // Only code 1 counts as success; for example, a reply with code 0 goes straight to
                // the error view without reading data.
                if (code == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        // Android's org.json getString returns a JSON null as the text "null" and
                        // throws JSONException for a missing key. That is why the checks below
                        // also reject the literal "null".
                        String zd = data.getString("ZD");
                        String zdFile = data.getString("FILE_ZD");

                        // ZD is written only when it has non-blank text, so null or spaces leave
                        // the label as the layout defines it. The literal "null" passes this test
                        // and is shown.
                        if (zd != null && zd.trim().length() > 0) {
                            tvZD.setText(zd);
                        }
                        // Same test as hasFile. A real value shows 证明材料已上传 (proof uploaded) in
                        // green, and null, blank or "null" shows 证明材料未上传 in red.
                        if (zdFile != null && zdFile.trim().length() > 0 && !"null".equals(zdFile)) {
                            tvzdFile.setText("证明材料已上传");
                            tvzdFile.setTextColor(Quality_3_Activity.this.getResources().getColor(R.color.color_green));
                        } else {
                            tvzdFile.setText("证明材料未上传");
                            tvzdFile.setTextColor(Quality_3_Activity.this.getResources().getColor(R.color.color_red));
                        }
                        String iso9001 = data.getString("ISO9001");
                        String fileiso9001 = data.getString("FILE_ISO9001");
                        String iso14001 = data.getString("ISO14001");
                        String fileiso14001 = data.getString("FILE_ISO14001");
                        String t28001 = data.getString("T28001");
                        String fileT28001 = data.getString("FILE_T28001");
                        tvISO9001.setText(iso9001);
                        // checkState also rewrites tvISO9001, showing 无 (none) when the value is
                        // null, blank or "null", so its result is what stays on screen after the
                        // setText just above.
                        checkState(tvFILE_ISO9001, fileiso9001, tvISO9001, iso9001);
                        checkState(tvFILE_ISO14001, fileiso14001, tvISO14001, iso14001);
                        checkState(tvFILE_T28001, fileT28001, tvT28001, t28001);
                        String BZGRADE = data.getString("BZGRADE");
                        String BZVTIME = data.getString("BZVTIME");
                        String BZORGAN = data.getString("BZORGAN");
                        String FILE_BZ = data.getString("FILE_BZ");
                        // Written as received: unlike the file fields, these have no blank or
                        // "null" handling.
                        tvBZGRADE.setText(BZGRADE);
                        tvBZVTIME.setText(BZVTIME);
                        tvBZORGAN.setText(BZORGAN);
                        // setState turns each FILE_ key into a red "not uploaded" or green
                        // "uploaded" label.
                        setState(FILE_BZ, tvFILE_BZ);
                        String FILE_SURE = data.getString("FILE_SURE");
                        String FILE_YGBS = data.getString("FILE_YGBS");
                        setState(FILE_SURE, tvBSURE);
                        setState(FILE_YGBS, tvBYGBS);
                        String FILE_NMG1 = data.getString("FILE_NMG1");
                        setState(FILE_NMG1, tvFILE_NMG1);
                        String FILE_NMG2 = data.getString("FILE_NMG2");
                        setState(FILE_NMG2, tvFILE_NMG2);
                        String FILE_NMG3 = data.getString("FILE_NMG3");
                        setState(FILE_NMG3, tvFILE_NMG3);
                        String FILE_NMG4 = data.getString("FILE_NMG4");
                        setState(FILE_NMG4, tvFILE_NMG4);
                        // The table fillers run after the plain fields. Each catches its own
                        // JSONException, so a missing list leaves only its own table unfilled and
                        // the rest go on. A missing scalar key read directly here still throws out
                        // of onSuccess.
                        initJYPX(data);
                        initjswmjs(data);
                        initshgy(data);
                        inittbjsbz(data);
                        initrjccq(data);
                        initggjgf(data);
                        inittbxzlgs(data);
                        inittbpxjcqk(data);
                        inittbgyxffd(data);
                        // Read after the tables are built, so a missing FILE_XXH1, FILE_XXH2 or
                        // WEB stops the parse with every table already filled but the content view
                        // not yet shown.
                        String FILE_XXH1 = data.getString("FILE_XXH1");
                        setState(FILE_XXH1, tvFILE_XXH1);
                        String FILE_XXH2 = data.getString("FILE_XXH2");
                        setState(FILE_XXH2, tvFILE_XXH2);
                        String WEB = data.getString("WEB");
                        tvWEB.setText(WEB);
                        // Reached only when every read above succeeded, so a throw anywhere
                        // earlier in onSuccess never gets here.
                        statefulLayout.showContent();
                    } else {
                        // A null data object with code 1 is handled as a failure.
                        showError();
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Transport failures get the same error view and retry path as a bad reply.
                showError();
            }
        }, "UNSTID", usName);
    }

    /**
     * Labels tv as material not uploaded (材料未上传, red) when state is null, blank or the text
     * "null", and as uploaded (材料已上传, green) otherwise. For example, "  " gives red and "x" gives
     * green.
     */
    private void setState(String state, TextView tv) {
        if (state == null || state.trim().length() <= 0 || "null".equals(state)) {
            tv.setText("材料未上传");
            tv.setTextColor(Quality_3_Activity.this.getResources().getColor(R.color.color_red));
        } else {
            tv.setText("材料已上传");
            tv.setTextColor(Quality_3_Activity.this.getResources().getColor(R.color.color_green));
        }
    }

    /**
     * Sets two labels in one call. tvFile gets the upload status of fileiso, with a shorter green
     * text (已上传) than setState uses. tv gets value, or 无 (none) when value is null, blank or
     * "null".
     */
    private void checkState(TextView tvFile, String fileiso, TextView tv, String value) {
        // Like setState, this file check treats null, blank and the literal "null" as not uploaded.
        if (fileiso == null || fileiso.trim().length() <= 0 || "null".equals(fileiso)) {
            tvFile.setText("证明材料未上传");
            tvFile.setTextColor(Quality_3_Activity.this.getResources().getColor(R.color.color_red));
        } else {
            tvFile.setText("已上传");
            tvFile.setTextColor(Quality_3_Activity.this.getResources().getColor(R.color.color_green));
        }
        // Same three-way test as for the file. For example, value "null" shows 无, while "2019"
        // would show as is.
        if (value == null || value.trim().length() <= 0 || "null".equals(value)) {
            tv.setText("无");
        } else {
            tv.setText(value);
        }
    }

    /**
     * Boolean form of the setState test, used by the popup rows. "null" and "   " give false, and
     * any other non-blank text gives true.
     */
    private boolean hasFile(String file) {
        return file != null && file.trim().length() > 0 && !"null".equals(file);
    }

    /**
     * Replaces the page with the error view and shows a toast (服务器异常 请重试, server error, please
     * retry). Tapping the error view calls getData again, which reuses the stored usName and ends
     * in either showContent or another showError.
     */
    private void showError() {
        statefulLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        ToastUtils.makeToast("服务器异常 请重试");
    }

    /**
     * Fills tbgyxffd from lstNEW. It adds a two-column header (project name, details), then one
     * row per non-null entry with NAME and a 查看 (view) link. An empty array gets a single 暂无数据 (no
     * data) row instead. A missing lstNEW key throws, is caught below and leaves the table with no
     * rows at all.
     */
    private void inittbgyxffd(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("lstNEW");
            if (jsonArray != null && jsonArray.length() > 0) {
                // The header is added only once the array is known to be non-empty, so an empty
                // list never shows column titles.
                tbgyxffd.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"项目名称", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String NAME = jsonObject.getString("NAME");
                        // The entry object goes in as the last argument. The click handler expects
                        // view.getTag() to return this same JSONObject and builds the popup from
                        // it.
                        tbgyxffd.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{NAME, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Details are read when the row is tapped, not when it is built. A
                                // missing RTYPE, ORGAN, RTIME or FILEX only shows up at tap time,
                                // is caught, and no popup opens.
                                JSONObject tag = (JSONObject) view.getTag();
                                if (tag != null) {
                                    try {
                                        String NAME = tag.getString("NAME");
                                        String RTYPE = tag.getString("RTYPE");
                                        String ORGAN = tag.getString("ORGAN");
                                        String RTIME = tag.getString("RTIME");
                                        String FILEX = tag.getString("FILEX");
                                        List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                        listWindowEntity.add(new PWindowEntity(1, "项目名称", NAME));
                                        listWindowEntity.add(new PWindowEntity(1, "类别", RTYPE));
                                        listWindowEntity.add(new PWindowEntity(1, "鉴定机构", ORGAN));
                                        listWindowEntity.add(new PWindowEntity(1, "鉴定日期", RTIME));
                                        // The status row takes a fourth argument: 2 when FILEX
                                        // passes hasFile and 1 otherwise, alongside the 已上传/未上传
                                        // (uploaded/not uploaded) text. For example, FILEX "null"
                                        // gives 未上传 and 1.
                                        listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                        // Each tap builds and shows a new popup from a fresh list,
                                        // so no popup state is shared between rows.
                                        DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                        window.showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, jsonObject));
                    }
                }
            } else {
                tbgyxffd.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills tbpxjcqk from lstBOOK, with a name column and a 查看 link per entry. It follows the same
     * header, empty-row and caught-exception rules as inittbgyxffd.
     */
    private void inittbpxjcqk(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("lstBOOK");
            if (jsonArray != null && jsonArray.length() > 0) {
                tbpxjcqk.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"名称", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String NAME = jsonObject.getString("NAME");
                        tbpxjcqk.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{NAME, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject tag = (JSONObject) view.getTag();
                                try {
                                    // The popup rows are name, book number (SSID), writing method
                                    // (BZ), publication date (RTIME) and proof material (FILEX),
                                    // in that order.
                                    String NAME = tag.getString("NAME");
                                    String SSID = tag.getString("SSID");
                                    String BZ = tag.getString("BZ");
                                    String RTIME = tag.getString("RTIME");
                                    String FILEX = tag.getString("FILEX");
                                    List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                    listWindowEntity.add(new PWindowEntity(1, "名称", NAME));
                                    listWindowEntity.add(new PWindowEntity(1, "书号", SSID));
                                    listWindowEntity.add(new PWindowEntity(1, "编写方式", BZ));
                                    listWindowEntity.add(new PWindowEntity(1, "出版日期", RTIME));
                                    listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                    DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                    window.showWindow();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, jsonObject));
                    }
                }
            } else {
                tbpxjcqk.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills tbxzlgs from lstQC, using the same row, header and no-data pattern as the other list
     * tables.
     */
    private void inittbxzlgs(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("lstQC");
            if (jsonArray != null && jsonArray.length() > 0) {
                tbxzlgs.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"名称", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String NAME = jsonObject.getString("NAME");
                        tbxzlgs.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{NAME, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject tag = (JSONObject) view.getTag();
                                if (tag != null) {
                                    try {
                                        String NAME = tag.getString("NAME");
                                        String RTYPE = tag.getString("RTYPE");
                                        // The level row (成果级别) is read from the MLEVEL key, held
                                        // in a local named GRANK. The category row comes from
                                        // RTYPE.
                                        String GRANK = tag.getString("MLEVEL");
                                        String RTIME = tag.getString("RTIME");
                                        String FILEX = tag.getString("FILEX");
                                        List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                        listWindowEntity.add(new PWindowEntity(1, "名称", NAME));
                                        listWindowEntity.add(new PWindowEntity(1, "成果类别", RTYPE));
                                        listWindowEntity.add(new PWindowEntity(1, "成果级别", GRANK));
                                        listWindowEntity.add(new PWindowEntity(1, "取得成果日期", RTIME));
                                        listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                        DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                        window.showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, jsonObject));
                    }
                }
            } else {
                tbxzlgs.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills tbgjjgf from lstTECH; each row opens a popup with the method name, level, number,
     * approval date, valid-until date and proof status.
     */
    private void initggjgf(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("lstTECH");
            if (jsonArray != null && jsonArray.length() > 0) {
                tbgjjgf.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"工法名称", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String NAME = jsonObject.getString("NAME");
                        tbgjjgf.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{NAME, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject tag = (JSONObject) view.getTag();
                                if (tag != null) {
                                    try {
                                        String NAME = tag.getString("NAME");
                                        String MLEVEL = tag.getString("MLEVEL");
                                        String SSID = tag.getString("SSID");
                                        String RTIME = tag.getString("RTIME");
                                        // VTIME supplies the 有效期至 (valid until) row and RTIME the
                                        // approval date. All six keys must be present for the
                                        // popup to open.
                                        String VTIME = tag.getString("VTIME");
                                        String FILEX = tag.getString("FILEX");
                                        List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                        listWindowEntity.add(new PWindowEntity(1, "工法名称", NAME));
                                        listWindowEntity.add(new PWindowEntity(1, "工法级别", MLEVEL));
                                        listWindowEntity.add(new PWindowEntity(1, "工法编号", SSID));
                                        listWindowEntity.add(new PWindowEntity(1, "批准日期", RTIME));
                                        listWindowEntity.add(new PWindowEntity(1, "有效期至", VTIME));
                                        listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                        DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                        window.showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, jsonObject));
                    }
                }
            } else {
                tbgjjgf.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills tbrjzcq from lstSOFT, labelling rows by NAME. The popup shows the registration or
     * patent number, certificate number, grant date, query URL and proof status.
     */
    private void initrjccq(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("lstSOFT");
            if (jsonArray != null && jsonArray.length() > 0) {
                tbrjzcq.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"软件、专利名称", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String NAME = jsonObject.getString("NAME");
                        tbrjzcq.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{NAME, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject tag = (JSONObject) view.getTag();
                                if (tag != null) {
                                    try {
                                        String NAME = tag.getString("NAME");
                                        String RTYPE = tag.getString("RTYPE");
                                        String SSID = tag.getString("SSID");
                                        String TEXTID = tag.getString("TEXTID");
                                        String RTIME = tag.getString("RTIME");
                                        // KURL is shown as plain text in the popup under 可查询网址
                                        // (query URL); nothing here opens it.
                                        String KURL = tag.getString("KURL");
                                        String FILEX = tag.getString("FILEX");
                                        List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                        listWindowEntity.add(new PWindowEntity(1, "软件、专利名称", NAME));
                                        listWindowEntity.add(new PWindowEntity(1, "著作权登记号/专利号", SSID));
                                        listWindowEntity.add(new PWindowEntity(1, "证书号", TEXTID));
                                        listWindowEntity.add(new PWindowEntity(1, "授权/登记日期", RTIME));
                                        listWindowEntity.add(new PWindowEntity(1, "可查询网址", KURL));
                                        listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                        DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                        window.showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }, jsonObject));
                    }
                }
            } else {
                tbrjzcq.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills tbjswmjs from lstCULT. Rows are labelled by RTYPE, the activity theme, instead of
     * NAME.
     */
    private void initjswmjs(JSONObject data) {
        try {
            JSONArray jsonArray = data.getJSONArray("lstCULT");
            if (jsonArray != null && jsonArray.length() > 0) {
                tbjswmjs.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"活动主题", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String RTYPE = jsonObject.getString("RTYPE");
                        tbjswmjs.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{RTYPE, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject tag = (JSONObject) view.getTag();
                                if (tag != null) {
                                    try {
                                        String RTYPE = tag.getString("RTYPE");
                                        String RTIME = tag.getString("RTIME");
                                        String DESCX = tag.getString("DESCX");
                                        String PNUM = tag.getString("PNUM");
                                        String FILEX = tag.getString("FILEX");
                                        List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                        listWindowEntity.add(new PWindowEntity(1, "活动主题", RTYPE));
                                        listWindowEntity.add(new PWindowEntity(1, "活动日期", RTIME));
                                        listWindowEntity.add(new PWindowEntity(1, "活动内容", DESCX));
                                        listWindowEntity.add(new PWindowEntity(1, "参加人数", PNUM));
                                        listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                        DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                        window.showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // Only this handler also shows a 查看失败 (view failed) toast
                                        // when an entry's fields cannot be read. The others only
                                        // print the stack trace.
                                        ToastUtils.makeToast("查看失败");
                                    }
                                }
                            }
                        }, jsonObject));
                    }
                }
            } else {
                tbjswmjs.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other fillers, the lstPX lookup has its own try, so a missing key leaves
     * jsonArray null and falls through to the 暂无数据 row. Each entry is then parsed in its own try,
     * so one bad entry, such as one without RTYPE, drops that row and the loop continues.
     */
    private void initJYPX(JSONObject data) {
        JSONArray jsonArray = null;
        try {
            jsonArray = data.getJSONArray("lstPX");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray != null && jsonArray.length() > 0) {
            tbjypx.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"培训主题", "详情"}));
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String RTYPE = jsonObject.getString("RTYPE");
                    tbjypx.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{RTYPE, "查看"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tag only gates the popup here; the fields come from the
                            // jsonObject captured in this loop iteration, which is the entry the
                            // row was built from.
                            JSONObject tag = (JSONObject) view.getTag();
                            if (tag != null) {
                                try {
                                    String RTYPE = jsonObject.getString("RTYPE");
                                    String RTIME = jsonObject.getString("RTIME");
                                    String DESCX = jsonObject.getString("DESCX");
                                    String DAYS = jsonObject.getString("DAYS");
                                    String PNUM = jsonObject.getString("PNUM");
                                    String FILEX = jsonObject.getString("FILEX");
                                    List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                    listWindowEntity.add(new PWindowEntity(1, "培训主题", RTYPE));
                                    listWindowEntity.add(new PWindowEntity(1, "培训日期", RTIME));
                                    listWindowEntity.add(new PWindowEntity(1, "主要内容", DESCX));
                                    // DAYS and PNUM appear only in this popup, as training days
                                    // and participant count, shown as the raw strings.
                                    listWindowEntity.add(new PWindowEntity(1, "培训天数", DAYS));
                                    listWindowEntity.add(new PWindowEntity(1, "培训人数", PNUM));
                                    listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                    DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                    window.showWindow();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            tbjypx.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
        }
    }

    /**
     * Besides the lstOFFER table, fills tvPUB_CNS and the FILE_XYGL status. These reads share the
     * table's try, so a missing PUB_CNS or FILE_XYGL skips the rest and leaves tbshgy with no rows
     * and no 暂无数据 row.
     */
    private void initshgy(JSONObject data) {
        try {
            String PublicCNS = data.getString("PUB_CNS");
            tvPUB_CNS.setText(PublicCNS);
            String FILE_XYGL = data.getString("FILE_XYGL");
            setState(FILE_XYGL, tvFILE_XYGL);
            JSONArray jsonArray = data.getJSONArray("lstOFFER");
            if (jsonArray != null && jsonArray.length() > 0) {
                tbshgy.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"社会公益活动", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String RTYPE = jsonObject.getString("RTYPE");
                        tbshgy.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{RTYPE, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject tag = (JSONObject) view.getTag();
                                if (tag != null) {
                                    try {
                                        String RTYPE = tag.getString("RTYPE");
                                        String RTIME = tag.getString("RTIME");
                                        String BZ = tag.getString("BZ");
                                        String FILEX = tag.getString("FILEX");
                                        List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                        listWindowEntity.add(new PWindowEntity(1, "社会公益活动", RTYPE));
                                        listWindowEntity.add(new PWindowEntity(1, "时间", RTIME));
                                        // BZ is shown under 金额或专利名称 (amount or patent name), and
                                        // the popup has four rows here instead of five.
                                        listWindowEntity.add(new PWindowEntity(1, "金额或专利名称", BZ));
                                        listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                        DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                        window.showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, jsonObject));
                    }
                }

            } else {
                tbshgy.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs two independent tries: lstGX is joined into tvlstGX, then lstSTAND fills tbjsbz. A
     * failure in the first does not stop the second.
     */
    private void inittbjsbz(JSONObject data) {
        try {
            JSONArray lstGX = data.getJSONArray("lstGX");
            if (lstGX != null && lstGX.length() > 0) {
                // Builds the joined text: RTYPE values "A", "B", "C" give "A/B/C". Blank RTYPE
                // values add no text, and an empty lstGX leaves tvlstGX untouched.
                String values = "";
                for (int i = 0; i < lstGX.length(); i++) {
                    JSONObject jsonObject = lstGX.getJSONObject(i);
                    if (jsonObject != null) {
                        String RTYPE = jsonObject.getString("RTYPE");
                        if (RTYPE != null && RTYPE.trim().length() > 0) {
                            values += RTYPE;
                            // The slash is added by position, after each kept entry except the one
                            // at the last index of the array.
                            if ((i + 1) < lstGX.length()) {
                                values += "/";
                            }
                        }
                    }
                }
                tvlstGX.setText(values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONArray jsonArray = data.getJSONArray("lstSTAND");
            if (jsonArray != null && jsonArray.length() > 0) {
                // Standards table rows are labelled by NAME; the popup adds category, number,
                // writing method, release and effective dates.
                tbjsbz.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"标准名称", "详情"}));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        String NAME = jsonObject.getString("NAME");
                        tbjsbz.addView(getViewUtils.getInstance(Quality_3_Activity.this).getContextView(new String[]{NAME, "查看"}, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JSONObject tag = (JSONObject) view.getTag();
                                if (tag != null) {
                                    try {
                                        String NAME = tag.getString("NAME");
                                        // The category row (标准类别) is read from MLEVEL into a local
                                        // named RTYPE. RTIME fills the release date and BTIME the
                                        // effective date.
                                        String RTYPE = tag.getString("MLEVEL");
                                        String SSID = tag.getString("SSID");
                                        String BZ = tag.getString("BZ");
                                        String RTIME = tag.getString("RTIME");
                                        String BTIME = tag.getString("BTIME");
                                        String FILEX = tag.getString("FILEX");
                                        List<PWindowEntity> listWindowEntity = new ArrayList<>();
                                        listWindowEntity.add(new PWindowEntity(1, "标准名称", NAME));
                                        listWindowEntity.add(new PWindowEntity(1, "标准类别", RTYPE));
                                        listWindowEntity.add(new PWindowEntity(1, "标准编号", SSID));
                                        listWindowEntity.add(new PWindowEntity(1, "编写方式", BZ));
                                        listWindowEntity.add(new PWindowEntity(1, "发布日期", RTIME));
                                        listWindowEntity.add(new PWindowEntity(1, "实施日期", BTIME));
                                        listWindowEntity.add(new PWindowEntity(1, "证明材料", hasFile(FILEX) ? "已上传" : "未上传", hasFile(FILEX) ? 2 : 1));
                                        DelPopupWindow window = new DelPopupWindow(Quality_3_Activity.this, listWindowEntity);
                                        window.showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, jsonObject));
                    }
                }
            } else {
                tbjsbz.addView(getViewUtils.getInstance(Quality_3_Activity.this).getTitleView(new String[]{"暂无数据"}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the activity when the back arrow is tapped.
     */
    @OnClick(R.id.leftIV)
    public void finishIt() {
        finish();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Rotation is set from the state before toggle() runs. A section that is not collapsed (state
     * not 0) gets 180 as it closes, and a collapsed one gets 360, which draws the same as 0, as it
     * opens. Any other view id matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {
        // state 0 is the collapsed state of ExpandableLayout
        switch (view.getId()) {
            case R.id.llzdjs:
                ivzdjs.setRotation(expandzdjs.getState() != 0 ? 180 : 360);
                expandzdjs.toggle();
                break;
            case R.id.llrlzy:
                ivrlzy.setRotation(expandrlzy.getState() != 0 ? 180 : 360);
                expandrlzy.toggle();
                break;
            case R.id.lljswmjs:
                ivjswmjs.setRotation(expandjswmjs.getState() != 0 ? 180 : 360);
                expandjswmjs.toggle();
                break;
            case R.id.llshgy:
                ivshgy.setRotation(expandshgy.getState() != 0 ? 180 : 360);
                expandshgy.toggle();
                break;
            case R.id.llcxnl:
                ivcxnl.setRotation(expandcxnl.getState() != 0 ? 180 : 360);
                expandcxnl.toggle();
                break;
        }
    }
}
