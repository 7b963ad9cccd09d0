/*
 * Serves as a menu screen whose sixteen tappable rows each open another screen of the same
 * package. There are two click paths. The back icon's click comes through
 * InstituteManageActivity_ViewBinding to jumpToBack. The rows' clicks come to onClick, because
 * setOnListener registers this activity as their listener. onClick then chooses the screen to open
 * by the id of the tapped view. Both paths rely on the binding having filled every view field
 * first.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

/**
 * Implements View.OnClickListener so that one onClick method can serve every row, telling them
 * apart by view id.
 */
public class InstituteManageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_Title)
    TextView textView;

    @BindView(R.id.ivLIcon)
    ImageView leftIV;//头部点击

    @BindView(R.id.ll_zhiliangyuanInstitue_firstAccept)
    LinearLayout llFirstAccept;//首次入会受理

    @BindView(R.id.ll_zhiliangyuanInstitue_ContinueAccept)
    LinearLayout llContiAccept;//延续入会受理

    @BindView(R.id.ll_zhiliangyuanInstitue_ChangeJoinAccept)
    LinearLayout llChangeAccept;//变更办理受理

    @BindView(R.id.ll_zhiliangyuanInstitue_ChangeOutAccept)
    LinearLayout llCancleAccept;//注销受理

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_ZLYINFOS)
    LinearLayout llZLYInfoS;//协会基本信息

    /**
     * Tapping this row opens InstiInfoUnitActivity through onClick.
     */
    @BindView(R.id.ll_zhiliangyuanInstitueInfo_UNITINFOS)
    LinearLayout llUnitInfos;

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKFIRST)
    LinearLayout llSEARCHEDCHECKFIRST;//已审核首次入会名单统计

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCONTI)
    LinearLayout llEARCHEDCHECKCONTI;//已审核延续入会名单统计

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCHANGE)
    LinearLayout llSEARCHEDCHECKCHANGE;//已审核变更办理名单统计

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCANCEL)
    LinearLayout llSEARCHEDCHECKCANCEL;//已审核注销申请名单统计

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_CANCELZJY)
    LinearLayout llCANCELZJY;//协会注销记录

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_CHECKEXPIRE)
    LinearLayout llCHECKEXPIRE;//章到期预警

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_YEARSNOTPRACTICE)
    LinearLayout llYEARSNOTPRACTICE;//2年未填报章

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_UNITMEMBERS)
    LinearLayout llUNITMEMBERS;//单位会员名册

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_CERTIFAGRANTING)
    LinearLayout llCERTIFAGRANTING;//正在发证章

    @BindView(R.id.ll_zhiliangyuanInstitueInfo_PERSONELMEMBERS)
    LinearLayout llPERSONELMEMBERS;//个人会员名册

    /**
     * Uses textView and leftIV, which hold null until the binding has run. The icon is shown with
     * the back drawable, while its click is wired by the binding and not here.
     */
    @Override
    public void initView() {
        textView.setText("协会管理");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    /**
     * Sets this activity as the listener of all sixteen rows. Each row has a matching case in
     * onClick. If this ran before binding, the first call would throw a NullPointerException on a
     * null field. A row added to the layout needs both a line here and a case in onClick, or taps
     * on it do nothing.
     */
    @Override
    public void setOnListener() {
        llFirstAccept.setOnClickListener(this);
        llContiAccept.setOnClickListener(this);
        llChangeAccept.setOnClickListener(this);
        llCancleAccept.setOnClickListener(this);

        llZLYInfoS.setOnClickListener(this);
        llUnitInfos.setOnClickListener(this);
        llSEARCHEDCHECKFIRST.setOnClickListener(this);
        llEARCHEDCHECKCONTI.setOnClickListener(this);
        llSEARCHEDCHECKCHANGE.setOnClickListener(this);
        llSEARCHEDCHECKCANCEL.setOnClickListener(this);
        llCANCELZJY.setOnClickListener(this);
        llCHECKEXPIRE.setOnClickListener(this);
        llYEARSNOTPRACTICE.setOnClickListener(this);
        llUNITMEMBERS.setOnClickListener(this);
        llCERTIFAGRANTING.setOnClickListener(this);
        llPERSONELMEMBERS.setOnClickListener(this);
    }

    /**
     * Reached only through the binding's listener on the back icon, not through onClick, because
     * leftIV is never given this activity as its listener.
     */
    @OnClick({R.id.ivLIcon})
    public void jumpToBack() {
        finish();
    }

    @Override
    public void initData() {

    }

    /**
     * Returns this screen's layout resource, which holds every id that the binding and onClick
     * look up.
     */
    @Override
    public int loadView() {
        return R.layout.activity_institute_manage;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    /**
     * Maps the tapped view's id to a destination screen class and passes it to startActivity. Each
     * case ends in break, so exactly one screen opens per tap. For example, a tap on the row with
     * id ll_zhiliangyuanInstitue_ChangeOutAccept matches the fourth case and opens
     * InstitudeCancelCheckActivity. This menu screen stays open underneath, because nothing here
     * calls finish.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhiliangyuanInstitue_firstAccept:
                //首次入会受理
                startActivity(InstitudeFirstCheckActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitue_ContinueAccept:
                //延续入会受理
                startActivity(InstitudeContiCheckActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitue_ChangeJoinAccept:
                //变更办理受理
                startActivity(InstitudeChangeCheckActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitue_ChangeOutAccept:
                //注销受理
                startActivity(InstitudeCancelCheckActivity.class);
                break;

            case R.id.ll_zhiliangyuanInstitueInfo_ZLYINFOS:
                //协会基本信息
                startActivity(InstiInfoZlyActivity.class);
                break;
            // Unlike the other rows, this case carries no label comment, and it opens
            // InstiInfoUnitActivity.
            case R.id.ll_zhiliangyuanInstitueInfo_UNITINFOS:
                startActivity(InstiInfoUnitActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKFIRST:
                //已审核首次入会名单统计
                startActivity(InstiInfoCheckFirstActivity.class);
                break;

            case R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCONTI:
                //已审核延续入会名单统计
                startActivity(InstiInfoCheckContiActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCHANGE:
                //已审核变更办理名单统计
                startActivity(InstiInfoCheckChangeActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitueInfo_SEARCHEDCHECKCANCEL:
                //已审核注销申请名单统计
                startActivity(InstiInfoCheckCancelActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitueInfo_CANCELZJY:
                //协会注销记录
                startActivity(InstiInfoCancelZlyActivity.class);
                break;

            case R.id.ll_zhiliangyuanInstitueInfo_CHECKEXPIRE:
                //章到期预警
                startActivity(InstiInfoCheckExpireActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitueInfo_YEARSNOTPRACTICE:
                //2年未填报章
                startActivity(InstiInfoYearsNopraticeActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitueInfo_UNITMEMBERS:
                //单位会员名册
                startActivity(InstiInfoUnitMemberActivity.class);
                break;

            case R.id.ll_zhiliangyuanInstitueInfo_CERTIFAGRANTING:
                //正在发证章
                startActivity(InstiInfoCertifaGrantingActivity.class);
                break;
            case R.id.ll_zhiliangyuanInstitueInfo_PERSONELMEMBERS:
                //个人会员名册
                startActivity(InstiInfoPersonalMemberActivity.class);
                break;
                // Any other id falls through here and is ignored, so a view given this listener
                // without a matching case does nothing.
                default:
                    break;
        }
    }
}
