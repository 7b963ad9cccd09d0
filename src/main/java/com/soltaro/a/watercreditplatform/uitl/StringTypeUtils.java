/*
 * Static checks on strings: three digit tests that differ in which digits they accept, two tests
 * of whether the first character is an ASCII letter, and a test of whether any character encodes
 * to two bytes within given byte ranges.
 */
package com.soltaro.a.watercreditplatform.uitl;

import java.util.regex.Pattern;

public class StringTypeUtils {

    /*
    字符串数字判断
    */

    /**
     * 利用Character.isDigit 进行判断
     */
    public static boolean isNumeric(String str) {
        // Scans from the last character down. An empty string returns true, and Character.isDigit
        // also accepts non-ASCII Unicode digits.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 利用字符串变量的数组性质
     */
    static public boolean isNumeric1(String str) {
        for (int i = str.length(); --i >= 0; ) {
            int chr = str.charAt(i);
            // 48 to 57 are the codes of '0' to '9', so only ASCII digits pass.
            if (chr < 48 || chr > 57)
                return false;
        }
        return true;
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     */
    static public boolean isNumeric2(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /*
  字符串字母判断
   */

    /**
     * 字母
     */
    public static boolean test(String str){
        // Only the first character is inspected; an empty string throws
        // StringIndexOutOfBoundsException.
        char c=str.charAt(0);
        return ((c>='A'&&c<='Z')||(c>='a'&&c<='z')? true:false);
    }

    /**
     * 字母
     */
    public static boolean check(String str){
        char c=str.charAt(0);
        if((96<c&&c<123)||(64<c&&c<91)){

            return true;
        }
        return false;
    }

    /*
    中文判断
     */


    /**
     * 是否包含双字节字符，中文，韩文，日文等
     */
    public boolean vd(String str){
        char[] chars=str.toCharArray();
        boolean bool=false;
        for(int i=0;i < chars.length;i ++){
            // Encodes each character with the platform default charset, so the result depends on
            // that charset.
            byte[] bytes=(chars[i] + "").getBytes();
            if(bytes.length == 2){
                int[] ints=new int[2];
                ints[0]=bytes[0] & 0xff;
                ints[1]=bytes[1] & 0xff;
                if(ints[0] >= 0x81 && ints[0] <= 0xFE &&
                        ints[1] >= 0x40 && ints[1] <= 0xFE){
                    bool=true;
                    break;
                }
            }
        }
        return bool;
    }

}
