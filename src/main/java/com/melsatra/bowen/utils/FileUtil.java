/*
 * Keeps every saved value in one private shared-preferences file, shared by all callers through
 * prefs. Reads return "" or 0 when a key is absent, so a value never saved looks the same as a
 * saved empty string or zero. Saves use apply: the value can be read back at once, while the write
 * to disk happens later.
 */
package com.melsatra.bowen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's SharedPreferences.
 */
public class FileUtil {
    private static final String NAME = "bowen";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
