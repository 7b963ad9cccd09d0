/*
 * Holds the WeChat app id used to create and register the WeChat API.
 */
package com.dranotra.pay;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
