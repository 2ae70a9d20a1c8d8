/*
 * Plain holder for a store header: an int code plus a nested DataBean of five string fields, read
 * through getData() and its getters. No field is checked or converted here; values come back
 * exactly as they were set.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Header of a store's goods page. storeRecommend "0" hides the badge; storeType "2" or "3" picks
 * the label.
 */
public class ShopBean {

    /**
     * code is a primitive, so it reads 0 when never set rather than null.
     */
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

        private String storeNmae;
        private String storeImage;
        /**
         * storeType and storeRecommend are kept as strings, so the values "0", "2" and "3" named
         * above are held as text. An unset field is null, not "0".
         */
        private String storeType;
        private String storeRecommend;
        /**
         * goodsNum is text too, so any arithmetic on it needs parsing first, and it is null when
         * unset.
         */
        private String goodsNum;

        public String getStoreNmae() {
            return storeNmae;
        }

        public void setStoreNmae(String storeNmae) {
            this.storeNmae = storeNmae;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getStoreRecommend() {
            return storeRecommend;
        }

        public void setStoreRecommend(String storeRecommend) {
            this.storeRecommend = storeRecommend;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
