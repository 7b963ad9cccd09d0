/*
 * Callbacks that track fetching an order from the server: loading, then success or failure.
 */
package com.dranotra.interFace;

public interface PayStateListener {
    /*显示加载框*/
    void ShowLoading();

    /*获取成功*/
    void getSuccess();

    /*获取失败*/
    void getError();

}
