/*
 * Shows a screen for downloading and printing application forms. initView sets the title and back
 * icon, fills a fixed hint list, reads the user name from the launching intent and posts it to the
 * server. A reply with code 1 and a non-empty data array is stored in itemDow, which then drives
 * one row per record. Each row's button keeps its index as a tag, so opDel can find the same
 * record and show its details in a DelPopupWindow. itemDow is written once by the reply and read
 * by both later steps, so rows cannot be built before the reply arrives.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.dowPrinting_5;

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

public class DowPrintActivity extends BaseActivity {
    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;

    @BindView(R.id.llytjsq)
    LinearLayout llytjsq;

    @BindView(R.id.leftIV)
    ImageView leftIV;

    /**
     * Read from the intent extras in initView before getData sends it with the UNSTID argument.
     */
    String usName;

    @BindView(R.id.textView)
    TextView textView;
    /**
     * Null until a successful reply. It is filled in reply order, so a list index equals the row
     * index and the button tag.
     */
    List<JSONObject> itemDow=null;
    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_dow_print;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        textView.setText("申请表下载打印");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        initImportHints();
        // Must run before getData, which sends usName. If the intent carries no extras,
        // getExtras() returns null and this line throws.
        usName=getIntent().getExtras().getString("usName");

        getData();
    }

    private void getData() {
        NetworkUtils.getInstance().post("http://api.example/APIIXH/JG/GetJUDGENOW", new CustomCallBack() {

            @Override
            public void onSuccess(Call call, String tag) throws JSONException {
                JSONObject jsonObject=new JSONObject(tag);
                // Only code 1 is handled; any other code leaves itemDow null and the list empty. A
                // missing data key makes getJSONArray throw out of onSuccess.
                if(jsonObject.getInt("code")==1){
                    JSONArray jsonArrayData=jsonObject.getJSONArray("data");
                    // An empty array skips initDatas, so no rows are added and itemDow stays null.
                    if (jsonArrayData!=null && jsonArrayData.length()>0) {
                        itemDow=new ArrayList<>();
                        for (int i=0;i<jsonArrayData.length();i++) {
                            JSONObject job=jsonArrayData.getJSONObject(i);
                            itemDow.add(job);
                        }
                        initDatas();
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                ToastUtils.makeToast("服务器连接异常 请重试");
            }
        },"UNSTID",usName);
    }

    /**
     * Appends one reminder_dow_item row per record to llytjsq; with three records, rows 0 to 2 are
     * added and only row 0 hides its viewLins divider.
     */
    private void initDatas() {
        for (int i = 0; i < itemDow.size(); i++) {
            View view = View.inflate(this, R.layout.reminder_dow_item, null);
            if (view != null) {
                TextView tvTitle=view.findViewById(R.id.tvRemTitle);
                TextView tvOther=view.findViewById(R.id.tvRemOther);
                ButtonView btnDow=view.findViewById(R.id.btRemdow);
                View viewLins=view.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                // A record without JTEXT still gets a row with an unset title; the exception is
                // only printed.
                try {
                    tvTitle.setText(itemDow.get(i).getString("JTEXT"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tvOther.setVisibility(View.GONE);
                // The row index travels with the button, so a tap on the third row passes 2 to
                // opDel, which reads itemDow.get(2).
                btnDow.setTag(i);
                btnDow.setText("查看");
                btnDow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag=(int)v.getTag();
                        opDel(tag);
                    }
                });

                llytjsq.addView(view);
            }
        }
    }

    /**
     * Builds the popup rows from one record: four label/value pairs from JTEXT, ATIME, ZSCORE and
     * STEXT, then a row holding a single download button whose click only shows a toast. If any of
     * the four keys is missing, getString throws before the popup is created, so nothing is shown.
     */
    private void opDel(int tag) {
        JSONObject job=itemDow.get(tag);
        List<PWindowEntity> items = new ArrayList<>();
        try {
            items.add(new PWindowEntity(1,"申请类别",job.getString("JTEXT")));
            items.add(new PWindowEntity(1,"申请日期",job.getString("ATIME")));
            items.add(new PWindowEntity(1,"企业自评分",job.getString("ZSCORE")));
            items.add(new PWindowEntity(1,"当前状态",job.getString("STEXT")));
            List<PWindowEntity.Buttons> buttons=new ArrayList<>();
            buttons.add(new PWindowEntity.Buttons("下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.makeToast("下载");
                }
            }));
            items.add(new PWindowEntity(1,"操作",buttons));
            new DelPopupWindow(this,items).showWindow();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * One hint per entry; each becomes a row in llImportantHints.
     */
    private String[] importItem = new String[]{
            "请将系统打印的《水利建设市场主体信用评价申请表》（含封面、承诺书、信息核对表），经法人签字、每一页均加盖单位公章后，在3月17日前按要求上传扫描件至评价系统，并将原件寄送至协会（以寄送日期为准）。",
    };

    private void initImportHints() {


        // Only the first hint row hides its viewLins divider; with one entry, that is the only
        // row.
        for (int i = 0; i < importItem.length; i++) {
            View view = View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if (view != null) {
                TextView textView = view.findViewById(R.id.tvtitles);
                textView.setText(importItem[i]);
                View viewLin = view.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLin.setVisibility(View.GONE);
                }

                llImportantHints.addView(view);
            }
        }

    }
    /**
     * Tapping the back icon closes the screen.
     */
    @OnClick(R.id.leftIV)
    public void finishIt(){
        finish();
    }
}
