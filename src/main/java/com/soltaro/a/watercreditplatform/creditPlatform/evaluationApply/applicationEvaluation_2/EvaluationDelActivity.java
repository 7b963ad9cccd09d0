/*
 * Shows the detail screen where the user picks which of four qualification categories to apply
 * for, in a first or an upgrade credit evaluation. initView reads the title and unit id from the
 * intent extras, derives TASKID from the title, then asks the server which categories are open.
 * While that request runs, the stateful layout shows a loading view. initDataView turns the reply
 * into one of four outcomes: a retry page, a fully disabled form, a message dialog, or a
 * per-category enable mask on the four check boxes. sub packs the checked boxes into a four-digit
 * string in the same order and posts it with the unit and task ids.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.DialogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@projectName WaterCreditPlatform
 *@packageName com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.applicationEvaluation_2
 *@className EvaluationDelActivity
 *@description ：信用评价申请详情
 */
public class EvaluationDelActivity extends BaseActivity {

    //首次 1
    //升级 2
    private int TASKID;

    /**
     * Unit id read from the usName extra and sent as UNSTID with both the state request and the
     * submission.
     */
    private String UNSTID;
    private boolean sumbitState=false;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.llImportantHints)
    LinearLayout llImportantHints;
    @BindView(R.id.tvedelTitle)
    TextView tvedelTitle;
    @BindView(R.id.btsumbit)
    Button btsumbit;
    @BindView(R.id.cbsg)
    CheckBox cbsg;
    @BindView(R.id.cbjl)
    CheckBox cbjl;
    @BindView(R.id.cbzljc)
    CheckBox cbzljc;
    @BindView(R.id.cbzbdl)
    CheckBox cbzbdl;

    //通知标题
    private String[] importItem = {" 说明："
            ,"      "+"请选择申请评价类型，提交申请后，系统将自动开通。"
    };

    @BindView(R.id.sfView)
    StatefulLayout sfView;


    @Override
    public int loadView() {
        return R.layout.activity_evaluation_del;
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
        String titles=getIntent().getExtras().getString("title");
        UNSTID=getIntent().getExtras().getString("usName");
        // initTitle must run before initState below, because it sets TASKID, which initState
        // sends. Any title other than 首次申请 yields task 2. Without a title extra, TASKID keeps its
        // default of 0.
        if(titles!=null){
            textView.setText(titles);
            tvedelTitle.setText(initTitle(("首次申请".equals(titles))?1:2));
        }
        // The loading view stays up until initDataView calls showContent after the request
        // returns.
        sfView.showLoading();
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        initImportHints();
        initState();
    }

    //初始化申请状态
    private void initState(){
        NetworkUtils.getInstance().post("http://api.example/APIIXH/JG/GetAPPLY", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                JSONObject jsonObject=new JSONObject(s);
                // Only code 1 counts as success, and its data string is passed on as the state.
                // Any other code, and a network failure below, both become the local marker -1,
                // which leads to the retry page.
                if(jsonObject.getInt("code")==1)initDataView(jsonObject.getString("data"));
                else initDataView("-1");
            }

            @Override
            public void onError(Call call, IOException e) {
                initDataView("-1");
            }
        },"UNSTID",UNSTID,
                "TASKID",TASKID+"");
    }

    //处理申请过程中的状态
    private void initDataView(String state){
        // showContent runs first so every branch leaves the loading view; the -1 branch then
        // replaces it with the error page.
        sfView.showContent();
        switch (state){
            case "-1"://请求失败，显示错误页，点击重试
                sfView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retrying reissues the same request with the current UNSTID and TASKID.
                        initState();
                    }
                });
                break;
            // 0000 means no category is open: everything is disabled, but unlike the four codes
            // below no dialog is shown.
            case "0000":
                setGray();
                break;
            case "6666":// 参数错误
                otherState("参数错误");
                break;
            case "7777":// 申请已关闭
                otherState("申请已关闭");
                break;
            case "8888":// 无上述4类资质
                otherState("无上述4类资质");
                break;
            case "9999":// 无法与监管平台对接
                otherState("无法与监管平台对接");
                break;
            //其他：逐位表示四类是否可选
            default:
                // Any other reply is read as per-category flags. For example, 1010 enables cbsg
                // and cbzljc and disables cbjl and cbzbdl.
                toFor(state);
                break;
        }
    }

    /**
     * The string must hold at least four characters, or indexing charstr throws. Positions map in
     * order to cbsg, cbjl, cbzljc and cbzbdl. Only the character 1 enables a box; any other
     * character disables it, and characters past the fourth are ignored.
     */
    private void toFor(String strState){
        char[] charstr=strState.toCharArray();
        CheckBox[] checkBoxes=new CheckBox[]{cbsg,cbjl,cbzljc,cbzbdl};
        for (int i=0;i<4;i++){
            if("1".equals(String.valueOf( charstr[i]))) //可选
                setUnEnabled(checkBoxes[i]);
            else
                setEnabled(checkBoxes[i]);
        }
        sumbitState=true;
    }

    private void otherState(String msg){
        setGray();
        DialogUtils.showDialog(EvaluationDelActivity.this,"提示",msg,false);
    }

    //设置变灰不可用
    private void setGray(){
        // Disables all four boxes with gray labels and disables the submit button, so nothing can
        // be sent.
        setEnabled(cbsg);
        setEnabled(cbjl);
        setEnabled(cbzljc);
        setEnabled(cbzbdl);
        btsumbit.setEnabled(false);
    }
    private void setEnabled(CheckBox cb){
        // Disables the box and grays its label; setUnEnabled below does the opposite, enabling it
        // with dark text.
        cb.setEnabled(false);
        cb.setTextColor(getResources().getColor(R.color.color_gray));
    }

    //设置可用
    private void setUnEnabled(CheckBox cb){
        cb.setEnabled(true);
        cb.setTextColor(getResources().getColor(R.color.color_333333));
    }

    //返回标题类型
    private String initTitle(int state){
        // Sets TASKID as a side effect. 1 gives task 1 and the label 申请; any other value gives
        // task 2 and 升级.
        if(state==1){
            TASKID=1;
            return "申请";
        }else{
            TASKID=2;
            return "升级";
        }
    }

    @OnClick({R.id.cbsg,R.id.cbjl,R.id.cbzljc,R.id.cbzbdl})
    public void cbOnClick(CheckBox cb) {
        // A CheckBox toggles itself before its click listener runs, so isChecked already holds the
        // new state, and both branches set it to that same value.
        if(cb.isChecked()) {
            cb.setChecked(true);
        }else {
            cb.setChecked(false);
        }
    }

    //获取申请状态
    private  String getSelState(){
        // Builds the flags in the same position order that toFor reads. For example, cbsg and
        // cbzbdl checked gives 1001.
        return  ""+(cbsg.isChecked()?1:0)
                +(cbjl.isChecked()?1:0)
                +(cbzljc.isChecked()?1:0)
                +(cbzbdl.isChecked()?1:0);
    }


    //通知标题
    private void initImportHints(){
        for (int i=0;i<importItem.length;i++){
            View importItemView =
                    View.inflate(this, R.layout.activity_reminder_item_importh, null);
            if(importItemView!=null){
                TextView tvtitles=(TextView)importItemView.findViewById(R.id.tvtitles);
                String items=importItem[i];
                tvtitles.setText(items);
                // Same hint layout as in AppEvaluationActivity: entry 0 is the red heading, and
                // its divider is hidden.
                if(i==0)tvtitles.setTextColor(getResources().getColor(R.color.color_e10816));
                View viewLins=importItemView.findViewById(R.id.viewLins);
                if(i==0)viewLins.setVisibility(View.GONE);
                llImportantHints.addView(importItemView);
            }
        }
    }

    @OnClick({R.id.leftIV})
    public void finishIt(){
        finish();
    }

    //提交资质
    @OnClick(R.id.btsumbit)
    public void sub(){
        String selState=getSelState();
        // 0000 means nothing is checked, so no request is sent.
        if("0000".equals(selState)){
            ToastUtils.makeToast("请选择评价类型");
            return;
        }
        // The selection is sent as SYJB alongside UNSTID and TASKID. On code 1 the screen closes;
        // otherwise the server's msg is shown and the form stays open for another try.
        NetworkUtils.getInstance().post("http://api.example/APIIXH/JG/SUBMIT_APPLY", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                JSONObject jsonObject=new JSONObject(s);
                if(jsonObject.getInt("code")==1){
                    ToastUtils.makeToast("提交成功");
                    finishIt();
                }else ToastUtils.makeToast(jsonObject.getString("msg"));
            }

            @Override
            public void onError(Call call, IOException e) {
                ToastUtils.makeToast("提交失败");
            }
        },"UNSTID",UNSTID,
                "TASKID",""+TASKID,
                "SYJB",selState);
    }
}
