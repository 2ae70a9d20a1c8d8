/*
 * Runs an Alipay payment on a new background thread and hands the result status to a callback on
 * the thread that created this object. The context must be an Activity, because it is cast for
 * PayTask.
 */
package com.belvoro.hardwaremall.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

public class AliPay {
    private Context context;
    /**
     * The Handler is created with no looper argument, so it posts to the looper of the thread that
     * constructs AliPay.
     */
    private Handler mHandler = new Handler() {
    };

    public AliPay(Context context) {
        this.context = context;
    }

    public void Pay(String payInfo, final AlipayCallBack mAlipayCallBack) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                String result = alipay.pay(payInfo, true);
                PayResult payResult = new PayResult(result);
                final String resultStatus = payResult.getResultStatus();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAlipayCallBack.aliPay(resultStatus);
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
