package com.belvoro.hardwaremall.utils;

/**
 * EventBus event posted by PayActivity when a payment ends: code 0 means paid, any other code
 * means failed or cancelled.
 */
public class PayCode {

    private int code;

    public PayCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
