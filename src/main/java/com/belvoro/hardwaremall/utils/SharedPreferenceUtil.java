package com.belvoro.hardwaremall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvoro.hardwaremall.MyApplication;

/**
 * Stores the signed-in user's data (userId, userName, userHeard, storeId, location...) in one
 * preference file of the application context.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "hardwaremall";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void SaveData(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * An unknown key reads as "".
     */
    public static String getStringData(String key) {
        return sp().getString(key, "");
    }

    /**
     * An unknown key reads as 0.
     */
    public static int getIntData(String key) {
        return sp().getInt(key, 0);
    }
}
