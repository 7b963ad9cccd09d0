/*
 * Takes payment for an order by Alipay or WeChat. initView reads the amount and the order payload
 * from the intent and the user id from preferences, and closes the page when the amount is not
 * positive. The pay button passes these to PayUtils along with PAY_URL. Results come back through
 * PayResultListener: the page registers itself with PayListenerUtils in setOnListener and
 * unregisters in onDestroy. A success saves pay data through SavePayData and closes the page.
 * Leaving by the back icon or a key press goes through a confirmation dialog.
 */
package com.soltaro.peixun.peixun.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.pay.SavePayData;
import com.dranotra.interFace.PayResultListener;
import com.dranotra.pay.PayListenerUtils;
import com.dranotra.pay.PayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPageActivity extends BaseActivity implements View.OnClickListener,PayResultListener {
    TextView tvTitle;
    ImageView ivLeftIcon;
    CheckBox cbAliPay;
    CheckBox cbWeChat;
    Button btnPayPage;
    TextView tv_payPage_money;
    /**
     * A whole-number amount; it must be above 0 or initView closes the page.
     */
    private int money;
    /**
     * The order payload, passed unchanged as the order argument of both pay calls.
     */
    private String objdata;
    /**
     * Holds -1 when no "USERID" is stored, and is then sent as "-1".
     */
    private int usid;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /** The training module's payment order (PayUtils' second toAliPay / toWXPay). */
    private static final String PAY_URL = "http://training.example/API/GetPAYresult";
    @Override
    public int loadView() {
        return R.layout.activity_pay_page_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        cbAliPay = (CheckBox) findViewById(R.id.checkbox_payPage_aliPay);
        cbWeChat = (CheckBox) findViewById(R.id.checkbox_payPage_weChat);
        btnPayPage = (Button) findViewById(R.id.btn_payPage);
        tv_payPage_money = (TextView) findViewById(R.id.tv_payPage_money);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
        // This registration is what routes onPaySuccess, onPayCancel and onPayError here;
        // onDestroy removes it again.
        PayListenerUtils.getInstance(this).addListener(this);
        cbAliPay.setOnClickListener(this);
        cbWeChat.setOnClickListener(this);
        btnPayPage.setOnClickListener(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        money =intent.getIntExtra("money",0);
        objdata=intent.getStringExtra("objdata");
        // ShoppingActivity puts no order, only the amount of each course (exdan<id>): they are
        // the order then.
        if (objdata == null) {
            // IntentToString writes the money field into the JSON, so this call has to stay after
            // money is read above.
            objdata = IntentToString();
        }
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("安全支付");
        usid= SharedPreferencesHelper.getPrefInt(this,"USERID",-1);
        if (money>0) {
            // The integer goes through a float only for display, so 300 shows as "￥300.0".
            tv_payPage_money.setText("￥" + Float.parseFloat(money + ""));
        } else {
            ToastUtils.makeToast("数据异常");
            finish();
        }
    }


    public void jumpToBack() {
        submitExam();
    }
    private void submitExam(){
        AlertDialog.Builder builder = new AlertDialog.Builder(PayPageActivity.this);

        builder.setTitle("确定要退出本次支付?");
        // The positive button closes the page; the negative one only dismisses the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> finish());
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.show().create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two checkboxes act like a radio pair: checking one clears the other. Clicking a
            // checked box unchecks it, so neither may be selected, and the pay button handles that
            // case.
            case R.id.checkbox_payPage_aliPay:
                        cbWeChat.setChecked(false);
                break;
            case R.id.checkbox_payPage_weChat:
                        cbAliPay.setChecked(false);
                        break;
            case R.id.btn_payPage:
                if (cbAliPay.isChecked()) {
                    PayUtils.getInstance(this);
                    // The user id is sent as a string, and the last argument is null in both pay
                    // calls.
                    PayUtils.toAliPay(getApplication(),PAY_URL,""+usid,objdata,money,null);
                } else if (cbWeChat.isChecked()) {
                    PayUtils.getInstance(this);
                    PayUtils.toWXPay(getApplication(),PAY_URL,""+usid,objdata,money,null);
                } else {
                    ToastUtils.makeToast("请勾选支付方式");
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPaySuccess() {
        // The pay data is saved before finish, while the activity is still a valid context.
        SavePayData.getInstance().saveData(this);
        finish();
    }

    /**
     * A cancelled or failed payment leaves the page open, so the user can choose a method and pay
     * again.
     */
    @Override
    public void onPayCancel() {

    }

    @Override
    public void onPayError() {

    }


    /**
     * Builds the order JSON from course extras. A missing int extra becomes 0 and a missing ex44
     * becomes false. For example, only exdan41=1 with money 300 gives exdan41 1, every other ex*
     * count 0, ex44 false and money 300.
     */
    private String IntentToString(){
        Intent data = getIntent();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exdan41", data.getIntExtra("exdan41", 0));
            jsonObject.put("exdan42", data.getIntExtra("exdan42", 0));
            jsonObject.put("exdan43", data.getIntExtra("exdan43", 0));
            jsonObject.put("exduo41", data.getIntExtra("exduo41", 0));
            jsonObject.put("exduo42", data.getIntExtra("exduo42", 0));
            jsonObject.put("exduo43", data.getIntExtra("exduo43", 0));
            jsonObject.put("ex44", data.getBooleanExtra("ex44", false));
            jsonObject.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key press, not only back, opens the confirmation dialog; super.onKeyDown is not
        // called.
        submitExam();
        return false;
    }


    private static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Formats each entry as "key=>value" followed by a newline, so {a=1} gives "a=>1\n"; a null
     * bundle gives the text "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }
    /**
     * Delegates with a null dismiss listener; the confirm button only closes the alert.
     */
    private static void showAlert(Context mContext, String message) {
        showAlert(mContext, message, null);
    }

    private static void showAlert(Context mContext, String message, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(mContext).setMessage(message).setPositiveButton(R.string.confirm, null).setOnDismissListener(onDismiss).show();
    }


}
