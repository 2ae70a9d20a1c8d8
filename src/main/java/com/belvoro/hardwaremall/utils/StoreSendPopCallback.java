/*
 * Callback that hands back two strings, a company and a code, as its result.
 */
package com.belvoro.hardwaremall.utils;

public interface StoreSendPopCallback {
    void onSendInfoResult(String company, String code);
}
