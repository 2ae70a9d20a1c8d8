/*
 * Passes the device's push registration id through from JPushInterface for the given context.
 */
package com.belvoro.hardwaremall.utils.JPush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送工具类
 */
public class JPushUtils {
    /**
     * 获取本设备的极光注册id(登录时作为jgid上传)
     */
    public static String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
