package com.soltaro.peixun.peixun.utils;

/**
 * The training module's name for the app's MD5 helper
 * (com.soltaro.a.watercreditplatform.uitl.Md5Utils): getMD5(s) is lower-case hex.
 */
public class Md5Utils extends com.soltaro.a.watercreditplatform.uitl.Md5Utils {
}
