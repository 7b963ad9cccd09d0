/*
 * Runs the personal-centre screen: it shows the stored phone number or a not-logged-in label and
 * routes taps on its rows and icons to other screens. onResume reloads the login values from
 * SharedPreferences on every resume, and onClick reads those same fields, so its login check
 * follows the latest stored state. The QR icon first passes a camera-permission check, then
 * launches the scanner with request code 101. onActivityResult opens a result screen only for the
 * expected scan text. initFindViewById must run before initView, which registers this fragment as
 * the listener on the views it found.
 */
package com.soltaro.peixun.peixun.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.zxing.activity.CaptureActivity;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.activity.AboutAPPActivity;
import com.soltaro.peixun.peixun.activity.FeedbackActivity;
import com.soltaro.peixun.peixun.activity.LoginActivity;
import com.soltaro.peixun.peixun.activity.MessageActivity;
import com.soltaro.peixun.peixun.activity.MyGradeActivity;
import com.soltaro.peixun.peixun.activity.OrderFormActivity;
import com.soltaro.peixun.peixun.activity.PersonalDataActivity;
import com.soltaro.peixun.peixun.activity.QrCodeResultActivity;
import com.soltaro.peixun.peixun.activity.ShoppingActivity;
import com.soltaro.peixun.peixun.activity.me.SettingActivity;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.utils.LogUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.widget.CircleImageView;

public class MeFragment extends LazyLoadFragment implements View.OnClickListener {
    /**
     * Login values copied from SharedPreferences in onResume. -1 and null are the defaults for
     * absent values, and both onResume and onClick test against them.
     */
    private String LOGINUSERPHONE;
    private int LOGINCODE, USERID;
    LinearLayout llShopping;
    LinearLayout llSetting;
    CircleImageView circleImageView;
    LinearLayout llMeOrder;
    LinearLayout llService;
    LinearLayout llAboutSoft;
    ImageView ivMessage;
    ImageView ivQRCode;
    LinearLayout llGRade;
    LinearLayout llFeedback;
    LinearLayout llPersonalData;
    TextView tvmyphone;
    @Override
    protected void initData() throws NullPointerException {

    }

    /**
     * @return 返回页面布局
     */
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_me_top;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are read here rather than once at creation, so returning from another screen, such
        // as after logging in, shows the new state without rebuilding the view.
        LOGINCODE = SharedPreferencesHelper.getPrefInt(getActivity(), "LOGINCODE", -1);
        LOGINUSERPHONE = SharedPreferencesHelper.getPrefString(getActivity(), "LOGINUSERPHONE", null);
        USERID = SharedPreferencesHelper.getPrefInt(getActivity(), "USERID", -1);
        // All three values must be present to count as logged in. If the phone is stored but
        // USERID is still -1, the label falls back to the no-login text.
        if (LOGINCODE != -1 && LOGINUSERPHONE != null && USERID != -1) {
            tvmyphone.setText(LOGINUSERPHONE);
        } else {
            tvmyphone.setText(R.string.no_login_state);
        }
    }

    @Override
    protected void initView(View view) {
        // This one fragment listens for every clickable view, and onClick tells the views apart by
        // their ids.
        setOnClickListener();
    }

    @Override
    protected void initFindViewById(View view) {
        llSetting = view.findViewById(R.id.ll_me_setting);
        circleImageView = view.findViewById(R.id.iv_mefragment_header);
        llMeOrder = view.findViewById(R.id.ll_me_order);
        llService = view.findViewById(R.id.ll_me_contactService);
        llAboutSoft = view.findViewById(R.id.ll_me_about);
        ivQRCode = view.findViewById(R.id.iv_qrCode);
        ivMessage = view.findViewById(R.id.iv_mefragment_message);
        llGRade = view.findViewById(R.id.ll_me_grade);
        llFeedback = view.findViewById(R.id.ll_me_feedback);
        llPersonalData = view.findViewById(R.id.ll_mefragment_personalData);
        tvmyphone = view.findViewById(R.id.mefragment_username);
        llShopping = view.findViewById(R.id.ll_me_shopping);
    }

    private void setOnClickListener() {
        llSetting.setOnClickListener(this);
        circleImageView.setOnClickListener(this);
        llMeOrder.setOnClickListener(this);
        llService.setOnClickListener(this);
        llAboutSoft.setOnClickListener(this);
        ivQRCode.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        llGRade.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llPersonalData.setOnClickListener(this);
        tvmyphone.setOnClickListener(this);
        llShopping.setOnClickListener(this);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void setPresenter(Object presenter) {
        Log.e("1", "1");
    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void noFetchData() {

    }

    @Override
    public void onClick(View v) {
        // Each case matches an id registered in setOnClickListener; any other id falls through
        // without action.
        switch (v.getId()) {
            case R.id.ll_me_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.mefragment_username:
            case R.id.iv_mefragment_header:
                //跳转到登录界面
                if (LOGINUSERPHONE == null || USERID == -1) {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_me_order:
                //跳转到订单界面
                openActivity(OrderFormActivity.class);
                break;
            case R.id.ll_me_contactService:
                //拨打客服电话
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "000-00000000")));
                break;
            case R.id.ll_me_about:
                //跳转到关于app界面
                openActivity(AboutAPPActivity.class);
                break;
            case R.id.iv_qrCode:
                //打开二维码扫描界面
                MyPermission();
                break;
            case R.id.iv_mefragment_message:
                //跳转到消息界面
                openActivity(MessageActivity.class);
                break;
            case R.id.ll_me_grade:
                //跳转到成绩界面
                openActivity(MyGradeActivity.class);
                break;
            case R.id.ll_me_feedback:
                //跳转到意见反馈界面
                openActivity(FeedbackActivity.class);
                break;
            case R.id.ll_mefragment_personalData:
                //跳转到个人界面
                openActivity(PersonalDataActivity.class);
                break;
            case R.id.ll_me_shopping:
                //跳转到购物界面
                openActivity(ShoppingActivity.class);
                break;
        }
    }
    /**
     * 检验权限,进入二维码扫描界面
     */
    private void MyPermission() {
        int hasReadContactsPermission;
        // Runtime permission checks exist only from API 23. Below that, the camera permission is
        // granted at install, so the scanner starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            //权限判断
            hasReadContactsPermission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
            if (hasReadContactsPermission != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous, so the scanner is not started here. It starts from
                // onRequestPermissionsResult if the user grants access, and the toast appears
                // while the dialog is pending.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                ToastUtils.makeToast("请到设置去开启应用照相权限");
            } else {
                scanQrCode();
            }
        } else {
            scanQrCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only CAMERA is requested, so grantResults[0] holds its outcome. A denied request, or a
        // cancelled one that returns an empty array, leaves the scanner closed.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanQrCode();
        }
    }

    private void scanQrCode() {
        // The scanner returns its text under "qr_scan_result", read in onActivityResult (101).
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 101);
    }

    //有启动二维码返回值就启动新的界面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the code passed in scanQrCode, and other results are ignored after the super
        // call. The data check skips results that came back without an Intent.
        if (requestCode == 101) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("qr_scan_result");
                LogUtils.logE("TAG+QRCode", result);
                // Only the exact text "1" opens QrCodeResultActivity, which receives the whole
                // extras bundle including qr_scan_result; any other text shows the failure toast.
                if (result.equals("1")) {
                    //启动新界面
                    openActivity(QrCodeResultActivity.class, bundle);
                } else {
                    ToastUtils.makeToast("扫码失败，请检查是否为正确二维码", false);
                }
            }
        }
    }
}
