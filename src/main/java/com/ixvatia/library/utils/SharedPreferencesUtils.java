/*
 * Reads and writes booleans, ints and longs in one private preferences file named by
 * CommonConfig.SP_NAME; a missing key reads as false or 0.
 */
package com.ixvatia.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvatia.library.manager.CommonConfig;

public class SharedPreferencesUtils {

    /**
     * Each call looks the file up by name; Android hands back the same cached instance for the
     * same name.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(CommonConfig.SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once, so a following get sees the value, and
        // writes to disk in the background.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
