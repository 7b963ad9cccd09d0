/*
 * Wraps one app-wide SharedPreferences file with static typed getters and setters, so callers pass
 * only a Context, a key and a value or default. Every method reopens the file through getShare,
 * and every write goes through edit() and commit(). Keys share one namespace across all types.
 * clearPreference or RemoveKEY therefore affect every caller of this class, including the UUID
 * that getDeviceId stores.
 */
package com.soltaro.a.watercreditplatform.uitl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared Preferences Get&Set Class
 * 示例代码:
 * SharedPreferencesHelper.setPrefString(context, "key", "value");
 * SharedPreferencesHelper.getPrefString(context, "key", "default value");
 * SharedPreferencesHelper.setPrefBoolean(context, "key", false);
 * SharedPreferencesHelper.getPrefBoolean(context, "key", false);
 */

public class SharedPreferencesHelper {
    /**
     * Name of the single preferences file that every method reads and writes.
     */
    private static final String SpTagName = "SLXYHYRC";
    public static final String TAG = SharedPreferencesHelper.class.getName();

    public static SharedPreferences getShare(Context context) {
        // Goes through the application context, so the same file opens whichever Activity or
        // Service context is passed; the MODE_MULTI_PROCESS flag is set.
        return context.getApplicationContext().getSharedPreferences(SpTagName, Context.MODE_MULTI_PROCESS);
    }

    public static String getPrefString(Context c, final String pref, final String defaultValue) {
        final SharedPreferences settings = getShare(c);
        // Returns defaultValue when the key is absent. A key stored with a different type makes
        // the platform getter throw ClassCastException instead of falling back to the default.
        return settings.getString(pref, defaultValue);

    }

    public static void setPrefString(Context c, final String pref, final String value) {
        final SharedPreferences settings = getShare(c);
        // commit() writes the file synchronously on the calling thread before returning.
        settings.edit().putString(pref, value).commit();

    }

    public static boolean getPrefBoolean(Context c, final String pref, final boolean defaultValue) {
        final SharedPreferences settings = getShare(c);
        return settings.getBoolean(pref, defaultValue);

    }

    public static void setPrefBoolean(Context c, final String pref, final boolean value) {
        final SharedPreferences settings = getShare(c);
        settings.edit().putBoolean(pref, value).commit();

    }

    public static void setPrefInt(Context c, final String pref, final int value) {
        final SharedPreferences settings = getShare(c);
        settings.edit().putInt(pref, value).commit();

    }

    public static int getPrefInt(Context c, final String pref, final int defaultValue) {
        final SharedPreferences settings = getShare(c);
        return settings.getInt(pref, defaultValue);

    }

    public static void setPrefFloat(Context c, final String pref, final float value) {
        final SharedPreferences settings = getShare(c);
        settings.edit().putFloat(pref, value).commit();

    }

    public static float getPrefFloat(Context c, final String pref, final float defaultValue) {
        final SharedPreferences settings = getShare(c);
        return settings.getFloat(pref, defaultValue);

    }

    public static void setPrefLong(Context c, final String pref, final long value) {
        final SharedPreferences settings = getShare(c);
        settings.edit().putLong(pref, value).commit();
    }

    public static long getPrefLong(Context c, final String pref, final long defaultValue) {
        final SharedPreferences settings = getShare(c);
        return settings.getLong(pref, defaultValue);
    }

    /**
     * 判断是否存在某个key
     */
    public static boolean hasKey(Context c, String key) {
        final SharedPreferences settings = getShare(c);
        return settings.contains(key);
    }

    /**
     * 清除偏好
     */
    public static void  clearPreference(Context c) {
        final SharedPreferences settings = getShare(c);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 删除对应值
     */
    public static void RemoveKEY(Context c,String key) {
        final SharedPreferences settings = getShare(c);
        SharedPreferences.Editor editor = settings.edit();
        // When the key is absent, the editor is dropped without a commit, so nothing is written.
        if (SharedPreferencesHelper.hasKey(c, key)){
            editor.remove(key);
            editor.commit();
        }
    }

}
