package com.belvoro.hardwaremall.utils;

public interface StoreSendPopCallback {
    void onSendInfoResult(String money, String type);
}
