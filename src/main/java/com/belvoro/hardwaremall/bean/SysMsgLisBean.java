/*
 * Holds a list of notices under getData().getSystemList(), each with a content string and a time
 * string. The list is null until set and is returned by reference, not copied.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * System notices; systemTiemr is in epoch milliseconds.
 */
public class SysMsgLisBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SystemListBean> systemList;

        public List<SystemListBean> getSystemList() {
            return systemList;
        }

        public void setSystemList(List<SystemListBean> systemList) {
            this.systemList = systemList;
        }

        public static class SystemListBean {

            private String systemContent;
            /**
             * Parse systemTiemr with Long.parseLong before making a date from it; for example,
             * "60000" is one minute past the epoch, while a null value throws.
             */
            private String systemTiemr;

            public String getSystemContent() {
                return systemContent;
            }

            public void setSystemContent(String systemContent) {
                this.systemContent = systemContent;
            }

            public String getSystemTiemr() {
                return systemTiemr;
            }

            public void setSystemTiemr(String systemTiemr) {
                this.systemTiemr = systemTiemr;
            }
        }
    }
}
