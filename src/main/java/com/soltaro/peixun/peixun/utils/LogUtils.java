package com.soltaro.peixun.peixun.utils;

/**
 * The training module's name for the app's log helper
 * (com.soltaro.a.watercreditplatform.uitl.LogUtils), e.g. logE(tag, msg).
 */
public class LogUtils extends com.soltaro.a.watercreditplatform.uitl.LogUtils {
}
