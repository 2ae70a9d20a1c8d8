/*
 * Holds a supply-and-demand list response: an envelope with an int resultCode, a message and a
 * DataBean. The DataBean adds an isMember string next to a list of NeedListBean entries. Every
 * method only reads or writes one field, with no validation or conversion.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

public class SupplyDemandBean {

    private DataBean data;
    private String msg;
    /**
     * Named resultCode here, unlike code in ShopListBean; it reads 0 when never set.
     */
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

    public static class DataBean {

        /**
         * isMember is a String, not a boolean, so checks need equals on the text and must allow
         * for null.
         */
        private String isMember;
        /**
         * The getter returns this same list reference, so edits made through it change the bean.
         */
        private List<NeedListBean> needList;

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public List<NeedListBean> getNeedList() {
            return needList;
        }

        public void setNeedList(List<NeedListBean> needList) {
            this.needList = needList;
        }

        /**
         * One entry of the list. All five fields are Strings, needTimer included, so any date
         * handling lies with the caller.
         */
        public static class NeedListBean {

            private String needContent;
            private String needId;
            private String needImg;
            private String needTimer;
            private String needTitle;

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

            public String getNeedContent() {
                return needContent;
            }

            public void setNeedContent(String needContent) {
                this.needContent = needContent;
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
}
