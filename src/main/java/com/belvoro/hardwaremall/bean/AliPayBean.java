/*
 * Holds a code, a message and a DataBean whose single orderinfo string is stored and returned
 * unchanged; code reads 0 and data null until their setters run, so a reader checks data before
 * calling getOrderinfo.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Signed Alipay order string for the pay call.
 */
public class AliPayBean {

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

        private String orderinfo;

        public String getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(String orderinfo) {
            this.orderinfo = orderinfo;
        }
    }
}
