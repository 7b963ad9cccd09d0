/*
 * Provides typed get and set helpers over one named SharedPreferences file, opened through the
 * application context on each call so no caller's Activity is held. Getters return the caller's
 * default when the key is absent. Setters, removal and clearing all write through commit(), whose
 * boolean result is ignored.
 */
package com.soltaro.peixun.peixun.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    // The main app's file (W uitl.SharedPreferencesHelper): the login it stores is this module's login.
    private static final String SpTagName = "SLXYHYRC";
    public static SharedPreferences getShare(final Context ctx)
    {
        // MODE_MULTI_PROCESS makes the framework check the file for changes when it is fetched
        // again, even if this process has already loaded it.
        return ctx.getApplicationContext().getSharedPreferences(
                SpTagName, Context.MODE_MULTI_PROCESS);
    }

    public static final String TAG = SharedPreferencesHelper.class.getName();

    public static String getPrefString(final Context ctx, final String key, final String defaultValue)
    {
        return getShare(ctx).getString(key, defaultValue);
    }

    public static void setPrefString(final Context ctx, final String key, final String value)
    {
        // commit() writes synchronously, so a setter called on the main thread blocks it until the
        // write finishes; the same applies to every setter below.
        getShare(ctx).edit().putString(key, value).commit();
    }
    public static boolean getPrefBoolean(final Context ctx, final String key, final boolean defaultValue)
    {
        return getShare(ctx).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(final Context ctx, final String key, final boolean value)
    {
        getShare(ctx).edit().putBoolean(key, value).commit();
    }

    public static void setPrefInt(final Context ctx, final String key, final int value)
    {
        getShare(ctx).edit().putInt(key, value).commit();
    }

    public static int getPrefInt(final Context ctx, final String key, final int defaultValue)
    {
        // A key stored under a different type throws ClassCastException here instead of returning
        // the default.
        return getShare(ctx).getInt(key, defaultValue);
    }

    public static void setPrefFloat(final Context ctx, final String key, final float value)
    {
        getShare(ctx).edit().putFloat(key, value).commit();
    }

    public static float getPrefFloat(final Context ctx, final String key, final float defaultValue)
    {
        return getShare(ctx).getFloat(key, defaultValue);
    }

    public static void setPrefLong(final Context ctx, final String key, final long value)
    {
        getShare(ctx).edit().putLong(key, value).commit();
    }

    public static long getPrefLong(final Context ctx, final String key, final long defaultValue)
    {
        return getShare(ctx).getLong(key, defaultValue);
    }

    /**
     * 判断是否包含 key
     */
    @SuppressWarnings("unused")
    public static boolean hasKey(final Context ctx, final String key)
    {
        return getShare(ctx).contains(key);
    }

    /**
     * 清除工具类所有信息。
     */
    @SuppressWarnings("unused")
    public static void clearPreference(final Context ctx)
    {
        SharedPreferences.Editor editor = getShare(ctx).edit();
        editor.clear();
        editor.commit();
    }
    public static void RemoveKEY(final Context ctx,String key)
    {
        SharedPreferences.Editor sf =getShare(ctx).edit();
        // Removal is committed only when the key exists, so a missing key causes no write.
        if (hasKey(ctx, key)) {
            sf.remove(key);
            sf.commit();
        }
    }

}
