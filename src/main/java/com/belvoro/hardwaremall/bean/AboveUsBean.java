/*
 * Holds a reply's resultCode and a nested data object whose single field, httpAddress, is read and
 * written through its getter and setter.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Reply of the about-us and agreement page: httpAddress holds the HTML to show.
 */
public class AboveUsBean {

    /**
     * An int, so it reads as 0 until it is set.
     */
    private int resultCode;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String httpAddress;

        public String getHttpAddress() {
            return httpAddress;
        }

        public void setHttpAddress(String httpAddress) {
            this.httpAddress = httpAddress;
        }
    }
}
