/*
 * Holds a code, a message and a DataBean whose single orederTn string is kept and returned as set;
 * the accessor keeps the orederTn spelling, and data stays null until set, so it must be checked
 * before getOrederTn is called.
 */
package com.belvoro.hardwaremall.bean;

/**
 * UnionPay transaction number for the pay call.
 */
public class CardPayBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orederTn;

        public String getOrederTn() {
            return orederTn;
        }

        public void setOrederTn(String orederTn) {
            this.orederTn = orederTn;
        }
    }
}
