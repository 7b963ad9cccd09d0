/*
 * Builds upper-cased request signatures from a parameter map by sorting its keys and passing a
 * string assembled from them to Md5Utils.getMD5.
 */
package com.soltaro.peixun.peixun.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

public class TokenUtil {

    public static String createSign(Map<String, String> paramsMap, boolean encoding) throws UnsupportedEncodingException {
        Object[] keys = paramsMap.keySet().toArray();
        // Keys sort in String natural order, which is case-sensitive, so uppercase names come
        // before lowercase. For b=2 and a=1 x the string is a=1 x&b=2, or a=1+x&b=2 when encoding
        // is on, because URLEncoder turns spaces into plus signs. A null value leaves an empty
        // value after its key.
        Arrays.sort(keys);
        StringBuffer temp = new StringBuffer();
        boolean first = true;
        Object[] sortedKeys = keys;
        int keyCount = keys.length;

        for(int index = 0; index < keyCount; ++index) {
            Object key = sortedKeys[index];
            if(first) {
                first = false;
            } else {
                temp.append("&");
            }

            temp.append(key).append("=");
            Object value = paramsMap.get(key);
            String valueString = "";
            if(value != null) {
                valueString = String.valueOf(value);
            }

            if(encoding) {
                temp.append(URLEncoder.encode(valueString, "UTF-8"));
            } else {
                temp.append(valueString);
            }
        }

        String stringSignTemp = temp.toString();
        String sign = Md5Utils.getMD5(stringSignTemp);
        return sign.toUpperCase();
    }

    public static String createSign1(Map<String, String> paramsMap, String key) {
        Object[] keys = paramsMap.keySet().toArray();
        Arrays.sort(keys);
        StringBuffer temp = new StringBuffer();
        Object[] sortedKeys = keys;
        int keyCount = keys.length;

        // Only the values are joined, each trimmed and taken in key order, with null values
        // skipped, and then key is appended: a=1 and b=" 2" with key k give the string 12k.
        for(int index = 0; index < keyCount; ++index) {
            Object obj = sortedKeys[index];
            Object value = paramsMap.get(obj);
            if(value != null) {
                temp.append(String.valueOf(value).trim());
            }
        }

        temp.append(key);
        String sign = Md5Utils.getMD5(temp.toString());
        return sign.toUpperCase();
    }
}
