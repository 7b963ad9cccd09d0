/*
 * Shows fixed hint paragraphs and a server-supplied list of check-list sections, each with a
 * button that opens CheckDel_1_Activity. initView reads the "usName" extra, renders the hints and
 * then posts a request that sends usName as UNSTID. A reply with code 1 and a non-empty data array
 * fills itemDow1 with labels and itemDow with label-to-type maps, both in response order.
 * initDatas then builds one row per entry. A button's tag carries that entry's JTYPE, which opDel
 * adds to the extras as "jType" before forwarding them.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.string.StringDesignUtil;
import com.xuexiang.xui.widget.button.ButtonView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.iv_left)
    ImageView leftIV;

    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;

    @BindView(R.id.llbzjwzDow)
    LinearLayout llbzjwzDow;

    /**
     * Each string becomes one hint row. The leading spaces act as paragraph indentation in the
     * rendered text.
     */
    private String[] importItem = new String[]{
            "        1.以下各类信息与评价赋分息息相关，请认真核对下列表格内容并 点击证明材料预览按钮 查看，如信息及上传材料无误，请直接打印申请表；如信息或上传证明材料有误，请返回“全国水利建设市场监管服务平台”进行信息更正（此时无需再重新申请评价）。",
            "        2.评价系统将于2020年3月15日24时切断与监管平台的数据同步，企业信用评价申报信息将不可修改，请单位务必于3月15日之前完成《信息核对表》核对工作。"
    };
    String usName;
    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_check_list;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        textView.setText("评价信息核对");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        // This must run before initDowFiles, because the request sends usName as its UNSTID
        // parameter.
        usName = getIntent().getExtras().getString("usName");
        initImportHints();
        initDowFiles();
    }
    /**
     * Parallel structures indexed alike: itemDow1[i] is the label and itemDow.get(i) maps that
     * same label to its JTYPE. Both stay null until a successful reply fills them, and initDatas
     * runs only after that.
     */
    String[] itemDow1 = null;
    List<Map<String, Integer>> itemDow = null;

    private void initDowFiles() {
        NetworkUtils.getInstance()
                .post("http://api.credit-platform.example/APIIXH/JG/GetJUDGENOW", new CustomCallBack() {
                    @Override
                    public void onSuccess(Call call, String response) throws JSONException {
                        JSONObject jsonObject = new JSONObject(response);
                        // A code other than 1, or an empty data array, leaves the section list
                        // blank with no message. Only a transport failure reaches onError and its
                        // toast.
                        if (jsonObject.getInt("code") == 1) {
                            JSONArray datas = jsonObject.getJSONArray("data");
                            if (datas != null && datas.length() > 0) {
                                itemDow = new ArrayList<>();
                                // One slot per entry in the response.
                                itemDow1 = new String[datas.length()];
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject jsonObjectItem = datas.getJSONObject(i);
                                    itemDow1[i] = jsonObjectItem.getString("JTEXT");
                                    Map<String, Integer> stringIntegerMap = new HashMap<>();
                                    // Each entry gets its own single-key map, so two entries with
                                    // the same JTEXT still keep their separate JTYPE values.
                                    stringIntegerMap.put(itemDow1[i], jsonObjectItem.getInt("JTYPE"));
                                    itemDow.add(stringIntegerMap);
                                }
                                initDatas();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, IOException e) {
                        ToastUtils.makeToast("服务器连接异常 请重试");
                    }
                }, "UNSTID", usName);
    }
    private void initImportHints() {
        for (int i = 0; i < importItem.length; i++) {
            View viewInfo = View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if (viewInfo != null) {
                TextView tvtitles = viewInfo.findViewById(R.id.tvtitles);
                tvtitles.setText(importItem[i]);
                // The listed phrase is spanned with the R.color.color_e10816 color inside the hint
                // text.
                tvtitles.setText(StringDesignUtil.getSpannableStringBuilder(importItem[i], new String[]{"务必于3月15日之前"}, new int[]{getResources().getColor(R.color.color_e10816)}));
                View viewLins = viewInfo.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                llImportantHints.addView(viewInfo);
            }
        }
    }
    /**
     * Builds one row per response entry, hides the secondary text and labels each button for
     * checking. Only the first row hides its divider.
     */
    private void initDatas() {
        for (int i = 0; i < itemDow.size(); i++) {
            View viewInflate = View.inflate(this, R.layout.reminder_dow_item, null);
            if (viewInflate != null) {
                TextView tvRemTitle = viewInflate.findViewById(R.id.tvRemTitle);
                TextView tvRemOther = viewInflate.findViewById(R.id.tvRemOther);
                ButtonView btRemdow = viewInflate.findViewById(R.id.btRemdow);
                View viewLins = viewInflate.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                tvRemTitle.setText(itemDow1[i]);
                tvRemOther.setVisibility(View.GONE);
                // The type is looked up by the row's own label in the row's own map. For example,
                // an entry with JTYPE 6 tags its button 6, opDel(6) runs, and row 0 of
                // CheckDel_1_Activity then opens Quality_1_Activity_jl.
                btRemdow.setTag(itemDow.get(i).get(itemDow1[i]));
                btRemdow.setText("核对");
                btRemdow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int jType = (int) view.getTag();
                        opDel(jType);
                    }
                });
                llbzjwzDow.addView(viewInflate);
            }
        }
    }
    /**
     * Adds the chosen type to the incoming extras, so CheckDel_1_Activity receives "jType"
     * together with the other extras such as usName.
     */
    private void opDel(int jType) {
        Bundle extras = getIntent().getExtras();
        extras.putInt("jType", jType);
        openActivity(CheckDel_1_Activity.class, extras);
    }

    @Override
    public void initData() {

    }
    @OnClick({R.id.iv_left})
    public void finishIt() {
        finish();
    }
}
