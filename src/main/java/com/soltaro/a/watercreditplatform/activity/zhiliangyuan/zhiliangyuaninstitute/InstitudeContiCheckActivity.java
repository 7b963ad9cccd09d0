/*
 * Sets up a screen with a title and a back icon that closes it.
 * InstitudeContiCheckActivity_ViewBinding fills the two view fields and sends the icon's click to
 * jumpToBack. The data, listener and event hooks are left empty.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class InstitudeContiCheckActivity extends BaseActivity {
    @BindView(R.id.ivLIcon)
    ImageView ivLeftIcon;

    @BindView(R.id.tv_Title)
    TextView tvTitle;

    /**
     * Relies on tvTitle and ivLeftIcon being bound first, since both would otherwise be null here.
     * The icon is shown and given the back drawable so it can act as the exit.
     */
    @Override
    public void initView() {
        tvTitle.setText("延续审核");
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.drawable.ic_back);
    }

    /**
     * The binding's click listener on the back icon calls this, and finish closes only this
     * screen.
     */
    @OnClick({R.id.ivLIcon})
    public void jumpToBack() {
        finish();
    }


    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_institude_conti_check;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
