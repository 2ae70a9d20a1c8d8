// Stand-in for the UnionPay plugin's com.unionpay.UPPayAssistEx. No UnionPay payment plugin is on the device, so
// startPay starts nothing and the caller's onActivityResult never gets a pay result: the order stays unpaid.
package com.unionpay;

import android.app.Activity;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
