// Stand-in for Umeng social SDK's com.umeng.socialize.UMShareAPI. No QQ/WeChat client exists on the device, so
// getPlatformInfo answers as a platform on which the user has agreed: onComplete on the main looper with uid (made
// once per platform and kept in SharedPreferences, like the JPush stand-in's id), name (the platform's name and the
// uid's last 4 characters), and gender and iconurl empty (no profile to share).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("umeng", Context.MODE_PRIVATE);
        String uid = sp.getString("uid_" + platform.name(), "");
        if (uid.isEmpty()) {
            uid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            sp.edit().putString("uid_" + platform.name(), uid).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ" : "微信") + uid.substring(uid.length() - 4));
        data.put("gender", "");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 2, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
