/*
 * Holds nine strings inside one DataBean, laid out as three parallel groups of price, month and
 * id, each read and written only through its own accessor pair. No code links a price to its id or
 * month. Keeping the three values of a group together is up to whoever fills and reads them.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Prices and durations of the paid services: goods recommendation (shop*), store recommendation
 * (store*) and advertising (AD*).
 */
public class BuySeverBean {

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
         * Prices and month counts are text, so any arithmetic on them, such as comparing
         * storePrice "30" with ADPrice "50", needs both parsed first; parsing a null field, the
         * default, throws.
         */
        private String shopPrice;
        private String shopMonth;
        private String shopId;
        private String storePrice;
        private String storeMonth;
        private String storeId;
        /**
         * The AD group's fields and accessors use their own capitalisation, ADPrice, ADmonth and
         * ADid, unlike the shop and store groups, so code matching these by name must use these
         * spellings exactly.
         */
        private String ADPrice;
        private String ADmonth;
        private String ADid;

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getShopMonth() {
            return shopMonth;
        }

        public void setShopMonth(String shopMonth) {
            this.shopMonth = shopMonth;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(String storePrice) {
            this.storePrice = storePrice;
        }

        public String getStoreMonth() {
            return storeMonth;
        }

        public void setStoreMonth(String storeMonth) {
            this.storeMonth = storeMonth;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getADPrice() {
            return ADPrice;
        }

        public void setADPrice(String ADPrice) {
            this.ADPrice = ADPrice;
        }

        public String getADmonth() {
            return ADmonth;
        }

        public void setADmonth(String ADmonth) {
            this.ADmonth = ADmonth;
        }

        public String getADid() {
            return ADid;
        }

        public void setADid(String ADid) {
            this.ADid = ADid;
        }
    }
}
