/*
 * Runs checks on a string's characters: whether every character is a digit, whether the first
 * character is an ASCII letter, and, as an instance method, whether any character has a two-byte
 * GBK form. None of the checks accept null, and all three digit checks treat an empty string as
 * numeric.
 */
package com.soltaro.peixun.peixun.utils;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTypeUtils {

    /**
     * 功能：判断字符串是否为数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        int i = str.length();
        while (--i >= 0) {
            // Character.isDigit also accepts non-ASCII digits such as full-width ones, while
            // isNumeric1 and isNumeric2 accept only 0 to 9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 功能：判断字符串是否为数字
     *
     * @return
     */
    public static boolean isNumeric2(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 功能：判断字符串是否为数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric1(String str) {
        int i = str.length();
        while (--i >= 0) {
            int chr = str.charAt(i);
            if (chr < 48 || chr > 57)
                return false;
        }
        return true;
    }

    /**
     *
     * @param str
     * @return 字母
     */
    public static boolean test(String str) {
        // Only the first character is checked, so A1 passes; an empty string throws
        // StringIndexOutOfBoundsException.
        char c = str.charAt(0);
        if (c >= 'A' && c <= 'Z') {
            return true;
        } else if (c >= 'a' && c <= 'z') {
            return true;
        }

        return false;
    }

    /**
     * @param str
     * @return 字母
     */
    public static boolean check(String str) {
        char c = str.charAt(0);
        if (c >= 'a' && c <= 'z') {
            return true;
        } else if (c >= 'A' && c <= 'Z') {
            return true;
        }
        return false;

    }


    /**
     * 判断是否包含中文
     * @param string
     * @return
     */
    public boolean vd(String string){
        boolean flag = false;
        char [] chars = string.toCharArray();
        for(int i=0;i<chars.length;i++){
            String str = chars[i]+"";
            // Each character is encoded on its own in GBK. A two-byte form with a lead byte from
            // 0x81 to 0xFE and a trail byte from 0x40 to 0xFE sets the flag, which happens for
            // full-width punctuation as well as Han characters.
            byte[] bytes= str.getBytes(Charset.forName("GBK"));
            if(bytes.length==2){
                int[] ints = new int[2];
                ints[0]= bytes[0]&0xff;
                ints[1]= bytes[1]&0xff;
                if(ints[0]>=0x81 && ints[0]<=0xFE && ints[1]>= 0x40 && ints[1]<=0xFE){
                    flag=true;
                    break;
                }
            }
        }

        return flag;
    }
}
