/*
 * Holds the membership reply: an int result code and a data object with the current price, term
 * and payment id, plus a list of past purchases. Each past purchase has its own term, price and
 * time. The outer data and each entry both use the names moneth and preice, but they are fields of
 * different classes, and all of them are text.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * Membership price and term, plus the past purchases (timer in epoch milliseconds).
 */
public class OpenVipBean {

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

        private String preice;
        private String moneth;
        private String payId;
        /**
         * The same list object goes in and comes out; it is null when never set, so check for null
         * before iterating.
         */
        private List<ListBean> list;

        public String getPreice() {
            return preice;
        }

        public void setPreice(String preice) {
            this.preice = preice;
        }

        public String getMoneth() {
            return moneth;
        }

        public void setMoneth(String moneth) {
            this.moneth = moneth;
        }

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String moneth;
            private String preice;
            /**
             * Parse it with Long.parseLong before making a Date; "60000" gives one minute after
             * the epoch.
             */
            private String timer;

            public String getMoneth() {
                return moneth;
            }

            public void setMoneth(String moneth) {
                this.moneth = moneth;
            }

            public String getPreice() {
                return preice;
            }

            public void setPreice(String preice) {
                this.preice = preice;
            }

            public String getTimer() {
                return timer;
            }

            public void setTimer(String timer) {
                this.timer = timer;
            }
        }
    }
}
