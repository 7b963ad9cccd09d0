/*
 * Shows a services page of tiles that open office, standard and credit screens, with some tiles
 * gated on a login flag read from shared preferences. setOnclickListener makes the fragment the
 * single click handler for every registered tile. onClick dispatches by view id and reads the flag
 * again on each tap. Each time the fragment resumes, onResume reads the same flag to switch the
 * tile icons between two drawable sets. The event and visibility hooks are empty, and
 * initImmersionBar gives the status bar the title colour with light text.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.LoginActivity;
import com.soltaro.a.watercreditplatform.activity.office.ExpenseActivity;
import com.soltaro.a.watercreditplatform.activity.office.GoodsUsedActivity;
import com.soltaro.a.watercreditplatform.activity.office.LogActivity;
import com.soltaro.a.watercreditplatform.activity.office.OnBusinessActivity;
import com.soltaro.a.watercreditplatform.activity.office.VacationActivity;
import com.soltaro.a.watercreditplatform.activity.waterstandard.WaterStandardActivity;
import com.soltaro.a.watercreditplatform.activity.zhiliangyuan.ZhiliangyuanDeclareActivity;
import com.soltaro.a.watercreditplatform.base.LazyLoadingAFragment;
import com.soltaro.a.watercreditplatform.creditPlatform.CreditPlatformActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.peixun.peixun.activity.TopHomeActivity;

public class ManageFragment extends LazyLoadingAFragment implements View.OnClickListener {


    /**
     * Icon inside the llzjtj tile; only its background changes, in onResume.
     */
    @BindView(R.id.iv_zjtj)
    ImageView iv_zjtj;



    @BindView(R.id.ll_business_zaojia)
    LinearLayout llZAOJIA;
    @BindView(R.id.ll_business_jianli)
    LinearLayout llJIANLI;
    @BindView(R.id.ll_business_zizhi)
    LinearLayout llZHIYEZIZHI;
    @BindView(R.id.ll_business_zhiliangyuan)
    LinearLayout llZHIJIANYUAN;
    @BindView(R.id.ll_business_waterStandard)
    LinearLayout llWaterStandard;


    @BindView(R.id.ll_manage_sign)
    LinearLayout llSignIn;

    @BindView(R.id.ll_manage_onBusiness)
    LinearLayout llOnBusiness;
    @BindView(R.id.ll_manage_leave)
    LinearLayout llVacation;
    @BindView(R.id.ll_manage_cost)
    LinearLayout llExpense;

    @BindView(R.id.ll_manage_log)
    LinearLayout llLog;
    @BindView(R.id.ll_manage_goodsUsed)
    LinearLayout llGoodsUsed;


    /**
     * Tile icons whose backgrounds onResume swaps according to the login state.
     */
    @BindView(R.id.iv_item01_zhiyezizhi)
    ImageView ivZYZZ;
    @BindView(R.id.iv_item01_jianligongchengshi)
    ImageView ivJLGCS;
    @BindView(R.id.iv_item01_zhiliangyuan)
    ImageView ivJCY;
    @BindView(R.id.iv_item01_zaojia)
    ImageView ivZJFGCS;
    /**
     * Unlike the other icons, this one is also a click target and is handled in onClick.
     */
    @BindView(R.id.ivxypt)
    ImageView ivxypt;
    /**
     * The tile around iv_zjtj, whose tap is gated on login in onClick.
     */
    @BindView(R.id.llzjtj)
    LinearLayout llzjtj;


    @BindView(R.id.tv_title)
    TextView tvTitle;



    @Override
    protected int getLayRes() {
        return R.layout.fragment_manage;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        tvTitle.setText("服务");

        setOnclickListener();
    }

    private void setOnclickListener() {
        // A tile registered here needs a matching case in onClick to do anything, because an
        // unmatched id falls to default and is ignored.
        llSignIn.setOnClickListener(this);

        llJIANLI.setOnClickListener(this);
        llZAOJIA.setOnClickListener(this);
        llZHIJIANYUAN.setOnClickListener(this);
        llZHIYEZIZHI.setOnClickListener(this);
        llWaterStandard.setOnClickListener(this);

        llOnBusiness.setOnClickListener(this);
        llVacation.setOnClickListener(this);
        llExpense.setOnClickListener(this);
        llLog.setOnClickListener(this);
        llGoodsUsed.setOnClickListener(this);
        ivxypt.setOnClickListener(this);
        llzjtj.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // A LOGINCODE value of 1 counts as logged in. Any other value counts as logged out,
        // including the default 0 used when the key is absent.
        int loginFlag = SharedPreferencesHelper.getPrefInt(getActivity(), "LOGINCODE", 0);
        switch (view.getId()) {
            case R.id.ll_manage_sign:
                ToastUtils.makeToast("尚未开通权限");
                break;
            // Gated tiles: when the user is logged out they show a toast and open LoginActivity
            // instead of the target screen.
            case R.id.ivxypt:
                if(loginFlag==1) {
                    openActivity(CreditPlatformActivity.class);
                } else {
                    ToastUtils.makeToast("未登录，请先登录");
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.llzjtj:
                if(loginFlag==1) {
                    openActivity(TopHomeActivity.class);

                } else {
                    ToastUtils.makeToast("未登录，请先登录");
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_business_zhiliangyuan:
                if(loginFlag==1) {
                    openActivity(ZhiliangyuanDeclareActivity.class);
                } else {
                    ToastUtils.makeToast("未登录，请先登录");
                    openActivity(LoginActivity.class);
                }
                break;
            // These business tiles only show a toast and open no screen, whatever the login state.
            case R.id.ll_business_jianli:
                ToastUtils.makeToast("尚未开通权限");
                break;
            case R.id.ll_business_zizhi:
                ToastUtils.makeToast("尚未开通权限");
                break;
            case R.id.ll_business_zaojia:
                ToastUtils.makeToast("尚未开通权限");
                break;
            // From here down, each tile opens its screen without any login check.
            case R.id.ll_business_waterStandard:
                openActivity(WaterStandardActivity.class);
                break;
            case R.id.ll_manage_onBusiness:
                openActivity(OnBusinessActivity.class);
                break;
            case R.id.ll_manage_leave:
                openActivity(VacationActivity.class);
                break;
            case R.id.ll_manage_cost:
                openActivity(ExpenseActivity.class);
                break;
            case R.id.ll_manage_log:
                openActivity(LogActivity.class);
                break;
            case R.id.ll_manage_goodsUsed:
                openActivity(GoodsUsedActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read again on every resume, so the icons reflect a login or logout done on
        // another screen.
        int loginFlag = SharedPreferencesHelper.getPrefInt(getActivity(), "LOGINCODE", 0);
        // Being logged in selects the first drawable for each icon and any other flag selects the
        // gray one. Both branches set the same six views, so no icon keeps a stale state.
        if (loginFlag == 1) {
            ivZJFGCS.setBackgroundResource(R.drawable.ic_manage_eng_zaojian);
            ivJLGCS.setBackgroundResource(R.drawable.ic_manage_eng_jianli);
            ivJCY.setBackgroundResource(R.drawable.ic_manage_zhiliangyuan);
            ivZYZZ.setBackgroundResource(R.drawable.ic_manage_zhiyezige);
            ivxypt.setBackgroundResource(R.drawable.icon_xypt);
            iv_zjtj.setBackgroundResource(R.drawable.ic_manage_zjtj_l);
        } else {
            ivZYZZ.setBackgroundResource(R.drawable.ic_manage_zhiyezige_gray);
            ivJLGCS.setBackgroundResource(R.drawable.ic_manage_eng_jianli_gray);
            ivJCY.setBackgroundResource(R.drawable.ic_manage_zhiliangyuan_gray);
            ivZJFGCS.setBackgroundResource(R.drawable.ic_manage_eng_zaojian_gray);
            ivxypt.setBackgroundResource(R.drawable.icon_xypt_gray);
            iv_zjtj.setBackgroundResource(R.drawable.ic_manage_zjtj_a);
        }
    }

    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 1.0f) //状态栏浅色字体
                .statusBarColorTransformEnable(false) // 是否允许修改状态栏颜色
                .statusBarColor(R.color.title_theme)
                .fitsSystemWindows(true)
                .init();
    }
}
