/*
 * Shows the meeting sign-in screen from its layout alone; all four BaseActivity hooks are empty,
 * so it loads no data and binds no listeners.
 */
package com.soltaro.a.watercreditplatform.activity;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class MeetingSignActivity extends BaseActivity {

    /**
     * 会议签到
     */

    @Override
    public int loadView() {
        return R.layout.activity_meeting_sign;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }
}
