// Stand-in for the UnionPay SDK's pay screen com.unionpay.uppay.PayActivity (declared in the app's manifest, as the
// SDK asks). No card can be charged here: it closes at once with "pay_result" = payResult, "cancel" unless a test
// sets "success" or "fail".
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    public static String payResult = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
        finish();
    }
}
