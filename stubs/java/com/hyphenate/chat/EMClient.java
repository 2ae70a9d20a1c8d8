// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMClient. There is no chat server: sign-in,
// register and logout always succeed and only remember the current user on the device; chats are kept on the
// device by EMChatManager. init(Context, EMOptions) must be called once (Application.onCreate) before use.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private SharedPreferences prefs;
    private EMChatManager chatManager;
    private Context appContext;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        // Once per application (a test run starts a new one each time).
        if (appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            prefs = context.getApplicationContext().getSharedPreferences("em_client", Context.MODE_PRIVATE);
            chatManager = new EMChatManager(context.getApplicationContext());
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Accounts need no server here: every user id can sign in. */
    public void createAccount(String username, String password) throws HyphenateException {
    }

    public void login(String username, String password, final EMCallBack callback) {
        prefs.edit().putString("currentUser", username).apply();
        onMain(callback);
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        logout(unbindToken);
        onMain(callback);
    }

    public int logout(boolean unbindToken) {
        prefs.edit().remove("currentUser").apply();
        return 0;
    }

    public boolean isLoggedInBefore() {
        return !getCurrentUser().isEmpty();
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public String getCurrentUser() {
        return prefs.getString("currentUser", "");
    }

    private static void onMain(final EMCallBack callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
