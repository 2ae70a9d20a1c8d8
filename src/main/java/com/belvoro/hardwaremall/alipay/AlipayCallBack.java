/*
 * Receives the payment result status string that AliPay posts back.
 */
package com.belvoro.hardwaremall.alipay;

public interface AlipayCallBack {
    void aliPay(String resultStatus);
}
