/*
 * Reads and writes booleans in the private "config" preferences of the context in
 * AppContextHolder, which has to be set first. put uses apply, so the value is readable at once
 * and reaches disk later.
 */
package com.sysazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import lib.core.AppContextHolder;

public class SPUtils {

    public static SharedPreferences preferences() {
        return AppContextHolder.getInstance().context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }
}
