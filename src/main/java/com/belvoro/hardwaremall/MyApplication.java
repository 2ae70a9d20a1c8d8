package com.belvoro.hardwaremall;

import android.app.Application;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * Keeps the application context for the static helpers (SharedPreferenceUtil, BitmapUtils), which
 * are called without a Context, and starts the chat client that EMUtils uses.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EMClient.getInstance().init(this, new EMOptions());
    }

    public static Context getContext() {
        return instance;
    }
}
