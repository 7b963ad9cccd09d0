/*
 * Turns byte sources into strings: an InputStream into text, a file into Base64, and a string into
 * its URL-encoded form. The first two copy the input in 1024-byte chunks into a
 * ByteArrayOutputStream before converting it.
 */
package com.soltaro.a.watercreditplatform.uitl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

public class ToStreamUtils {
    /*
    将输入流转换成String字符串
     */
    public static String toStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];

        int length = 0;
        while ((length = inputStream.read(bytes)) != -1) {
            byteArrayOutputStream.write(bytes, 0, length);
        }
        // Closes the caller's stream, so it cannot be read again after this call.
        inputStream.close();
        byteArrayOutputStream.close();
        // Decodes the bytes with the platform default charset.
        return byteArrayOutputStream.toString();
    }

    public static String fileToBase64(String path){
        String base64 = null;
        InputStream inputStream = null;
        try {
            inputStream =new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing or unopenable file returns null rather than an empty string.
            return base64;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            int len=0;
            while ((len=inputStream.read(buffer))!=-1){
                outputStream.write(buffer,0,len);
            }
        } catch (IOException e) {
            // On a read error, the bytes copied so far are still encoded below.
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // DEFAULT inserts line breaks into the output, so long results span several lines.
        base64 = android.util.Base64.encodeToString(outputStream.toByteArray(), android.util.Base64.DEFAULT);
        return base64;
    }

    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            LogUtils.logE("toURLEncoded error:", paramString);
            return "";
        }

        try
        {
            String str = new String(paramString.getBytes(), "UTF-8");
            // URLEncoder turns spaces into '+' and reserved characters into %XX escapes; for
            // example "a b&c" becomes "a+b%26c".
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
            LogUtils.logE("toURLEncoded error:" + paramString, localException.getMessage());
        }

        return "";
    }

}
