/*
 * Receives the result of a WeChat payment through the intent the WeChat SDK delivers to this
 * activity. It shows a short toast for cancel, failure or success, reports the same outcome to the
 * shared PayListenerUtils instance, and then closes itself. onCreate and onNewIntent both pass
 * their intent to the same IWXAPI handle, which calls back into onResp.
 */
package com.soltaro.a.watercreditplatform.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dranotra.pay.PayListenerUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns this newer intent rather than the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only error codes -2, -1 and 0 are handled. Any other code shows nothing and notifies no
        // listener, but the activity still finishes.
        switch (resp.errCode) {
            case -2:
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                PayListenerUtils.getInstance(this).addCancel();
                break;
            case -1:
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                PayListenerUtils.getInstance(this).addError();
                break;
            case 0:
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                PayListenerUtils.getInstance(this).addSuccess();
                break;
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
