/*
 * Holds a reply whose only payload is one url string, read as getData().getUrl(). resultCode reads
 * 0 and data reads null until a setter fills them.
 */
package com.belvoro.hardwaremall.bean;

/**
 * The link to share the app with.
 */
public class ShareBean {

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

        /**
         * url stays null until set, so it must be checked before use.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
