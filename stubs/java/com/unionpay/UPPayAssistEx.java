// Stand-in for the UnionPay SDK's com.unionpay.UPPayAssistEx. startPay opens the SDK's pay screen for a result, as
// the SDK does; that screen (uppay.PayActivity, a stand-in too) cannot pay and answers "pay_result" = "cancel".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("tn", orderInfo).putExtra("mode", mode), 10);
        return 0;
    }
}
