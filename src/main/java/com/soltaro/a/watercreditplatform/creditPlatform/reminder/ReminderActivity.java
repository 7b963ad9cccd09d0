/*
 * Builds an information screen for one unit out of five stacked sections: fixed hint rows, two
 * document rows whose buttons open a list dialog and then a web page, seven sync rows that each
 * post the unit's code to a sync endpoint, evaluation status rows loaded from the server, and
 * fixed help rows. initView reads the unit name and code from the launching intent before it
 * builds any section, because the sync titles and both network calls use them. Every section
 * inflates one row per entry into its container and hides the divider of the first row.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.reminder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.webview.WebviewActivity;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.DialogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.xuexiang.xui.widget.button.ButtonView;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReminderActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    ImageView leftIV;

    @BindView(R.id.tvTitle)
    TextView textView;

    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;

    @BindView(R.id.llbzjwzDow)
    LinearLayout llbzjwzDow;

    @BindView(R.id.llSynchronization)
    LinearLayout llSynchronization;

    @BindView(R.id.llEvaState)
    LinearLayout llEvaState;

    @BindView(R.id.llProblems)
    LinearLayout llProblems;

    /**
     * usName holds the unit's credit code, which is shown in the sync header and sent as UNSTID in
     * every request; tName holds the unit name shown in that header.
     */
    private String usName;
    private String tName;

    /**
     * Hint texts, one row each; initImportHints draws the entry at index 1 in the highlight
     * colour.
     */
    private String[] importItem = {"1、请参评单位严格按照申报流程进行系统操作；","2、如果单位当天在“全国水利建设市场监管服务平台”更改数据，请点击下面“我要同步最新数据”按钮，" +
            "以确保评价系统为最新数据；","3、评价系统将于2020年3月15日24时切断与监管平台的数据同步，企业信用评价申报信息将不可修改，" +
            "请单位务必于3月15日之前完成《信息核对表》核对工作。","4、信用评价咨询联系方式：QQ群（123456789）。"};


    /**
     * itemDow and itemDow3 are parallel: row i takes its title from itemDow and its subtitle from
     * itemDow3, and an empty subtitle hides that text view, so both arrays must stay the same
     * length.
     */
    String[] itemDow = {"信用评价标准", "信用评价所需证明材料清单"};
    String[] itemDow3 = {"", "全部在监管平台上传，评价系统自动调取"};

    /**
     * Dialog choices. The index picked from this list selects the same index in titleItemURL or
     * titleItemURL1, so all three arrays must keep four entries in the same order.
     */
    private String[] tiltItem = {"施工", "监理", "质量检测", "招标代理"};
    /**
     * titleItemURL feeds the second document row's dialog and titleItemURL1 feeds the first; the
     * chosen key is handed to the web page as loadKey.
     */
    private String[] titleItemURL = {"FJ5", "FJ6", "FJ7", "FJ8"};
    private String[] titleItemURL1 = {"BZ5", "BZ6", "BZ7", "BZ8"};

    String[] itemMyEva = {"施工", "招标代理"};
    String[] itemMyEva1 = {"2019-12-13", "2019-12-12"};
    String[] itemMyEva2 = {"2019-12-13", "2019-12-12"};
    String[] itemMyEva3 = {"甲级", "丙级"};

    private String[] itemProblems = {"1.单位信用评价申请成功后，需点击申请表（含承诺书、信息核对表）自行核对与评价相关的信用信息，确认无误后，方可打印评价申请表。",
            "2.申请表内容完全调取自“全国水利建设市场监管服务平台”，请认真核对。如需修改，请回到“全国水利建设市场监管服务平台”进行档案更新。评价业务申请无需撤回，档案更新完成后，重新核对信息并打印申请表即可。","3.评价材料包括：信用评价申请表(含承诺书、信息核对表)，请单位打印核对无误后，逐页盖章扫描上传至评价系统，并将评价申请表的原件邮寄至协会。相关证明材料 请按要求在监管平台逐项上传，无需邮寄纸质材料。","4.具有多项资质的单位可同时申请两项或两项以上类别的信用评价，申请成功后，需按申请类别分别打印邮寄申请表。","5.首次和升级的申请材料和申报程序一致。"};



    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        textView.setText("温馨提示");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        // Both extras must be read before the init calls below, since initSynchronization builds
        // its header from them and the sync and status requests send usName.
        usName = getIntent().getExtras().getString("usName");
        tName = getIntent().getExtras().getString("tName");

        initImportHints();
        initDowFiles();
        initSynchronization();
        initEvaState();
        initProblems();
    }

    private void initImportHints() {
        View itemView;
        TextView tvTitleItem;
        View linsView;
        for (int i = 0; i < importItem.length; i++) {
            itemView = View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if (itemView != null) {
                tvTitleItem = itemView.findViewById(R.id.tvtitles);
                tvTitleItem.setText(importItem[i]);
                // Only the second hint is coloured; the others keep the layout's colour.
                if (i == 1) {
                    tvTitleItem.setTextColor(getResources().getColor(R.color.color_e10816));
                }

                linsView = itemView.findViewById(R.id.viewLins);
                // Hiding the first row's divider leaves dividers only between rows, the same rule
                // the other sections follow.
                if (i == 0) {
                    linsView.setVisibility(View.GONE);
                }
                llImportantHints.addView(itemView);

            }

        }
    }

    @OnClick({R.id.ivLeft})
    public void finishIt() {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_reminder;
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    private void initDowFiles() {
        View itemView;
        TextView tvRemTitle;
        TextView tvRemOther;
        ButtonView btRemDow;
        View linsView;
        for (int i = 0; i < itemDow.length; i++) {
            itemView = View.inflate(this, R.layout.reminder_dow_item, null);
            if (itemView != null) {
                tvRemTitle = itemView.findViewById(R.id.tvRemTitle);
                tvRemOther = itemView.findViewById(R.id.tvRemOther);
                btRemDow = itemView.findViewById(R.id.btRemdow);
                btRemDow.setText("查看");
                linsView = itemView.findViewById(R.id.viewLins);
                if (i == 0) {
                    linsView.setVisibility(View.GONE);
                }
                tvRemTitle.setText(itemDow[i]);

                // itemDow3[0] is empty, so the first row shows no subtitle, while the second row
                // shows its note.
                if (itemDow3[i].length() > 0) {
                    tvRemOther.setText(itemDow3[i]);
                } else {
                    tvRemOther.setVisibility(View.GONE);
                }

                // The row index is stored on the button so the shared listener can tell the rows
                // apart: tag 0 opens the dialog in mode 1, and any other tag opens it in mode 2.
                btRemDow.setTag(i);
                btRemDow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((Integer) v.getTag() == 0) {
                            showDowDialog(1);
                        } else {
                            showDowDialog(2);
                        }
                    }
                });
                llbzjwzDow.addView(itemView);

            }
        }
    }

    /**
     * where picks both the dialog heading and the key array. For example, tapping the second row's
     * button gives where 2, and choosing the third option (which 2) opens the page with
     * titleItemURL[2] under the list title.
     */
    private void showDowDialog(int where) {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showListDialog(this, where == 1 ? "请选择评价标准" : "请选择评价清单", tiltItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openUrl(where == 1 ? titleItemURL1[which] : titleItemURL[which], where == 1 ? "评价标准" : "评价清单");
            }
        });
    }


    /**
     * Starts WebviewActivity through the base class's openActivity, passing the key under loadKey
     * and the page heading under title.
     */
    private void openUrl(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("loadKey", url);
        bundle.putString("title", title);
        openActivity(WebviewActivity.class, bundle);
    }

    private void initSynchronization() {
        View itemView;
        TextView tvRemTitle;
        TextView tvRemOther;
        ButtonView btRemDow;
        View linsView;
        LinearLayout itemList;
        // titles and itemUrl are parallel with seven entries each, which matches the fixed loop
        // bound of 7. Entry 0 is the header row, so its empty URL pairs with a hidden button.
        String[] titles = new String[]{tName+" （统一社会信用代码："+usName+"）", "同步基本信息", "同步资质信息", "同步人员信息", "同步业绩信息", "单位财务信息", "良好行为信息"};
        final String[] itemUrl = new String[]{"", "http://api.credit.example/APIIXH/JG/JGTB1", "http://api.credit.example/APIIXH/JG/JGTB2",
                "http://api.credit.example/APIIXH/JG/JGTB3", "http://api.credit.example/APIIXH/JG/JGTB4", "http://api.credit.example/APIIXH/JG/JGTB5"
                , "http://api.credit.example/APIIXH/JG/JGTB6"};
        for (int i = 0; i < 7; i++) {
            itemView = View.inflate(this, R.layout.reminder_dow_item, null);
            if (itemView != null) {
                tvRemTitle = itemView.findViewById(R.id.tvRemTitle);
                tvRemOther = itemView.findViewById(R.id.tvRemOther);
                btRemDow = itemView.findViewById(R.id.btRemdow);
                linsView = itemView.findViewById(R.id.viewLins);
                itemList = itemView.findViewById(R.id.llrmitemlist);
                // the first row is a header with the unit name and credit code, without a button
                if (i == 0) {
                    linsView.setVisibility(View.GONE);
                    btRemDow.setVisibility(View.GONE);
                    // Replacing the layout params makes the header row's container full width with
                    // a wrapping height.
                    itemList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tvRemTitle.setTextColor(getResources().getColor(R.color.color_333333));
                }
                tvRemTitle.setText(titles[i]);
                // Sync rows never show a subtitle.
                tvRemOther.setVisibility(View.GONE);
                // Each button carries its row index, and the listener uses it to pick the matching
                // itemUrl; for example, tag 2 posts to itemUrl[2], the endpoint for the row whose
                // title is titles[2].
                btRemDow.setTag(i);
                btRemDow.setText("同步数据");
                btRemDow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToSynchronization(itemUrl[(int) v.getTag()]);
                    }
                });

                llSynchronization.addView(itemView);

            }
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, posts UNSTID set to usName to the given
     * URL, and on either outcome dismisses the dialog and shows a toast. On success the toast
     * shows the server's msg; on an I/O error it shows a fixed failure text.
     */
    private void ToSynchronization(String url) {
        progressDialog.setMessage("同步中,请稍后...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        NetworkUtils.getInstance().post(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String data) throws JSONException {
                progressDialog.dismiss();
                // The dialog is dismissed before parsing, so a JSONException raised here leaves no
                // dialog on screen.
                JSONObject jsonObject = new JSONObject(data);
                ToastUtils.makeToast(jsonObject.getString("msg"));
            }

            @Override
            public void onError(Call call, IOException e) {
                progressDialog.dismiss();
                ToastUtils.makeToast("同步失败");
            }
        }, "UNSTID", usName);
    }

    private void initEvaState() {
        // The container is emptied before the request so that each call starts from a clean list;
        // rows are added only when the response arrives.
        llEvaState.removeAllViews();
        NetworkUtils.getInstance().post("http://api.credit.example/APIIXH/JG/GetJUDGENOW", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String data) throws JSONException {
                JSONObject jsonObject = new JSONObject(data);
                // Only a code of "1" counts as success. Any other code, an empty data array or a
                // network error adds a single no-data placeholder instead.
                if ("1".equals(jsonObject.getString("code"))) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        View itemView;
                        View linsView;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            itemView = View.inflate(ReminderActivity.this, R.layout.activity_reminder_item_evstate, null);
                            if (itemView != null) {

                                TextView tvv1 = itemView.findViewById(R.id.tvEvType);
                                TextView tvv2 = itemView.findViewById(R.id.tvevaDate);
                                TextView tvv3 = itemView.findViewById(R.id.tvEvastate);

                                // Each entry supplies JTEXT, ATIME and STEXT for the three
                                // columns; a missing key throws JSONException.
                                tvv1.setText(jsonArray.getJSONObject(i).getString("JTEXT"));
                                tvv2.setText(jsonArray.getJSONObject(i).getString("ATIME"));
                                tvv3.setText(jsonArray.getJSONObject(i).getString("STEXT"));

                                linsView = itemView.findViewById(R.id.viewLins);
                                if (i == 0) {
                                    linsView.setVisibility(View.GONE);
                                }
                                llEvaState.addView(itemView);
                            }

                        }
                    } else {
                        llEvaState.addView(getNoData());
                    }
                } else {
                    llEvaState.addView(getNoData());
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                llEvaState.addView(getNoData());
            }
        }, "UNSTID", usName);
    }

    /**
     * Builds a centred placeholder label. setTextSize(15) is in scaled pixels, while the vertical
     * padding of 10 is in raw pixels.
     */
    private TextView getNoData() {
        TextView tvNoData = new TextView(this);
        tvNoData.setText("暂无数据");
        tvNoData.setTextSize(15);
        tvNoData.setPadding(0, 10, 0, 10);
        tvNoData.setGravity(Gravity.CENTER);
        return tvNoData;
    }


    private void initProblems() {
        View itemView;
        TextView tvRemTitle;
        View linsView;
        for (int i = 0; i < itemProblems.length; i++) {
            itemView = View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if (itemView != null) {
                tvRemTitle = itemView.findViewById(R.id.tvtitles);
                tvRemTitle.setText(itemProblems[i]);
                linsView = itemView.findViewById(R.id.viewLins);
                if (i == 0) {
                    linsView.setVisibility(View.GONE);
                }
                llProblems.addView(itemView);

            }
        }
    }
}
