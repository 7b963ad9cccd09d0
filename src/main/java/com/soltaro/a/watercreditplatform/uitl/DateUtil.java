package com.soltaro.a.watercreditplatform.uitl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class DateUtil {

    /**
     * @return the current time in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurDate(String pattern) {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe. The
        // device's default time zone applies, and a bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * @return the time of the given milliseconds in the given pattern
     */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * @return the current year
     */
    public static int getYear() {
        // Year in the device's default time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
