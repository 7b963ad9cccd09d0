/*
 * Shows the confirm-submission screen: a fixed list of important hints with key phrases
 * highlighted, then one row per record fetched from the server for the unit name passed in the
 * intent. The server's data array is stored as JSON objects in itemDow. initDatas turns each one
 * into a row whose "查看" button carries its index as a tag. Tapping the button makes opDel build a
 * DelPopupWindow from that record's fields, adding a submit button only when the status text
 * matches one exact value.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.confirmSubmission_4;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.soltaro.a.watercreditplatform.uitl.string.StringDesignUtil;
import com.xuexiang.xui.widget.button.ButtonView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConSubmissionActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;

    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;
    @BindView(R.id.llsqpj)
    LinearLayout llsqpj;

    String usName;
    //重要提示的内容
    private String[] importItem = {
            "1、请单位完成全部评价相关信息核对后，对照评价系统中信息报送情况，在3月15日之前完成本单位信用评价自评分测算。",
            "2、本界面“确认提交”按钮功能仅在2020年3月16日-17日开放。请单位务必按时登录本系统完成信用评价确认提交、申请表打印、申请表上传及邮寄工作，逾期将不再受理。"
    };

    /**
     * Null until a response with code 1 and a non-empty data array arrives. It is replaced on each
     * such response, and row tags index into it.
     */
    List<JSONObject> itemDow = null;

    @Override
    public void initData() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_con_submission;
    }

    @Override
    public void initView() {
        // Sets the title bar text and shows the back icon, which finishIt wires to close the
        // screen.
        textView.setText("确认提交");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        //初始化重要提示
        initImportHints();


        // Must be read before getData, because it is posted as the UNSTID parameter. The intent
        // has to carry extras containing "usName".
        usName = getIntent().getExtras().getString("usName");


        getData();

    }

    private void getData() {

        NetworkUtils.getInstance().post("http://credit.example/APIIXH/JG/GetJUDGENOW", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject jsonObject1 = new JSONObject(response);
                int code = jsonObject1.getInt("code");
                // Only code 1 is handled. Any other code, or an empty data array, leaves the list
                // untouched with no message to the user.
                if (code == 1) {
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        itemDow = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            itemDow.add(jsonObject2);
                        }
                        // Rows are appended to llsqpj without clearing it, so a second successful
                        // call would add rows after the existing ones.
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

    /**
     * For each record it inflates a row, hides the divider on the first one, shows JTEXT as the
     * title and hides the secondary text.
     */
    private void initDatas() {

        for (int i = 0; i < itemDow.size(); i++) {
            View view = View.inflate(this, R.layout.reminder_dow_item, null);
            if (view != null) {
                TextView tvRemTitle = view.findViewById(R.id.tvRemTitle);
                TextView tvRemOther = view.findViewById(R.id.tvRemOther);
                ButtonView btRemdow = view.findViewById(R.id.btRemdow);
                View viewLins = view.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                try {
                    tvRemTitle.setText(itemDow.get(i).getString("JTEXT"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvRemOther.setVisibility(View.GONE);
                // The index stored as the tag is read back on click to find the matching record in
                // itemDow.
                btRemdow.setTag(i);
                btRemdow.setText("查看");

                btRemdow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int p = (int) v.getTag();
                        opDel(p);
                    }
                });


                llsqpj.addView(view);

            }
        }

    }

    private void opDel(int position) {

        // Builds four text rows (category, date, self-score, status) from the record's JTEXT,
        // ATIME, ZSCORE and STEXT, then an operations row.
        JSONObject entity = itemDow.get(position);
        List<PWindowEntity> list = new ArrayList<>();
        try {
            list.add(new PWindowEntity(1, "申请类别", entity.getString("JTEXT")));
            list.add(new PWindowEntity(1, "申请日期", entity.getString("ATIME")));
            list.add(new PWindowEntity(1, "企业自评分", entity.getString("ZSCORE")));
            list.add(new PWindowEntity(1, "当前状态", entity.getString("STEXT")));

            List<PWindowEntity.Buttons> plist = new ArrayList<>();
            // Only the status "已申请尚未确认提交" adds the submit button. For any other status plist is
            // empty, and the operations row shows text instead of buttons.
            if (entity.getString("STEXT") != null && "已申请尚未确认提交".equals(entity.getString("STEXT"))) {
                plist.add(new PWindowEntity.Buttons("提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The submit button currently shows only a toast with its label.
                        ToastUtils.makeToast("提交");
                    }
                }));
            }
            list.add(new PWindowEntity(1, "操作", plist));


            DelPopupWindow delPopupWindow = new DelPopupWindow(this, list);
            delPopupWindow.showWindow();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }


    /**
     * 设置重要提示
     */
    private void initImportHints() {
        // Each hint string is passed to StringDesignUtil with three key phrases, each paired with
        // the same red color resource, and the result is set as the row's text.
        for (int i = 0; i < importItem.length; i++) {
            View view = View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if (view != null) {
                TextView textView = view.findViewById(R.id.tvtitles);
                SpannableStringBuilder spannableStringBuilder =
                        StringDesignUtil.getSpannableStringBuilder(importItem[i],
                                new String[]{"3月15日之前", "“确认提交”", "2020年3月16日-17日"},
                                new int[]{getResources().getColor(R.color.color_e10816),
                                        getResources().getColor(R.color.color_e10816), getResources().getColor(R.color.color_e10816)});

                textView.setText(spannableStringBuilder);


                View ll = view.findViewById(R.id.viewLins);
                // As with the record rows, the first hint hides its divider, so lines appear only
                // between rows.
                if (i == 0) {
                    ll.setVisibility(View.GONE);
                }
                llImportantHints.addView(view);

            }
        }


    }


    @OnClick(R.id.leftIV)
    public void finishIt() {
        finish();
    }

}
