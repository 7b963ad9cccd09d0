/*
 * Builds coloured text for Android text views in two ways: by putting ForegroundColorSpan ranges
 * on a SpannableStringBuilder, or by wrapping pieces in HTML font tags and parsing them with
 * Html.fromHtml. Each way has three static overloads: colour a given range, colour named
 * substrings inside a text, or join separate pieces each in its own colour. No state is shared, so
 * the methods can be called in any order.
 */
package com.soltaro.peixun.peixun.utils.string;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 字符串美化工具类
 */
public class StringDesignUtil {

    /**
     * @Description: 将要设置颜色的字符串标示出来，使其着色
     * @Parameters: [txt] 文本
     * @Parameters: [color] 颜色
     * @Parameters: [start] 起始位置
     * @Parameters: [end] 结束位置
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String txt, int color, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txt);
        // Out-of-range bounds leave the text uncoloured and do not throw: for "abcdef", start 2
        // and end 4 colour "cd", while end 7 is skipped. EXCLUSIVE_EXCLUSIVE means text later
        // inserted at either edge does not take the colour.
        if (start >= 0 && end > start && end <= txt.length()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * @Description: 将要设置颜色的字符串标示出来，使其着色
     * @Parameters: [txt] 文本
     * @Parameters: [s] 要着色的文本
     * @Parameters: [color] 颜色
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String txt, String[] s, int[] color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(txt);
        if (s != null) {
            for (int i = 0; i < s.length; i++) {
                // Strings that are empty, absent from txt, or have no colour at the same index are
                // left plain, so a shorter colour array leaves the later strings uncoloured.
                if (!TextUtils.isEmpty(s[i]) && txt.contains(s[i]) && color != null && color.length > i) {
                    // Only the first occurrence is coloured: in "a-b-a" with s "a", only index 0
                    // to 1 gets the span.
                    int start = txt.indexOf(s[i]);
                    int end = start + s[i].length();
                    if (end > start && end <= txt.length()) {
                        builder.setSpan(new ForegroundColorSpan(color[i]), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return builder;
    }

    /**
     * @Description: 将要设置颜色的字符串标示出来，使其着色
     * @Parameters: [txt] 文本数组
     * @Parameters: [color] 颜色数组
     */
    public static SpannableStringBuilder getSpannableStringBuilder(String[] txt, int[] color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (txt != null) {
            //遍历所有文本，拼接着色字符串
            for (int i = 0; i < txt.length; i++) {
                // The offset is taken before appending so the span covers exactly this piece: ["Hi
                // ", "you"] gives spans 0 to 3 and 3 to 6.
                int start = builder.length();
                builder.append(txt[i]);
                if (color != null && color.length > i)
                    builder.setSpan(new ForegroundColorSpan(color[i]), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * textview.setText(StringDesignUtil.getSpanned(text,text,"#55c7fc"));
     */
    public static Spanned getSpanned(String text,String s, String color){
        // String.replace matches literally and replaces every occurrence: "a1a" with s "a" and
        // colour "#f00" becomes "<font color=#f00>a</font>1<font color=#f00>a</font>".
        String text1=text.replace(s,"<font color=" + color + ">" + s + "</font>");
        return Html.fromHtml(text1);
    }

    public static Spanned getSpanned(String text,String[] s, String[] color){
        if (s != null && color != null) {
            for (int i = 0; i < s.length; i++) {
                if (color.length > i){
                    // Each replacement runs on the output of the earlier ones, tags included.
                    text=text.replace(s[i],"<font color=" + color[i] + ">" + s[i] + "</font>");
                }
            }
        }
        return Html.fromHtml(text);
    }

    public static Spanned getSpanned(String[] s, String[] color){
        StringBuffer stringBuffer=new StringBuffer();
        if (s != null && color != null) {
            for (int i = 0; i < s.length; i++) {
                // Unlike the span version, a piece with no matching colour is dropped from the
                // output entirely, not appended plain.
                if (color.length > i){
                    stringBuffer.append("<font color=" + color[i] + ">" + s[i] + "</font>");
                }
            }
        }
        return Html.fromHtml(stringBuffer.toString());
    }
}
