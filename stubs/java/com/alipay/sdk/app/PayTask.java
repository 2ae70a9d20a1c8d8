// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Paying is not possible here: pay() answers the
// Alipay result string with resultStatus 6001 (user cancelled) unless a test sets resultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The status every pay() answers; "6001" = cancelled (unpaid). Tests may set "9000" (paid). */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String memo = "9000".equals(resultStatus) ? "" : "用户中途取消";
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={}";
    }
}
