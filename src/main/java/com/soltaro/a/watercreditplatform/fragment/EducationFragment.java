/*
 * Shows the education tab. It sets the title once during init. Each tappable area (the
 * continue-teaching panel, the two "more" rows and the four live tiles) opens its own activity
 * through the base class's openActivity. EducationFragment_ViewBinding calls the click methods by
 * name, so renaming one needs the same change there. The visibility and event hooks do nothing.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.ContinueTeachActivity;
import com.soltaro.a.watercreditplatform.activity.education.EducationVideoMoreActivity;
import com.soltaro.a.watercreditplatform.activity.education.live.Live1Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.Live2Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.Live3Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.LiveH5Activity;
import com.soltaro.a.watercreditplatform.activity.education.live.LiveVideoMoreActivity;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class EducationFragment extends LazyLoadingFragment {

    @BindView(R.id.fl_edu_continue)
    FrameLayout fgEducationContinue;
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    FrameLayout frlLive_01;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_education;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Needs tvTitle already bound by EducationFragment_ViewBinding, or setText fails on null;
        // it is called only from init.
        tvTitle.setText("教育");

    }

    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    /**
     * The fl_edu_continue view is also bound to fgEducationContinue, so the binding looks it up
     * once for both the field and this handler.
     */
    @OnClick(R.id.fl_edu_continue)
    public void ToEduContinue(){
        openActivity(ContinueTeachActivity.class);
    }


    @OnClick(R.id.ll_education_more)
    public void toEducationMore(){
        openActivity(EducationVideoMoreActivity.class);
    }

    @OnClick(R.id.ll_live_more)
    public void toLiveMore(){
        openActivity(LiveVideoMoreActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The tiles map 01 to Live1Activity, 02 to LiveH5Activity, 03 to Live2Activity and 04 to
     * Live3Activity, so tile numbers and activity numbers differ from tile 02 on.
     */
    @OnClick(R.id.fmlayout_live_01)
    public void toLiveOne(){
        openActivity(Live1Activity.class);
    }

    @OnClick(R.id.fmlayout_live_02)
    public void toLiveH5(){
        openActivity(LiveH5Activity.class);
    }

    @OnClick(R.id.fmlayout_live_03)
    public void toLiveTwo(){
        openActivity(Live2Activity.class);
    }

    @OnClick(R.id.fmlayout_live_04)
    public void toLiveThere(){
        openActivity(Live3Activity.class);
    }


}
