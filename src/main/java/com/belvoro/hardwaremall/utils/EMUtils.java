package com.belvoro.hardwaremall.utils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * The chat account that goes with the app account (the chat user name is the userId).
 * EMClient must have been initialised (MyApplication does it).
 */
public class EMUtils {

    /**
     * Creates the chat account; createAccount blocks on the network, so it runs on its own thread.
     */
    public static void EMRegister(final String userId, final String pwd) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().createAccount(userId, pwd);
                    UtilBox.Log("环信注册成功" + userId);
                } catch (HyphenateException e) {
                    UtilBox.Log("环信注册失败" + e.getMessage());
                }
            }
        }).start();
    }

    public static void EMLogin(final String userId, String pwd) {
        EMClient.getInstance().login(userId, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                UtilBox.Log("环信登录成功" + userId);
            }

            @Override
            public void onError(int code, String error) {
                UtilBox.Log("环信登录失败" + code + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public static void loginOut() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                UtilBox.Log("环信退出成功");
            }

            @Override
            public void onError(int code, String error) {
                UtilBox.Log("环信退出失败" + code + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
