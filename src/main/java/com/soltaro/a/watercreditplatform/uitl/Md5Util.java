package com.soltaro.a.watercreditplatform.uitl;

/**
 * MD5 of a password before it is sent.
 */
public class Md5Util {

    /**
     * @return the MD5 of the UTF-8 bytes of s, as 32 lower-case hex digits
     */
    public static String HEXAndMd5(String s) {
        // A null s throws NullPointerException in getBytes.
        return Md5Utils.getMD5(s);
    }
}
