/*
 * Shows the application-form upload screen. It lists fixed hint lines, then sends the "usName"
 * extra from the launching Intent to a server and adds one row for each record that comes back.
 * initView reads the extra and calls getData. On a success response, getData fills itemDow and
 * calls initDatas, which adds the rows to llytjsq. A row's button passes its index to opDel, which
 * looks up the same record in itemDow and shows it in a DelPopupWindow with an upload action that
 * opens the system file picker.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.uploadEvaluate_6;

import android.content.Intent;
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
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow.DelPopupWindow;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow.PWindowEntity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.xuexiang.xui.widget.button.ButtonView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName :  UpEvaluateActivity
 * @Description : 上传评价页面 —— 提交申请
 **/
public class UpEvaluateActivity extends BaseActivity {

    /**
     * UpEvaluateActivity_ViewBinding assigns these fields by id and wires leftIV's click to
     * finishIt.
     */
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;
    @BindView(R.id.llytjsq)
    LinearLayout llytjsq;

    /**
     * Read from the "usName" Intent extra in initView, then sent after the "UNSTID" argument in
     * getData's request.
     */
    String usName;
    /**
     * Records from the last success response. It stays null until a response has code 1 and a
     * non-empty "data" array. Row tags in initDatas are indices into this list.
     */
    List<JSONObject> itemDow = null;

    /**
     * Hint lines shown in array order by initImportHints. The last entry is drawn in red.
     */
    private String[] importItem = {
            "请将系统打印的《水利建设市场主体信用评价申请表》（含封面、承诺书、信息核对表），经法人签字、加盖单位公章后，在3月17日前，按相应类别上传至本页指定位置，并将原件寄送至协会。（以寄送日期为准）",
            "邮寄地址：示例市示例区示例路1号示例大厦101室",
            "联系人：张三、李四",
            "联系电话：000-00000000",
            "注：文件要求PDF格式，且小于10M。",
    };

    @Override
    public int loadView() {
        return R.layout.activity_up_evaluate;
    }

    @Override
    protected void onNotifyThisClass(EventMessage msgInfo) {

    }

    @Override
    public void initView() {
        textView.setText("申请表上传");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        // Hints are added before the request, so they appear whatever the server returns.
        initImportHints();

        // The request below sends usName, so the extra must be read before getData runs.
        Bundle bundle = this.getIntent().getExtras();
        usName = bundle.getString("usName");
        getData();
    }

    /**
     * Posts to the endpoint with "UNSTID" and usName as trailing arguments. On code 1 with a
     * non-empty "data" array, each element is copied into a new itemDow and the rows are built.
     * Any other code, or an empty array, leaves only the hints on screen with no message. A
     * connection error only shows a toast.
     */
    private void getData() {
        NetworkUtils.getInstance().post(
                "http://rc.example/APIIXH/JG/GetJUDGENOW",
                new CustomCallBack() {
                    @Override
                    public void onSuccess(Call call, String response) throws JSONException {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            //返回成功
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // A new list is made for each success, so the indices always refer
                                // to this response's array.
                                itemDow = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    itemDow.add(jsonObject1);
                                }
                                initDatas();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, IOException e) {
                        ToastUtils.makeToast("服务器连接异常 请重试");
                    }
                },
                "UNSTID", usName
        );
    }

    /**
     * Inflates one reminder_dow_item per record and appends it to llytjsq. Existing children are
     * not removed.
     */
    private void initDatas() {
        for (int i = 0; i < itemDow.size(); i++) {
            View view = View.inflate(this, R.layout.reminder_dow_item, null);

            if (view != null) {
                TextView tvRemTitle = view.findViewById(R.id.tvRemTitle);
                TextView tvRemOther = view.findViewById(R.id.tvRemOther);
                ButtonView btRemdow = view.findViewById(R.id.btRemdow);
                View viewLins = view.findViewById(R.id.viewLins);

                // Only the first row hides its divider, so lines appear between rows. For example,
                // 3 records give 2 visible dividers.
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                // If "JTEXT" is missing, the stack trace is printed, the title keeps its layout
                // text, and the row is still added.
                try {
                    tvRemTitle.setText(itemDow.get(i).getString("JTEXT"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvRemOther.setVisibility(View.GONE);
                // The tag holds the row's index, so the listener can find its record. For example,
                // the third row has tag 2, which calls opDel(2) and reads itemDow.get(2).
                btRemdow.setTag(i);
                btRemdow.setText("查看");
                btRemdow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        opDel(position);
                    }
                });

                llytjsq.addView(view);
            }
        }
    }

    /**
     * Builds the popup entries: four label and value rows from "JTEXT", "ATIME", "ZSCORE" and
     * "STEXT", then an "操作" entry holding one button. If any key is missing, the JSONException
     * skips the rest and no popup is shown.
     */
    private void opDel(int position) {
        JSONObject object = itemDow.get(position);


        List<PWindowEntity> list = new ArrayList<>();
        try {
            list.add(new PWindowEntity(1, "申请类别", object.getString("JTEXT")));
            list.add(new PWindowEntity(1, "申请日期", object.getString("ATIME")));
            list.add(new PWindowEntity(1, "企业自评分", object.getString("ZSCORE")));
            list.add(new PWindowEntity(1, "当前状态", object.getString("STEXT")));

            List<PWindowEntity.Buttons> buttonsList = new ArrayList<>();
            buttonsList.add(new PWindowEntity.Buttons("上传申请表", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.makeToast("上传申请表");
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    startActivityForResult(intent, 111);
                }
            }));
            list.add(new PWindowEntity(1,"操作",buttonsList));


            // The window is created only after every entry has been built.
            DelPopupWindow delPopupWindow = new DelPopupWindow(this, list);
            delPopupWindow.showWindow();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends one row per importItem entry to llImportantHints. The first row hides its divider
     * and the last gets red text. With 5 entries, index 0 has no divider and index 4 is red.
     */
    private void initImportHints() {
        for (int i = 0; i < importItem.length; i++) {
            View view = View.inflate(this, R.layout.activity_reminder_item_importh, null);

            if (view != null) {
                TextView tvtitles = view.findViewById(R.id.tvtitles);
                tvtitles.setText(importItem[i]);
                View viewLins = view.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                if (i == importItem.length - 1) {
                    tvtitles.setTextColor(getResources().getColor(R.color.color_red));
                }
                llImportantHints.addView(view);
            }
        }
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Triggered through the click listener that the view binding sets on leftIV.
     */
    @OnClick(R.id.leftIV)
    public void finishIt() {
        this.finish();
    }
}
