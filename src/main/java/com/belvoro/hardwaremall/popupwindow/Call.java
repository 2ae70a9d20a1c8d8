package com.belvoro.hardwaremall.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打电话. Asks to confirm the number, then opens the dialer with it. Shows itself when built.
 */
public class Call {

    public Call(final Context context, final String tel) {
        new Dialog(context, "呼叫", "拨打电话 " + tel + " ?", new Dialog.setOnDialogClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
            }
        });
    }
}
