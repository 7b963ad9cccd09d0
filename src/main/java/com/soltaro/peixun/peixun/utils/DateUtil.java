package com.soltaro.peixun.peixun.utils;

/**
 * The training module's name for the app's date helpers
 * (com.soltaro.a.watercreditplatform.uitl.DateUtil), e.g. getCurDate(pattern).
 */
public class DateUtil extends com.soltaro.a.watercreditplatform.uitl.DateUtil {
}
