/*
 * Holds one reply about a store's income: an int result code and a data object with a total amount
 * and a list of entries. Each entry gives an amount, a buyer name, a code and a time, all as text.
 * No sum is computed here; totalMoney is stored next to the entries exactly as given.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * A page of the store's income entries with the total. timer is in epoch milliseconds.
 */
public class InComeBean {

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
         * totalMoney is read as given and is never recomputed from the entries' money values.
         */
        private String totalMoney;
        private List<ListBean> list;

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String money;
            private String buyName;
            private String code;
            /**
             * To show it, use new Date(Long.parseLong(timer)); "0" gives the epoch start, and null
             * or an empty string throws NumberFormatException.
             */
            private String timer;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getBuyName() {
                return buyName;
            }

            public void setBuyName(String buyName) {
                this.buyName = buyName;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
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
