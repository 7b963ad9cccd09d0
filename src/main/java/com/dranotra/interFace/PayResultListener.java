/*
 * Callback contract for a payment's final outcome: success, cancellation or error.
 */
package com.dranotra.interFace;

public interface PayResultListener {
    /**
     * 接收到交易成功的监听
     */
    void onPaySuccess();

    /**
     * 交易取消的监听
     */
    void onPayCancel();

    /**
     * 交易错误的监听
     */
    void onPayError();
}
