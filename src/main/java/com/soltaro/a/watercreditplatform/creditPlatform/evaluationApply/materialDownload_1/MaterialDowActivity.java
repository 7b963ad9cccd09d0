/*
 * Shows a material-list screen built only from arrays in the class, with no network call. initView
 * fills one hint row, then two lists that share the titles in itemDow and the subtitles in
 * itemDow3. Each row's button keeps its index as a tag. When tapped, it opens WebviewActivity with
 * the key at that index, from titleItemURL1 for the first list and titleItemURL for the second.
 * Because both loops run over itemDow.length, itemDow3 and both key arrays need at least as many
 * entries as itemDow.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.materialDownload_1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.webview.WebviewActivity;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.xuexiang.xui.widget.button.ButtonView;

public class MaterialDowActivity extends BaseActivity {

    @BindView(R.id.leftIV)
    ImageView leftIV;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;

    @BindView(R.id.llbzjwzDow)
    LinearLayout llbzjwzDow;

    @BindView(R.id.llbzjwzDow1)
    LinearLayout llbzjwzDow1;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_material_dow;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        textView.setText("材料清单查看");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        initImportHints();
        initDowFiles();
        initDowFiles1();
    }

    @OnClick(R.id.leftIV)
    public void finishIt(){
        finish();
    }
    /**
     * Single hint shown in red at the top of llImportantHints.
     */
    private String[] importItem = new String[]{
            "请申报单位按照以下清单准备申报材料电子版（为PDF或图片格式），并上传至“全国水利建设市场监管服务平台”指定位置，信用评价期间“全国水利建设市场主体信用评价系统”将实时调取参评信息作为评价依据进行计分，请单位务必认真填报及核对，错填、漏填不予计分。"
    };
    /**
     * Row titles for both lists; its length sets how many rows each list gets.
     */
    String[] itemDow=new String[]{
      "施工","监理","质量检测","招标代理"
    };
    /**
     * Per-row subtitles, read by index. An empty string hides the subtitle view, and every entry
     * here is empty, so no row shows a subtitle.
     */
    String[] itemDow3=new String[]{
            "","","",""
    };
    private void initImportHints() {


        for (int i = 0; i < importItem.length; i++) {
            View view = View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if (view != null) {
                TextView textView = view.findViewById(R.id.tvtitles);
                textView.setText(importItem[i]);
                // Only the first hint gets the color_e10816 text color and loses its divider.
                if(i==0)
                {
                    textView.setTextColor(getResources().getColor(R.color.color_e10816));
                }
                View viewLin = view.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLin.setVisibility(View.GONE);
                }

                llImportantHints.addView(view);
            }
        }

    }
    /**
     * Builds the first list in llbzjwzDow; a tap on row 2 reads tag 2 and opens WebviewActivity
     * with key BZ7.
     */
    private void initDowFiles() {
        for (int i = 0; i < itemDow.length; i++) {
            View view = View.inflate(this, R.layout.reminder_dow_item, null);
            if (view != null) {
                TextView tvTitle=view.findViewById(R.id.tvRemTitle);
                TextView tvOther=view.findViewById(R.id.tvRemOther);
                ButtonView btnDow=view.findViewById(R.id.btRemdow);
                btnDow.setText("查看");
                View viewLins=view.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                tvTitle.setText(itemDow[i]);
                // The subtitle is set only when the matching itemDow3 entry is non-empty;
                // otherwise the view is removed from layout with GONE.
                if(itemDow3[i].length()>0)
                {
                    tvOther.setText(itemDow3[i]);
                }else {
                    tvOther.setVisibility(View.GONE);
                }
                // The tag is the index into titleItemURL1 that the click handler uses.
                btnDow.setTag(i);
                btnDow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewPosition= (int) v.getTag();
                        openUrl(titleItemURL1[viewPosition],"评价标准");
                    }
                });

                llbzjwzDow.addView(view);
            }
        }
    }
    /**
     * Passes the key as loadKey and the heading as title in a Bundle; WebviewActivity decides what
     * the key loads.
     */
    private void openUrl(String code,String title) {
        Bundle bundle = new Bundle();
        bundle.putString("loadKey",code);
        bundle.putString("title",title);
        openActivity(WebviewActivity.class,bundle);
    }
    /**
     * Keys for the first list, matched to itemDow by index.
     */
    private String[] titleItemURL1=new String[]{
            "BZ5","BZ6", "BZ7","BZ8"
    };
    /**
     * Builds rows the same way as initDowFiles, but they go to llbzjwzDow1 and taps use
     * titleItemURL, so tapping row 0 opens FJ5.
     */
    private void initDowFiles1() {
        for (int i = 0; i < itemDow.length; i++) {
            View view = View.inflate(this, R.layout.reminder_dow_item, null);
            if (view != null) {
                TextView tvTitle=view.findViewById(R.id.tvRemTitle);
                TextView tvOther=view.findViewById(R.id.tvRemOther);
                ButtonView btnDow=view.findViewById(R.id.btRemdow);
                btnDow.setText("查看");
                View viewLins=view.findViewById(R.id.viewLins);
                if (i == 0) {
                    viewLins.setVisibility(View.GONE);
                }
                tvTitle.setText(itemDow[i]);
                if(itemDow3[i].length()>0)
                {
                    tvOther.setText(itemDow3[i]);
                }else {
                    tvOther.setVisibility(View.GONE);
                }
                btnDow.setTag(i);
                btnDow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewPosition= (int) v.getTag();
                        openUrl(titleItemURL[viewPosition],"材料清单");
                    }
                });

                llbzjwzDow1.addView(view);
            }
        }
    }
    /**
     * Keys for the second list, matched to itemDow by index.
     */
    private String[] titleItemURL=new String[]{
        "FJ5","FJ6", "FJ7","FJ8"
    };
}
