/*
 * Screen for a quality staff member's first report: it fills the person's identity fields from the
 * server, lets the user pick nation, education, province, unit and two dates from dialogs, and
 * posts the unit and dates. At start it takes the record ID from the first local database row, or
 * else from the stored "RID" preference, and uses it for a profile request and a check request.
 * The check reply comes back through the Handler in `handler` and either opens the form or locks
 * it. Picking a province starts a request for that province's units, which `setLoadUnit` needs
 * before it can show the unit list. Submitting posts the form and routes the returned code through
 * `handler1`.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitNameFromPrinceBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiliangyuanFirstSubActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_zhiliangyuanFirst_nation)
    LinearLayout llNation;
    @BindView(R.id.ll_zhiliangyuanFirst_education)
    LinearLayout llEducation;
    @BindView(R.id.tv_zhiliangyuanFirst_nation)
    TextView tvNation;
    @BindView(R.id.tv_zhiliangyuanFirst_education)
    TextView tvEducation;
    @BindView(R.id.ll_zhiliangyuanFirst_prince)
    LinearLayout llPrince;
    @BindView(R.id.ll_zhiliangyuanFirst_unit)
    LinearLayout llUnit;

    /**
     * Tells the date picker which field to write: 1 is the sign date, 2 the end date; `onClick`
     * sets it just before calling `SetMyDatePicker`.
     */
    int flag;
    @BindView(R.id.btn_zhiliangyuanFirst_sub)
    Button btnFirstSub;
    @BindView(R.id.tv_zhiliangyuanFirst_name)
    TextView tvName;
    @BindView(R.id.tv_zhiliangyuanFirst_idNum)
    TextView tvIdNum;
    @BindView(R.id.tv_zhiliangyuanFirst_ZSNumber)
    TextView tvZSNumber;
    @BindView(R.id.ll_zhiliangyuanFirst_signDate)
    LinearLayout llSignDate;
    @BindView(R.id.ll_zhiliangyuanFirst_endDate)
    LinearLayout llEndDate;
    @BindView(R.id.tv_zhiliangyuanFirst_signDate)
    TextView tvSignDate;
    @BindView(R.id.tv_zhiliangyuanFirst_endDate)
    TextView tvEndDate;
    private DBUtil dbUtil;
    String[] strNationBelong;
    String[] strEducationBelong;
    private String oneNationBelong;
    private String oneEducationBelong;

    /**
     * Province names from the unitBelong array, loaded in initData; the picked index also gives
     * `prvid`.
     */
    String[] strBelong;
    private String oneBelong;
    @BindView(R.id.tv_zhiliangyuanFirst_princeBelong)
    TextView tvPrince;
    @BindView(R.id.tv_zhiliangyuanFirst_unit)
    TextView tvUnit;
    private String oneUnit;
    /**
     * Set in setPrinceChoice as the chosen position plus 5, so the first province gives 5.
     */
    private int prvid;
    /**
     * Stays null until a unit-list response fills it; `setLoadUnit` refuses to open the picker
     * while it is null.
     */
    private String[] arrayUnit;
    List<UnitNameFromPrinceBean.DataBean> datas;
    @BindView(R.id.btn_fistSub_general)
    TextView tvFirstSubHint;
    @BindView(R.id.ll_zhiliangyuanFirst_fistSubRange)
    LinearLayout llFirstSubRange;

    /**
     * Set once in initData from the current calendar; month is zero-based as Calendar returns it,
     * which is what DatePickerDialog expects.
     */
    private int year;// 当前年份
    private int month;
    private int day;
    private Calendar cal;
    /**
     * Created by JudgeFirstSubHint and fed by the CHECK_IREG response in judgeIsNotFirstApply.
     */
    private Handler handler;
    /**
     * Both handlers compare msg.what, which is the server's "code", against these two values; any
     * other code does nothing.
     */
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;
    /**
     * Rebuilt on each submit tap and fed by the CHECK_SAVEIREG response.
     */
    private Handler handler1;
    /**
     * Server "msg" from CHECK_IREG; it is written before the message is sent, so the FAILURECODE
     * branch reads the current reply.
     */
    private String strMsg;
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.iv_leftBack)
    ImageView leftIV;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_first_sub;
    }

    @Override
    public void initView() {
        textView.setText("首次报送");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        strNationBelong = getResources().getStringArray(R.array.nationBelong);
        strEducationBelong = getResources().getStringArray(R.array.EducationBelong);
        datas = new ArrayList<>();
        // `dbUtil` must already exist here (it is created in initData), or query() fails. The ID
        // in the first local row wins over the preference; when neither is present (RID 0), no
        // request is sent.
        if (dbUtil.query().size() != 0) {
            BasicInfoService(dbUtil.query().get(0).getID());
        } else if (SharedPreferencesHelper.getPrefInt(this, "RID", 0) != 0) {
            BasicInfoService(String.valueOf(SharedPreferencesHelper.getPrefInt(this, "RID", 0)));
        }
        if (dbUtil.query().size() != 0) {
            // The check request is sent before JudgeFirstSubHint assigns `handler`; the callback
            // reads the field only when the reply arrives.
            judgeIsNotFirstApply(dbUtil.query().get(0).getID());
            JudgeFirstSubHint();
        } else if (SharedPreferencesHelper.getPrefInt(this, "RID", 0) != 0) {
            judgeIsNotFirstApply(String.valueOf(SharedPreferencesHelper.getPrefInt(this, "RID", 0)));
            JudgeFirstSubHint();
        }
    }

    @Override
    public void setOnListener() {
        llNation.setOnClickListener(this);
        llEducation.setOnClickListener(this);
        llPrince.setOnClickListener(this);
        llUnit.setOnClickListener(this);
        llSignDate.setOnClickListener(this);
        llEndDate.setOnClickListener(this);
        btnFirstSub.setOnClickListener(this);
    }

    private void getDate() {
        // Captured only once, so the picker's default date is the date from when the screen was
        // set up.
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
        getDate();
        dbUtil = new DBUtil(this);
    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {
    }

    @OnClick(R.id.iv_leftBack)
    public void jumpToBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhiliangyuanFirst_nation:
                setNationChoice();
                break;
            case R.id.ll_zhiliangyuanFirst_education:
                setEducationChoice();
                break;
            case R.id.ll_zhiliangyuanFirst_prince:
                setPrinceChoice();
                break;
            case R.id.ll_zhiliangyuanFirst_unit:
                setLoadUnit();
                break;
            case R.id.ll_zhiliangyuanFirst_signDate:
                flag = 1;
                // The field is overwritten on each tap, but the listener keeps the value passed as
                // a parameter, so an open dialog still writes to the right field.
                SetMyDatePicker(flag);
                break;
            case R.id.ll_zhiliangyuanFirst_endDate:
                flag = 2;
                SetMyDatePicker(flag);
                break;
            case R.id.btn_zhiliangyuanFirst_sub:
                // The request goes out before `handler1` is created; the callback uses whatever
                // handler the field holds when the response arrives. Each tap sends a new request.
                zhiliangyuanFirstSubInfo();
                firstSubInfoHandler();
                break;
        }
    }

    private void firstSubInfoHandler() {
        // The no-argument Handler binds to the looper of the calling thread, which is the UI
        // thread here because onClick calls it; code 1 shows a toast and closes the screen.
        handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESSCODE:
                        ToastUtils.makeToast("信息提交成功");
                        finish();
                        break;
                    case FAILURECODE:
                        ToastUtils.makeToast("信息提交失败，请重试");
                        break;
                }
            }
        };
    }

    /**
     * 自定义日期选择器
     *
     * @param flag 1 为签订日期，2 为截止日期
     */
    private void SetMyDatePicker(int flag) {
        // month1 is zero-based, hence the +1, and nothing is zero-padded: picking the 7th of March
        // gives "…-3-7". A flag other than 1 or 2 writes nothing.
        DatePickerDialog.OnDateSetListener listener = (view, year1, month1, dayOfMonth) -> {
            if (flag == 1) {
                tvSignDate.setText(year1 + "-" + (month1 + 1) + "-" + dayOfMonth);
            }
            if (flag == 2) {
                tvEndDate.setText(year1 + "-" + (month1 + 1) + "-" + dayOfMonth);
            }
        };
        // Theme 0 uses the default dialog theme; the starting selection is the date captured in
        // initData.
        DatePickerDialog dialog = new DatePickerDialog(this, 0, listener, year, month, day);
        dialog.show();
    }

    /**
     * 选择单位
     */
    private void setLoadUnit() {
        //加载前确定省份
        String princeName = tvPrince.getText().toString();
        // The list is available only when the unit request has filled `arrayUnit` and the province
        // text is neither empty nor the placeholder "必填项".
        if (arrayUnit != null && !TextUtils.isEmpty(princeName) && !princeName.equals("必填项")) {
            BottomAnimDialog dialog = new BottomAnimDialog(ZhiliangyuanFirstSubActivity.this, arrayUnit);
            dialog.setClickListener(position -> {
                // The loop leaves `oneUnit` equal to arrayUnit[position]; a position outside the
                // array keeps the previous value.
                for (int i = 0; i < arrayUnit.length; i++) {
                    if (i == position) {
                        oneUnit = arrayUnit[position];
                    }
                }
                tvUnit.setText(oneUnit.toString());
                dialog.dismiss();
            });
            dialog.show();
        } else {
            ToastUtils.makeToast("请先选择省份");
        }
    }

    /**
     * 根据省份名称获取单位名称列表
     */
    private void setUnitNameFromPrince() {
        String princeName = tvPrince.getText().toString();
        if (!TextUtils.isEmpty(princeName) && !princeName.equals("必填项")) {
            // Clearing first means a unit picked for an earlier province cannot remain, and the
            // picker stays blocked until this province's list arrives.
            arrayUnit = null;
            tvUnit.setText("");
            NetworkUtils.getInstance().post("http://credit.example/APIIXH/APP/GetUNITByPNAME", new CustomCallBack() {
                @Override
                public void onSuccess(Call call, String json) throws JSONException {
                    UnitNameFromPrinceBean bean = new Gson().fromJson(json, UnitNameFromPrinceBean.class);
                    datas = bean.getData();
                    // An empty list leaves `arrayUnit` null, so picking a unit keeps showing the
                    // province toast. An entry with a null NAME leaves a null slot, and the other
                    // names are trimmed.
                    if (datas.size() != 0) {
                        arrayUnit = new String[datas.size()];
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getNAME() != null) {
                                arrayUnit[i] = datas.get(i).getNAME().trim();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, IOException e) {
                }
            }, "PNAME", princeName);
        } else {
            ToastUtils.makeToast("请先选择省份");
        }
    }

    private void setPrinceChoice() {
        // Options come from `strBelong`, loaded in initData.
        BottomAnimDialog dialog = new BottomAnimDialog(ZhiliangyuanFirstSubActivity.this, strBelong);
        dialog.setClickListener(position -> {
            for (int i = 0; i < strBelong.length; i++) {
                if (i == position) {
                    oneBelong = strBelong[position];
                    // Position 2, for example, gives prvid 7.
                    prvid = i + 5;
                }
            }
            tvPrince.setText(oneBelong.toString());
            // Called after the province text is set, because setUnitNameFromPrince reads the
            // province from tvPrince.
            setUnitNameFromPrince();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 质量员首次报送信息提交
     */
    private void zhiliangyuanFirstSubInfo() {
        String autoId = "";
        String userphone = "";
        // The ID and phone come from the first local row. Otherwise the code uses the RID
        // preference (sent as "0" if unset) and the stored login phone, which defaults to empty.
        if (dbUtil.query().size() != 0) {
            autoId = dbUtil.query().get(0).getID();
            userphone = dbUtil.query().get(0).getUSERPHONE();
        } else {
            // No local link row: the record found on the server (RID), as loaded in initView.
            autoId = String.valueOf(SharedPreferencesHelper.getPrefInt(this, "RID", 0));
            userphone = SharedPreferencesHelper.getPrefString(this, "LOGINUSERPHONE", "");
        }
        String unitName = tvUnit.getText().toString();
        String signDate = tvSignDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        // The values go in this fixed positional order; the unit and dates are sent exactly as
        // they appear on screen, so they may be empty.
        NetworkUtils.getInstance().postValue("http://credit.example/APIIXH/APP/CHECK_SAVEIREG", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                LogUtils.logE("TAG", "subInfo" + json.toString());
                JSONObject object = new JSONObject(json);
                // getInt throws JSONException if "code" is absent, in which case no message
                // reaches `handler1`.
                int code = object.getInt("code");
                Message message = new Message();
                message.what = code;
                handler1.sendMessage(message);
            }

            @Override
            public void onError(Call call, IOException e) {
            }
        }, autoId, "1", unitName, userphone, "1", "", signDate, endDate);
    }

    private void setNationChoice() {
        // Picking an entry writes it to tvNation; an out-of-range position reuses the last choice.
        BottomAnimDialog dialog = new BottomAnimDialog(ZhiliangyuanFirstSubActivity.this, strNationBelong);
        dialog.setClickListener(position -> {
            for (int i = 0; i < strNationBelong.length; i++) {
                if (i == position) {
                    oneNationBelong = strNationBelong[position];
                }
            }
            tvNation.setText(oneNationBelong.toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    private void setEducationChoice() {
        // Works like setNationChoice but uses the education list and tvEducation.
        BottomAnimDialog dialog = new BottomAnimDialog(ZhiliangyuanFirstSubActivity.this, strEducationBelong);
        dialog.setClickListener(position -> {
            for (int i = 0; i < strEducationBelong.length; i++) {
                if (i == position) {
                    oneEducationBelong = strEducationBelong[position];
                }
            }
            tvEducation.setText(oneEducationBelong.toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 质量员基本信息查询--必传参数：RID
     */

    private void BasicInfoService(String RID) {
        // Posts the record ID and, on code 1, fills the name, ID number and certificate number;
        // the other fields are parsed but not shown.
        NetworkUtils.getInstance().post("http://credit.example/APIIXH/APP/GetENGINFO", new CustomCallBack() {

            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                //自己解析，Json字符串，创建jsonObject获取key的方式，获取value。
                JSONObject jsonObject1 = new JSONObject(json);
                int code = jsonObject1.getInt("code");
                // Every key is read with getString or getInt, which throw JSONException when the
                // key is absent, so one missing field stops the method before any text is set.
                if (code == 1) {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                    String NAME = jsonObject2.getString("NAME");
                    String BIRTH = jsonObject2.getString("BIRTH");
                    String IDENTITYID = jsonObject2.getString("IDENTITYID");
                    String UNCHNM = jsonObject2.getString("UNCHNM");
                    String PNAME = jsonObject2.getString("PNAME");
                    String certificateID = jsonObject2.getString("certificateID");
                    String SEX = jsonObject2.getString("SEX");
                    String FOLK = jsonObject2.getString("FOLK");
                    String PHONE = jsonObject2.getString("PHONE");
                    String SPECTY = jsonObject2.getString("SPECTY");
                    String EDU = jsonObject2.getString("EDU");
                    int NX = jsonObject2.getInt("NX");
                    String ADDRESS = jsonObject2.getString("ADDRESS");
                    String VTIME = jsonObject2.getString("VTIME");
                    String REGID = jsonObject2.getString("REGID");
                    String SCHOOL = jsonObject2.getString("SCHOOL");
                    String SOCIALID = jsonObject2.getString("SOCIALID");
                    if (NAME != null) {
                        tvName.setText(NAME.toString());
                    }
                    if (IDENTITYID != null) {
                        tvIdNum.setText(IDENTITYID.toString());
                    }
                    if (certificateID != null) {
                        tvZSNumber.setText(certificateID.toString());
                    }
                }
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        }, "ID", RID);
    }

    /**
     * 首次报送可编辑
     */
    private void JudgeFirstSubHint() {
        // Replaces `handler`; judgeIsNotFirstApply's reply ends up here, where code 1 shows the
        // form and hides the hint.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESSCODE://可首次报送
                        tvFirstSubHint.setVisibility(View.GONE);
                        llFirstSubRange.setVisibility(View.VISIBLE);
                        break;
                    case FAILURECODE:
                        // On code 0 the server message replaces the hint text when it is
                        // non-empty, the form is hidden, and the submit button is disabled and
                        // labeled as already submitted.
                        tvFirstSubHint.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(strMsg)) {
                            tvFirstSubHint.setText(strMsg.toString());
                        }
                        llFirstSubRange.setVisibility(View.GONE);
                        btnFirstSub.setClickable(false);
                        btnFirstSub.setText("已提交");
                        btnFirstSub.setPressed(true);
                        break;
                }
            }
        };
    }

    private void judgeIsNotFirstApply(String autoid) {
        // Asks the server whether this record may still make its first report; the reply's code
        // and msg drive `handler`.
        NetworkUtils.getInstance().post("http://credit.example/APIIXH/APP/CHECK_IREG", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.getInt("code");
                // getString throws if "msg" is missing, so no message is sent and the layout stays
                // as first drawn.
                strMsg = jsonObject.getString("msg");
                Message message = new Message();
                message.what = code;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, IOException e) {
            }
        }, "ID", autoid);
    }

}
