/*
 * Shows the entry screen for applying for a credit evaluation. It has a title bar with a back
 * arrow, a block of notes explaining the two application types, and one row per type with a next
 * button. Both blocks are built in code by inflating one item layout per array entry into a bound
 * container. Each button's tag holds its row index, and the shared click handler turns that index
 * into a title string for EvaluationDelActivity. This activity's own intent extras travel on in
 * the same bundle, so the value EvaluationDelActivity reads under usName has to reach this screen
 * first.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.xuexiang.xui.widget.button.ButtonView;

/**
 *@projectName WaterCreditPlatform
 *@packageName com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2
 *@className AppEvaluationActivity
 *@description ：申请信用评价
 */
public class AppEvaluationActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;
    @BindView(R.id.llbzjwzDow)
    LinearLayout llbzjwzDow;

    //通知标题
    private String[] importItem = {"申请类型说明：","      "
        +"首次：是指第一次申请某一类别的评价，或已参加信用评价但3年有效期满后，重新申请信用评价。"
            ,"       "+"升级：是指单位取得某一类别的信用等级满1年后，可申请这一类别的信用等级升级。"};

    String[] itemDow={"申请首次评价","申请结果升级"};
    /**
     * Per-row subtitles, matched to itemDow by index, so it must be at least as long as itemDow.
     * An empty string hides the subtitle view, so both rows here show only their title.
     */
    String[] itemDow3={"",""};

    @Override
    public int loadView() {
        return R.layout.activity_app_evaluation;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        textView.setText("申请信用评价");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        initImportHints();
        initDowFiles();
    }

    //通知标题
    private void initImportHints(){
        // One item view is inflated and added per entry, in array order, so the array order is the
        // on-screen order.
        for (int i=0;i<importItem.length;i++){
            View importItemView =
                    View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if(importItemView!=null){
                TextView tvtitles=(TextView)importItemView.findViewById(R.id.tvtitles);
                String items=importItem[i];
                tvtitles.setText(items);
                if(i==0)tvtitles.setTextColor(getResources().getColor(R.color.color_e10816));
                View viewLins=importItemView.findViewById(R.id.viewLins);
                if(i==0)viewLins.setVisibility(View.GONE);
                llImportantHints.addView(importItemView);
            }
        }
    }

    //评价申请
    private void initDowFiles() {
        for (int i=0;i<itemDow.length;i++){
            View importDowItemView =
                    View.inflate(this, R.layout.reminder_dow_item, null);
            if(importDowItemView!=null){
                TextView tvRemTitle=(TextView)importDowItemView.findViewById(R.id.tvRemTitle);
                TextView tvRemOther=(TextView)importDowItemView.findViewById(R.id.tvRemOther);
                ButtonView btRemdow=(ButtonView)importDowItemView.findViewById(R.id.btRemdow);
                View viewLins=importDowItemView.findViewById(R.id.viewLins);
                if(i==0)viewLins.setVisibility(View.GONE);

                String itemDowTitle=itemDow[i];
                tvRemTitle.setText(itemDowTitle);

                if(itemDow3[i].length()>0){
                    String itemDowOth=itemDow3[i];
                    tvRemOther.setText(itemDowOth);
                }else {
                    tvRemOther.setVisibility(View.GONE);
                }

                // The row index is stored as the tag so one listener can serve every row. Tag 0
                // maps to the title 首次申请, which EvaluationDelActivity turns into task 1. Tag 1
                // maps to 结果升级, which it turns into task 2.
                btRemdow.setTag(i);
                btRemdow.setText("下一步");
                btRemdow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int state=(int)view.getTag();
                        // The incoming extras are extended with title rather than replaced, so the
                        // next screen also receives the identifiers this one was started with.
                        Bundle bundle=getIntent().getExtras();
                        bundle.putString("title",(state==0)?"首次申请":"结果升级");
                        openActivity(EvaluationDelActivity.class,bundle);
                    }
                });
                llbzjwzDow.addView(importDowItemView);
            }
        }
    }

    @OnClick(R.id.leftIV)
    public void finishIt(){
        finish();
    }
}
