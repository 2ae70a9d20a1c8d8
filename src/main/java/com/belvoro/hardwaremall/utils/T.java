/*
 * Shows msg as a Toast.LENGTH_SHORT toast for the given context.
 */
package com.belvoro.hardwaremall.utils;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
