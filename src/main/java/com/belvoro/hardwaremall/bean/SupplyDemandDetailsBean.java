/*
 * Holds the response for one supply-and-demand record, using the same envelope of resultCode, msg
 * and data as SupplyDemandBean, but data here is a single DataBean rather than a list. That
 * DataBean repeats the list entry's five fields and adds linkman and telPhone.
 */
package com.belvoro.hardwaremall.bean;

public class SupplyDemandDetailsBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;
    private String msg;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Shares its simple name with SupplyDemandBean.DataBean but is a different type, so the outer
     * class name must qualify it wherever both are imported.
     */
    public static class DataBean {

        private String linkman;
        private String needContent;
        private String needId;
        private String needImg;
        private String needTimer;
        private String needTitle;
        /**
         * telPhone is kept as text exactly as set, so leading zeros or a plus sign survive; no
         * format check happens here.
         */
        private String telPhone;

        public String getNeedImg() {
            return needImg;
        }

        public void setNeedImg(String needImg) {
            this.needImg = needImg;
        }

        public String getNeedId() {
            return needId;
        }

        public void setNeedId(String needId) {
            this.needId = needId;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getNeedContent() {
            return needContent;
        }

        public void setNeedContent(String needContent) {
            this.needContent = needContent;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getNeedTitle() {
            return needTitle;
        }

        public void setNeedTitle(String needTitle) {
            this.needTitle = needTitle;
        }

        public String getNeedTimer() {
            return needTimer;
        }

        public void setNeedTimer(String needTimer) {
            this.needTimer = needTimer;
        }
    }
}
