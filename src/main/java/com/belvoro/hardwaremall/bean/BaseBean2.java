/*
 * Holds just resultCode and msg, which FeedBackBean also inherits; resultCode reads 0 and msg null
 * when the reply lacks them.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Reply of the verification-code request, read with fastjson.
 */
public class BaseBean2 {

    private int resultCode;
    private String msg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
