/*
 * Screen whose only behavior is supplying its layout resource from loadView; the other
 * BaseActivity hooks it overrides are empty.
 */
package com.soltaro.a.watercreditplatform;

import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

/**
 * 账户关联
 *
 */

public class AccountLinkingActivity extends BaseActivity {

    @Override
    public int loadView() {
        return R.layout.activity_account_linking;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    /**
     * Empty, so event messages delivered here are ignored.
     */
    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
