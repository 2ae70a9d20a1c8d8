/*
 * Holds resultCode, msg and a DataBean with one userId string; fastjson fills these through the
 * setters by property name, so renaming an accessor changes which JSON key it takes, and an absent
 * data key leaves getData() null.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Reply of register and of the store profile save, read with fastjson.
 */
public class BaseBean {

    private int resultCode;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
