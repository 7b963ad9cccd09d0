/*
 * Starts WeChat and Alipay payments. Each toWXPay or toAliPay first posts form parameters through
 * NetworkUtils.post1 and parses the JSON reply. For WeChat it then hands signed fields to the
 * WeChat SDK. For Alipay it runs PayTask on a new thread, and the result comes back through
 * mHandler, which shows a toast and reports to PayListenerUtils. All state is static, so
 * getInstance must be called with an Activity before any pay method: it creates msgApi and sets
 * the mContext and mActivity that showMessage, PayTask and the handler read.
 */
package com.dranotra.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dranotra.CustomCallBack;
import com.dranotra.NetworkUtils;
import com.dranotra.bean.PayResult;
import com.dranotra.interFace.PayStateListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {
    /**
     * Replaced on every getInstance call, so toasts and listener lookups use the most recent
     * caller.
     */
    private static Context mContext;
    /**
     * Same object as mContext, cast to Activity because PayTask needs one.
     */
    private static Activity mActivity;
    private static PayUtils instance;
    /**
     * Created once together with instance and shared by both WeChat methods.
     */
    private static IWXAPI msgApi;

    /**
     * Nulling instance makes the next getInstance build a new msgApi and register the app again.
     */
    public void clearData() {
        instance = null;
        mContext = null;
        mActivity = null;
    }

    /**
     * The singleton and msgApi are built only on the first call, but the context fields are
     * overwritten every time. A context that is not an Activity throws ClassCastException at the
     * cast.
     */
    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
            /**注册微信**/
            msgApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.APP_ID);
            msgApi.registerApp(Constants.APP_ID);

        }
        mContext = context;
        mActivity = (Activity) context;
        return instance;
    }

    /**
     * 调起微信支付，去支付平台下单获取支付所需参数
     *
     * @param app       当前应用的application
     * @param url       下单地址接口
     * @param userId    当前登录用户的Id
     * @param payst     付款类型
     * @param id        支付相关的id
     * @param listener  回调监听，传空则不回调
     */
    public static void toWXPay(Application app, String url, String userId, String payst, String id, PayStateListener listener) {
        if (listener != null) {
            listener.ShowLoading();
        }
        // Sends userID, PAYtype "1", type and ID as form fields; the reply arrives in the callback
        // below.
        NetworkUtils.getInstance().post1(app, url,
                new CustomCallBack() {
                    @Override
                    public void onSuccess(Call call, String response) throws JSONException {
                        // Fires as soon as any reply arrives, before errcode is checked, so on a
                        // server error the listener gets getSuccess followed by getError.
                        if (listener != null) {
                            listener.getSuccess();
                        }
                        JSONObject jsObj = new JSONObject(response);
                        // errcode is compared as the string "0". A missing key throws
                        // JSONException out of onSuccess.
                        if (jsObj.getString("errcode").equals("0")) {
                            // getString returns the value's text even when data is a nested
                            // object, so parsing it again works for both forms.
                            JSONObject weObj = new JSONObject(jsObj.getString("data"));
                            PayReq request = new PayReq();
                            request.appId = weObj.getString("appid");
                            request.partnerId = weObj.getString("partnerid");
                            request.prepayId = weObj.getString("prepayid");
                            // The server's "package" key maps to packageValue, because package is
                            // a Java keyword.
                            request.packageValue = weObj.getString("package");
                            request.nonceStr = weObj.getString("noncestr");
                            request.timeStamp = weObj.getString("timestamp");
                            request.sign = weObj.getString("sign");
                            // Only launches WeChat; this method does not receive the payment
                            // outcome.
                            msgApi.sendReq(request);
                        } else {
                            if (listener != null) {
                                listener.getError();
                            }
                            if (jsObj.getString("errmsg") != null) {
                                showMessage(jsObj.getString("errmsg"));
                            } else {
                                showMessage("订单获取失败，请重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, IOException e) {
                        // Network failure: the listener and the user both get an error.
                        if (listener != null) {
                            listener.getError();
                        }
                        showMessage("订单获取失败，请稍后重试");
                    }
                },
                "userID", userId + "",
                "PAYtype", "1",
                "type", payst,
                "ID", id);
    }

    /**
     * 调起微信支付
     *
     * @param app       当前应用的application
     * @param url       支付调起下单的接口地址
     * @param userId    当前登录用户的ID
     * @param orderData 订单信息
     * @param salary    付款金额
     * @param listener  回调监听，传空则不回调
     */
    public static void toWXPay(Application app, String url, String userId, String orderData, int salary, PayStateListener listener) {
        if (listener != null) {
            listener.ShowLoading();
        }
        // Sends USID, payst "2", objdata and money; salary is sent as decimal text, so 100 becomes
        // "100".
        NetworkUtils.getInstance().post1(app, url,
                new CustomCallBack() {
                    @Override
                    public void onSuccess(Call call, String response) throws JSONException {
                        JSONObject jsObj = new JSONObject(response);
                        // Success here needs an int code of exactly 1. Unlike the overload above,
                        // getSuccess is called only after this check passes.
                        if (jsObj.getInt("code") == 1) {
                            if (listener != null) {
                                listener.getSuccess();
                            }
                            JSONObject weObj = new JSONObject(jsObj.getString("data"));
                            PayReq request = new PayReq();
                            request.appId = weObj.getString("appid");
                            request.partnerId = weObj.getString("partnerid");
                            request.prepayId = weObj.getString("prepayid");
                            request.packageValue = weObj.getString("package");
                            request.nonceStr = weObj.getString("noncestr");
                            request.timeStamp = weObj.getString("timestamp");
                            request.sign = weObj.getString("sign");
                            msgApi.sendReq(request);
                        } else {
                            if (listener != null) {
                                listener.getError();
                            }
                            if (jsObj.getString("errmsg") != null) {
                                showMessage(jsObj.getString("errmsg"));
                            } else {
                                showMessage("订单获取失败，请重试");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, IOException e) {
                        if (listener != null) {
                            listener.getError();
                        }
                        showMessage("订单获取失败，请稍后重试");
                    }
                },
                "USID", userId + "",
                "payst", "2",
                "objdata", orderData,
                "money", salary + "");
    }


    /*******************
     * 支付宝支付******************************************
     */

    static final int SDK_PAY_FLAG = 1001;
    /**
     * Created when the class is initialized, so it is bound to that thread's Looper. The toasts
     * and listener calls below rely on this being the main thread.
     */
    private static Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only Alipay result messages are handled; any other what value is ignored.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    // TextUtils.equals treats null safely, so a missing status falls through to
                    // the failure branch.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showMessage("支付成功");
                        // Passes the outcome on through PayListenerUtils, looked up with the
                        // latest stored context.
                        PayListenerUtils.getInstance(mContext).addSuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // "支付取消"
                        showMessage("取消支付");
                        PayListenerUtils.getInstance(mContext).addCancel();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showMessage("支付失败");
                        PayListenerUtils.getInstance(mContext).addError();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调起支付宝支付，去支付平台下单获取支付所需参数
     *
     * @param app       当前应用的application
     * @param url       下单地址接口
     * @param userId    当前登录用户的Id
     * @param payst     付款类型
     * @param id        支付相关的id
     * @param listener  回调监听，传空则不回调
     */
    public static void toAliPay(Application app, String url, String userId, String payst, String id, PayStateListener listener) {
        if(listener != null){
            listener.ShowLoading();
        }
        // Same request shape as the first toWXPay, but PAYtype "0" selects Alipay.
        NetworkUtils.getInstance().post1(app, url, new CustomCallBack() {
                    @Override
                    public void onSuccess(Call call, String response) throws JSONException {
                        if(listener != null){
                            listener.getSuccess();
                        }
                        JSONObject jsObj = new JSONObject(response);
                        if (jsObj.getString("errcode").equals("0")) {
                            // data is the already signed order string and is handed to payV2
                            // unchanged.
                            final String orderInfo = jsObj.getString("data");// 订单信息
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // Reads mActivity when the thread runs, so it uses whichever
                                    // Activity last called getInstance.
                                    PayTask alipay = new PayTask(mActivity);
                                    // payV2 blocks until the user finishes in Alipay, which is why
                                    // it runs on its own thread. The true flag lets the SDK show
                                    // its loading UI.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // Posts the result map back to mHandler so that the toasts and
                                    // PayListenerUtils calls leave the worker thread.
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            if(listener != null){
                                listener.getError();
                            }
                            String errmsg = jsObj.getString("errmsg");
                            // A null or empty errmsg falls back to a generic message.
                            if (errmsg != null && errmsg.length() > 0) {
                                showMessage(errmsg);
                            }else{
                                showMessage("获取订单信息失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, IOException e) {
                        if(listener != null){
                            listener.getError();
                        }
                        showMessage("获取订单信息失败");
                    }

                },
                "userID", userId + "",
                "PAYtype", "0",
                "type", payst,
                "ID", id);
    }

    /**
     * 调起支付宝支付
     *
     * @param app       当前应用的application
     * @param url       支付调起下单的接口地址
     * @param userId    当前登录用户的ID
     * @param orderData 订单信息
     * @param salary    付款金额
     * @param listener  回调监听，传空则不回调
     */
    public static void toAliPay(Application app, String url, String userId, String orderData, int salary, PayStateListener listener) {
        if (listener != null) {
            listener.ShowLoading();
        }
        // Catches only exceptions thrown while post1 is called; exceptions inside the callbacks
        // are not caught here.
        try {
            NetworkUtils.getInstance().post1(app, url,
                    new CustomCallBack() {
                        @Override
                        public void onSuccess(Call call, String response) throws JSONException {
                            JSONObject jsObj = new JSONObject(response);
                            // Any positive code counts as success, so 1 and 2 both start payment,
                            // whereas the WeChat variant needs exactly 1.
                            if (jsObj.getInt("code") > 0) {
                                if(listener != null){
                                    listener.getSuccess();
                                }
                                final String orderInfo = jsObj.getString("data");// 订单信息
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(mActivity);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                if(listener != null){
                                    listener.getError();
                                }
                                showMessage("获取订单信息失败");
                            }
                        }

                        @Override
                        public void onError(Call call, IOException e) {
                            if(listener != null){
                                listener.getError();
                            }
                            // String concatenation turns a null message into "异常：null".
                            showMessage("异常：" + e.getMessage());
                        }

                    },
                    "USID", userId + "",
                    "payst", "1",
                    "objdata", orderData,
                    "money", salary + "");
        } catch (Exception e) {
            if (listener != null) {
                listener.getError();
            }
            showMessage("异常：" + e.getMessage());
        }
    }

    /**
     * Relies on mContext set by getInstance; the toast is shown on the calling thread.
     */
    private static void showMessage(String message){
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
    }
}
