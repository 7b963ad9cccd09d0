package com.soltaro.a.watercreditplatform.event;

/**
 * Kinds of event. NOTIFY_INIT is what EventActivity.startActivity sends to the activity it opens.
 */
public enum EventType {
    NOTIFY_INIT,       //通知初始化
    TO_OTHER_AREA,      //其他跳转
    TO_CHILD_AREA,      //少儿跳转
    TO_ADULT_AREA,      //成人区跳转
    TO_OLD_AREA,        //老人区跳转
    SCAN_QR_CODE,       //扫码
    INFUSION_VIEW,      //输液看板
}
