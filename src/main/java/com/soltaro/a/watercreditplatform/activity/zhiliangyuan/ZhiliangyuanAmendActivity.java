/*
 * Hosts two tabs in the fmlayout_Amend container. initView places a basic-info fragment there, and
 * a click on either radio button replaces the container's content with a new instance of the
 * matching fragment. Clicks on the back image reach ToBack through the ButterKnife binding, while
 * the radio buttons go through this class's own onClick, registered in setOnListener.
 * fragmentManager and ft are overwritten on each use rather than carried between calls.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.fragment.ZhiliangyuanAchieveFragment;
import com.soltaro.a.watercreditplatform.fragment.ZhiliangyuanBasicInfoFragment;

public class ZhiliangyuanAmendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rbtn_mansearch_search01) RadioButton rbtnBasic;
    @BindView(R.id.rbtn_mansearch_search02) RadioButton rbtnClass;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    private FragmentManager fragmentManager;
    private FragmentTransaction ft;

    @Override
    public int loadView() {
        return R.layout.activity_zhiliangyuan_amend;
    }

    @Override
    public void initView() {
        ivBack.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();
        // A transaction can be committed only once, so this one serves just the starting fragment
        // and onClick begins its own.
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fmlayout_Amend, new ZhiliangyuanBasicInfoFragment());
        ft.commit();
    }

    @Override
    public void setOnListener() {
        rbtnBasic.setOnClickListener(this);
        rbtnClass.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @OnClick({R.id.iv_back})
    public void ToBack(){
        finish();
    }

    @Override
    public void onClick(View v) {
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        // Any other view id falls through to default, which still commits an empty transaction.
        switch (v.getId()) {
            case R.id.rbtn_mansearch_search01: //基本信息
                ft.replace(R.id.fmlayout_Amend, new ZhiliangyuanBasicInfoFragment());
                break;
            case R.id.rbtn_mansearch_search02:
                // Replacing with a new instance discards the current fragment, so switching tabs
                // and back does not restore what the earlier fragment held.
                ft.replace(R.id.fmlayout_Amend, new ZhiliangyuanAchieveFragment());
                break;
            default:
                break;
        }
        ft.commit();
    }
}
