/*
 * Collects a unit pre-application. The user picks a belonging from a bottom dialog and a grade
 * from a two-item list, then types a name, an 18-character credit code, a contact, an 11-character
 * phone number and an address. Each edit to the name or code field clears the previous duplicate
 * result. Once both fields are filled and the code has 18 characters, they are posted to a check
 * endpoint, and a response code of 1 shows a hint and sets flag, which then blocks submission.
 * Submit validates the fields in a fixed order, posts them, and hands the response code to
 * handler1, which closes the screen on 1 and asks for a retry on 0.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiliangyuanUnitActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.ll_zhiliangyuanApply_unitBelong)
    LinearLayout llUnitBelong;
    @BindView(R.id.tv_zhiliangyuanApply_unitBelong)
    TextView tvUnitBelong;
    @BindView(R.id.ll_zhiliangyuan_ApplicationLevel)
    LinearLayout llApplyLevel;
    @BindView(R.id.tv_zhiliangyuan_ApplicationLevel)
    TextView tvApplyLevel;
    @BindView(R.id.et_unitDesire_name)
    EditText etUnitName;
    @BindView(R.id.et_zhiliangyuanApply_creditCode)
    EditText etCreditCode;
    @BindView(R.id.btn_zhiliangyuanUnit_sub)
    Button btnSub;
    @BindView(R.id.et_zhiliangyuanApply_contact)
    EditText etContact;
    @BindView(R.id.et_zhiliangyuanApply_cellphone)
    EditText etPhone;
    @BindView(R.id.et_zhiliangyuanApply_address)
    EditText etAddress;
    @BindView(R.id.tv_zhiliangyuanApply_hint)
    TextView tvHint;


    /**
     * Text of the chosen belonging and grade; oneGrade stays null until the level dialog is used,
     * and saveUnitApplyInfo rejects a submission while it is empty.
     */
    private String oneBelong;
    private String oneGrade;

    /**
     * Belonging options loaded from resources in initData; the index picked in the dialog also
     * sets prvid.
     */
    String[] strBelong;
    private String[] strGrade = {"甲级", "乙级"};
    /**
     * Sent with the submission as a string; set to the selected index plus 5, so the first entry
     * gives 5 and the third gives 7, and it stays 0 if no belonging was picked.
     */
    private int prvid;

    private Calendar cal;
    private int year, month, day;
    /**
     * Last name and credit code read in afterTextChanged; the submission takes unitCreditCode and
     * this.unitName from these fields rather than reading the views again.
     */
    private String unitName;
    private String unitCreditCode;

    /**
     * handler receives the duplicate-check code and handler1 the submission code; notifyHint and
     * saveHandlerInfo each replace theirs with a new Handler.
     */
    private Handler handler, handler1;
    /**
     * Compared with the server's integer "code" value, which the callbacks carry in Message.what.
     */
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_unit;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @Override
    public void initView() {
        textView.setText("单位预申请");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Posts the name and code as UNNM and UNSTID, parses the JSON body and forwards its integer
     * code to handler, so the result is applied in handler's handleMessage rather than inside the
     * callback.
     */
    private void isHaveUnitApply(final String name, String code) {
        NetworkUtils.getInstance().post("http://api.example/APIIXH/APP/GetCHKUnit", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String body) throws JSONException {
                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.getInt("code");

                Message message = new Message();
                message.what = code;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        }, "UNNM", name, "UNSTID", code);

    }


    @Override
    public void setOnListener() {
        llUnitBelong.setOnClickListener(this);
        llApplyLevel.setOnClickListener(this);
        btnSub.setOnClickListener(this);

        // Editing the unit name or the credit code runs a new duplicate check.
        etUnitName.addTextChangedListener(this);
        etCreditCode.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        /*获取省市信息*/
      strBelong = getResources().getStringArray(R.array.unitBelong);
    }


    @OnClick(R.id.leftIV)
    public void jumpToBack() {
        finish();
    }

    /**
     * Routes the two selector rows and the submit button; the back arrow is handled separately
     * through jumpToBack.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zhiliangyuanApply_unitBelong:
                BottomAnimDialog dialog = new BottomAnimDialog(this, strBelong);
                dialog.setClickListener(new BottomAnimDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only the index equal to position is taken, so choosing position 2 sets
                        // oneBelong to strBelong[2] and prvid to 7.
                        for (int i = 0; i < strBelong.length; i++) {
                            if (i == position) {
                                oneBelong = strBelong[position];
                                prvid = i + 5;
                                LogUtils.logE("TAG", "省份ID" + prvid);
                            }
                        }
                        tvUnitBelong.setText(oneBelong.toString());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.ll_zhiliangyuan_ApplicationLevel:
                ShowChoiseGender();
                break;
            case R.id.btn_zhiliangyuanUnit_sub:
                // Validation and the post run first; handler1 is then created to take the server's
                // answer.
                saveUnitApplyInfo();

                saveHandlerInfo();

                break;
        }
    }

    /**
     * Lists the two grades in a dialog and writes the picked one to oneGrade and tvApplyLevel;
     * picking again overwrites the earlier choice.
     */
    private void ShowChoiseGender() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("申请等级");
        builder.setItems(strGrade, (dialog, which) -> {
            for (int i = 0; i < strGrade.length; i++) {
                if (i == which) {
                    oneGrade = strGrade[which];
                }
            }
            tvApplyLevel.setText(oneGrade.toString());
        });

        builder.show();
    }


    /**
     * Duplicate flag: 1 after the check reports code 1, and reset to 0 by any edit to the name or
     * code field; saveUnitApplyInfo refuses to submit while it is 1.
     */
    int flag = 0;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Any edit to either field clears the earlier duplicate result before a new check runs.
        flag = 0;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clears the duplicate hint on every keystroke so a warning meant for earlier input does
        // not stay on screen.
        tvHint.setText("");
    }

    /**
     * Reads both fields whichever one changed. A check is sent only when the name is non-empty and
     * the code is exactly 18 characters, so a 17-character code sends nothing and typing the 18th
     * character triggers the request.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        unitName = etUnitName.getText().toString();
        unitCreditCode = etCreditCode.getText().toString();
        /*简单的限制条件*/
        if (!TextUtils.isEmpty(unitName)) {
            if (!TextUtils.isEmpty(unitCreditCode)) {
                if (unitCreditCode.length()==18){

                    isHaveUnitApply(unitName, unitCreditCode);
                    // Replaces handler with one that reacts to code 1 from the check.
                    notifyHint();
                }

            }
        }
    }

    /*保存数据*/
    private void saveUnitApplyInfo() {
        // Reads only the contact, phone, address and local unit name from the views; the credit
        // code comes from the field saved in afterTextChanged.
        String contact = etContact.getText().toString();
        String cellphone = etPhone.getText().toString();
        String address = etAddress.getText().toString();
        String unitName = etUnitName.getText().toString();

        // Checks stop at the first failure, each with its own toast, in this order: duplicate
        // flag, name, code presence, code length 18, contact, phone presence, phone length 11,
        // address, then grade.
        if (flag == 1) {
            ToastUtils.makeToast("单位已经申请,请更换单位");
            return;
        }
        if (TextUtils.isEmpty(unitName)) {
            ToastUtils.makeToast("单位名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(unitCreditCode)) {
            ToastUtils.makeToast("统一信用代码不能为空");
            return;
        }

        /*统一信用代码须为18位*/
            if (unitCreditCode.length()!=18){
                ToastUtils.makeToast("统一信用代码需18位");
                return;
            }

        if (TextUtils.isEmpty(contact)) {
            ToastUtils.makeToast("联系人不能为空");
            return;
        }
        if (TextUtils.isEmpty(cellphone)) {
            ToastUtils.makeToast("手机号不能为空");
            return;
        }
        if (cellphone.length()!=11){
            ToastUtils.makeToast("手机号必须为11位");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.makeToast("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(oneGrade)) {
            ToastUtils.makeToast("申请等级必须选择");
            return;
        }

        // Arguments are positional: name, credit code, prvid as text, contact, phone, address,
        // grade, and a trailing empty string.
        NetworkUtils.getInstance().postValue("http://api.example/APIIXH/APP/SAVECHKAPPLY", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String body) throws JSONException {
                LogUtils.logE("TAG", "saveUnitApplyInfo" + body.toString());
                JSONObject jsonObject = new JSONObject(body);
                // The response code goes to handler1 unchanged, and only 1 and 0 get a reaction
                // there.
                int code = jsonObject.getInt("code");

                Message message = new Message();
                message.what = code;
                handler1.sendMessage(message);

            }

            @Override
            public void onError(Call call, IOException e) {

            }
        }, this.unitName, unitCreditCode, String.valueOf(prvid), contact, cellphone, address, oneGrade, "");

    }


    /**
     * Replaces handler with one that reacts only to code 1: it shows tvHint with the
     * already-applied text and sets flag to 1. Any other code leaves the hint and flag as the
     * preceding edit left them.
     */
    private void notifyHint() {
        //消息处理
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {

                    case SUCCESSCODE:
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText("单位已经申请");
                        flag = 1;

                        break;

                }
            }
        };
    }

    /**
     * Replaces handler1: code 1 toasts success and finishes the activity, code 0 toasts a request
     * to submit again, and other codes do nothing.
     */
    private void saveHandlerInfo() {
        handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case SUCCESSCODE:
                        ToastUtils.makeToast("提交成功");
                        finish();
                        break;
                    case FAILURECODE:
                        ToastUtils.makeToast("提交失败，重新提交");
                        break;

                }
            }
        };
    }

}
