/*
 * Shows and edits one person's basic profile. Each time the fragment resumes, it fetches the
 * record from a web service and fills the views. The user id comes from the first row of the local
 * database, or else from the "RID" preference. Gender, nation, education, profession and birth
 * date are set through dialogs that write straight into their text views. Submitting reads the
 * views back, checks the phone length and posts the fields. A Handler created just after the post
 * turns the server's code into a toast and closes the activity on success.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.bean.UserInfoBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;
import com.soltaro.a.watercreditplatform.view.LoadBaseDialog;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, so a single onClick switch on view id routes the five
 * picker rows and the submit button.
 */
public class ZhiliangyuanBasicInfoFragment extends LazyLoadingFragment implements View.OnClickListener {

    @BindView(R.id.ll_zhiliangyuanbasic_time)
    LinearLayout llBirthDate;
    @BindView(R.id.ll_zhiliangyuanbasic_gender)
    LinearLayout llGender;
    @BindView(R.id.ll_zhiliangyuanbasic_nation)
    LinearLayout llNation;
    @BindView(R.id.ll_zhiliangyuanbasic_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_zhiliangyuanbasic_profession)
    LinearLayout llProfession;
    @BindView(R.id.tv_zhiliangyuan_dateTime)
    TextView tvDate;
    @BindView(R.id.tv_zhiliangyuanbasic_gender)
    TextView tvGender;
    @BindView(R.id.tv_zhiliangyuanbasic_nation)
    TextView tvNation;
    @BindView(R.id.tv_zhiliangyuanbasic_education)
    TextView tvEducation;
    @BindView(R.id.tv_zhiliangyuanbasic_profession)
    TextView tvProfession;
    @BindView(R.id.tv_zhiliangyuanbasic_idNumber)
    TextView tvIdNum;
    @BindView(R.id.tv_zhiliangyuanbasic_name)
    TextView tvName;
    @BindView(R.id.tv_zhiliangyuanbasic_ZSNumber)
    TextView tvZSNumber;
    @BindView(R.id.tv_zhiliangyuanbasic_prince)
    TextView tvPrince;
    @BindView(R.id.tv_zhiliangyuanbasic_ZYUnit)
    TextView tvZHIYEUnit;
    @BindView(R.id.btn_basicInfo_sub)
    Button btnInfoSub;

    @BindView(R.id.et_zhiliangyuanBasic_phone)
    EditText etPhone;
    @BindView(R.id.et_zhiliangyuanBasic_address)
    EditText etAddress;
    @BindView(R.id.et_zhiliangyuanBasic_year)
    EditText etNX;
    @BindView(R.id.et_zhiliangyuanBasic_social)
    EditText etSocialId;
    @BindView(R.id.tv_zhiliangyuanbasic_school)
    EditText tvSchool;

    /**
     * Holds the last gender picked in the gender dialog, and only that dialog writes it.
     */
    private String oneBelong;
    // 民族
    private String oneNationBelong;
    /**
     * Loaded in init from a resource array; positions reported by BottomAnimDialog index into it
     * directly.
     */
    String[] strNationBelong;
    // 学历
    private String oneEducationBelong;
    String[] strEducationBelong;
    /**
     * Set once by getDate during init, so the date picker always opens on the day the fragment was
     * set up, not on the birth date shown. The month is zero-based, as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    /**
     * Order matters: the index passed to the gender dialog's listener selects from this array.
     */
    private String[] strGender = new String[]{"男", "女"};
    /**
     * Order matters: DialogMuitlClickListener uses the dialog's item index to pick the name
     * appended to tvProfession.
     */
    private String[] strProfession = new String[]{"岩土工程", "混凝土工程", "金属结果", "机械电气", "量测"};
    String datas = "";

    /**
     * Shown on submit; the short-phone exit, the success branch and the failure branch each
     * dismiss it.
     */
    private LoadBaseDialog loadBaseDialog;

    /**
     * Read by onResume and saveChangeInfo to find the user id, so it must exist before either
     * runs.
     */
    private DBUtil dbUtil;
    @Override
    protected int getLayRes() {
        return R.layout.fragment_zhiliangyuan_basic_info;
    }

    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One instance is kept so that the show in onClick and the dismiss calls in saveChangeInfo
        // and the handler act on the same dialog.
        loadBaseDialog = new LoadBaseDialog(getActivity());
        // Both arrays must be loaded before the nation or education dialogs open, because those
        // dialogs index into them.
        strNationBelong = getResources().getStringArray(R.array.nationBelong);
        strEducationBelong = getResources().getStringArray(R.array.EducationBelong);
        // 初始化数据库
        dbUtil = new DBUtil(getActivity());
        getDate();
        setOnClickListener();
    }

    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
    }

    private void setOnClickListener(){
        llBirthDate.setOnClickListener(this);
        llGender.setOnClickListener(this);
        llNation.setOnClickListener(this);
        llEducation.setOnClickListener(this);
        llProfession.setOnClickListener(this);
        btnInfoSub.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载信息
        if (dbUtil.query().size() != 0){
            String userId = ((UserInfoBean) dbUtil.query().get(0)).getID();
            BasicInfoService(userId);
        }else if (SharedPreferencesHelper.getPrefInt(getActivity(), "RID", 0) != 0){
            String userId = String.valueOf(SharedPreferencesHelper.getPrefInt(getActivity(), "RID", 0));
            BasicInfoService(userId);
        }

    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()){
            case R.id.ll_zhiliangyuanbasic_time:
                SetMyDatePicker();
                break;
            case R.id.ll_zhiliangyuanbasic_gender:
                ShowChoiseGender();
                break;
            case R.id.ll_zhiliangyuanbasic_nation:
                setNationChoice();
                break;
            case R.id.ll_zhiliangyuanbasic_education:
                setEducationChoice();
                break;
            case R.id.ll_zhiliangyuanbasic_profession:
                showChoiceDialog();
                break;
            case R.id.btn_basicInfo_sub:
                // The dialog is shown before saving so the early return in saveChangeInfo can
                // dismiss it. notifyState runs after the request is sent; the callbacks read the
                // handler field only when they fire.
                loadBaseDialog.show();
                saveChangeInfo();
                notifyState();
                break;
        }
    }
    private void saveChangeInfo(){
        // Same record as the one loaded in onResume: the local link row, else the stored RID.
        String userId = dbUtil.query().size() != 0 ? ((UserInfoBean) dbUtil.query().get(0)).getID()
                : String.valueOf(SharedPreferencesHelper.getPrefInt(getActivity(), "RID", 0));
        // All values are taken from the displayed text, so gender, nation and birth are whatever
        // the pickers or the loaded record last wrote.
        String sex = tvGender.getText().toString();
        String folk = tvNation.getText().toString();
        String birth = tvDate.getText().toString();
        String phone = etPhone.getText().toString();
        String nx = etNX.getText().toString();
        String address = etAddress.getText().toString();
        String school = tvSchool.getText().toString();
        String socialId = etSocialId.getText().toString();
        // Only the length is checked: exactly 11 characters passes. An empty string or 10 digits
        // is rejected, and the characters themselves are not checked.
        if (phone.length() != 11){
            ToastUtils.makeToast("手机号必须为11位");
            loadBaseDialog.dismiss();
            return;
        }
        // The nine values follow the callback as positional arguments, in this order.
        NetworkUtils.getInstance().postValue("http://service.example/APIIXH/APP/SAVECHKINFO", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                // getInt throws JSONException when "code" is missing, and onSuccess declares that
                // exception instead of catching it.
                int resultCode = jsonObject.getInt("code");
                Message msg = new Message();
                // The server's code is passed through unchanged as msg.what, so 1 counts as
                // success and any other value, for example 2, takes the failure branch.
                msg.what = resultCode;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Call call, IOException e) {
                Message msg = new Message();
                // A transport failure is reported as 0, which the handler treats like any
                // non-success code.
                msg.what = FAILURECODE;
                handler.sendMessage(msg);
            }
        },userId,sex,folk,birth,phone,nx,address,school,socialId);

    }
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;
    private Handler handler;
    /**
     * The no-argument Handler binds to the looper of the calling thread. onClick runs on the UI
     * thread, so handleMessage can touch views and dismiss the dialog there. A new handler
     * replaces the old one on every submit.
     */
    private void notifyState(){
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == SUCCESSCODE){
                    loadBaseDialog.dismiss();
                    ToastUtils.makeToast("保存成功");
                    // On success the whole host activity is closed, not just this fragment.
                    getActivity().finish();
                } else {
                    loadBaseDialog.dismiss();
                    ToastUtils.makeToast("保存失败");
                }
            }
        };
    }
    // 资格证书专业
    private void showChoiceDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("资格证书专业(可多选)"); // dialog的标题
        // The text is cleared before the dialog opens, so the selection is rebuilt from nothing
        // each time. Passing null for the checked items starts every box unchecked.
        tvProfession.setText("");
        builder.setMultiChoiceItems(strProfession,
                null,
                new DialogMuitlClickListener());
        //实现点击事件
        builder.setPositiveButton("确定", new DialogMuitlSureClickListener());
        builder.create().show();
    }

    //学历
    private void setEducationChoice(){
        BottomAnimDialog bottomAnimDialog = new BottomAnimDialog(getActivity(),strEducationBelong);
        bottomAnimDialog.setClickListener(new BottomAnimDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Whenever position is within range, the loop ends having stored
                // strEducationBelong[position].
                for (int i = 0; i < strEducationBelong.length; i++) {
                    if (i == position) {
                        oneEducationBelong = strEducationBelong[position];
                    }
                }
                tvEducation.setText(oneEducationBelong.toString());
                bottomAnimDialog.dismiss();
            }
        });
        bottomAnimDialog.show();
    }
    // 民族
    private void setNationChoice(){
        BottomAnimDialog bottomAnimDialog = new BottomAnimDialog(getActivity(),strNationBelong);
        bottomAnimDialog.setClickListener(new BottomAnimDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same selection as the education dialog: position indexes strNationBelong, and
                // the result goes to tvNation.
                for (int i = 0; i < strNationBelong.length; i++) {
                    if (i == position) {
                        oneNationBelong = strNationBelong[position];
                    }
                }
                tvNation.setText(oneNationBelong.toString());
                bottomAnimDialog.dismiss();
            }
        });
        bottomAnimDialog.show();
    }
    // 性别
    private void ShowChoiseGender(){
        // The Holo light dialog theme is applied to this list dialog only.
        AlertDialog.Builder ChoseCon = new AlertDialog.Builder(getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        ChoseCon.setTitle("性别");
        ChoseCon.setItems(strGender, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                for (int i = 0; i < strGender.length; i++) {
                    if (i == which) {
                        oneBelong = strGender[which];
                    }
                }
                // The choice is shown at once; it is sent only when the user submits.
                tvGender.setText(oneBelong.toString());
            }
        });
        ChoseCon.show();
    }

    // 时间选择器
    private void SetMyDatePicker() {
        DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
                // The month index is zero-based, so 1 is added. No zero padding is applied: month
                // index 8 and day 7 give "<year>-9-7".
                tvDate.setText(arg1 + "-" + (arg2 + 1) + "-" + arg3);
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), 0, myDateListener, year, month, day);
        dialog.show();
    }

    /**
     * 获取个人信息
     */
    private void BasicInfoService(String userId){

        // Sends one pair, "ID" set to userId, as the lookup key.
        NetworkUtils.getInstance().post("http://service.example/APIIXH/APP/GetENGINFO", new CustomCallBack() {

            @Override
            public void onSuccess(Call call, String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data;
                int resultCode = jsonObject.getInt("code");
                // Any code other than 1 is ignored, and the views keep their current text.
                if (resultCode == 1){
                    data = jsonObject.getJSONObject("data");
                    // 姓名
                    String name = data.getString("NAME");
                    // 出生日期
                    String birth = data.getString("BIRTH");
                    // 身份证号
                    String IDCard = data.getString("IDENTITYID");
                    // 单位名称
                    String unitName = data.getString("UNCHNM");
                    // 单位省份
                    String PAREA = data.getString("PNAME");
                    // 资格证书号
                    String certificateID = data.getString("certificateID");
                    // 性别
                    String gender = data.getString("SEX");
                    // 民族
                    String nation = data.getString("FOLK");
                    // 手机
                    String phone = data.getString("PHONE");
                    // 专业
                    String SPECTY = data.getString("SPECTY");
                    // 学历
                    String EDU = data.getString("EDU");
                    // 年限
                    int NX = data.getInt("NX");
                    // 地址
                    String address = data.getString("ADDRESS");
                    // 录入时间
                    String VTIME = data.getString("VTIME");
                    // 区域
                    String REGID = data.getString("REGID");
                    // 学校
                    String school = data.getString("SCHOOL");
                    // 社会保险号
                    String social = data.getString("SOCIALID");
                    if (name != null)
                        tvName.setText(name.toString());
                    if (birth != null)
                        tvDate.setText(birth.toString());
                    if (IDCard != null)
                        tvIdNum.setText(IDCard.toString());
                    if (unitName != null)
                        tvZHIYEUnit.setText(unitName.toString());
                    if (PAREA != null)
                        tvPrince.setText(PAREA.toString());
                    if (certificateID != null)
                        tvZSNumber.setText(certificateID.toString());
                    if (gender != null)
                        tvGender.setText(gender.toString());
                    if (nation != null)
                        tvNation.setText(nation.toString());
                    if (phone != null)
                        etPhone.setText(phone.toString());
                    if (SPECTY != null)
                        tvProfession.setText(SPECTY.toString());
                    if (EDU != null)
                        tvEducation.setText(EDU.toString());
                    if (address != null)
                        etAddress.setText(address.toString());

                    // A year count of 0 leaves etNX untouched instead of writing "0".
                    if (NX != 0)
                        etNX.setText(String.valueOf(NX));
                    if (social != null)
                        etSocialId.setText(social.toString());
                    if (school != null)
                        tvSchool.setText(school.toString());
                }
            }

            @Override
            public void onError(Call call, IOException e) {

            }
        },"ID",userId);

    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
    /**
     * Each check appends the item name plus a space: checking the first item, then the third,
     * gives "岩土工程 金属结果 ". Unchecking changes nothing in the text.
     */
    class DialogMuitlClickListener implements DialogInterface.OnMultiChoiceClickListener{
            @Override
            public void onClick(DialogInterface dialog,int which, boolean isChecked) {
                if (isChecked)
                    tvProfession.setText(tvProfession.getText().toString() + strProfession[which] + " ");
            }

    }
    class DialogMuitlSureClickListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Only closes the dialog, because the multi-choice listener has already written each
            // pick into tvProfession as it happened.
            dialog.dismiss();
        }
    }
}
