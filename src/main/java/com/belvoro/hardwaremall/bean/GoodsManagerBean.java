/*
 * Holds one reply that lists a store's goods. It carries an int result code and a data object
 * wrapping the list of goods items. Each item gives id, title, image address, price, sale count,
 * stock count, category and type as text, plus a screen-side check flag. Nothing here checks or
 * converts values; each setter keeps what it is given and each getter returns it unchanged.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * A page of a store's goods. type "1" means on shelf; check is set on the screen.
 */
public class GoodsManagerBean {

    /**
     * A plain int, so it reads 0 whenever the reply never set it.
     */
    private int resultCode;
    /**
     * Null until set, so callers must check it before reaching the goods list.
     */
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
         * The setter keeps the list passed in and the getter returns that same object, so changes
         * made through either are seen by both.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListBean {

            private String objectId;
            private String title;
            private String imageUrl;
            /**
             * price, saleNumber and stockNumber are kept as text, so arithmetic needs parsing
             * first: Integer.parseInt("12") gives 12, while "12.5" or null throws
             * NumberFormatException.
             */
            private String price;
            private String saleNumber;
            private String stockNumber;
            private String categoryType;
            /**
             * type is text, so test it with "1".equals(type); that form gives false, not an
             * exception, when type is null.
             */
            private String type;
            /**
             * Defaults to false, so every item built from a reply starts unchecked until something
             * calls setCheck.
             */
            private boolean check;

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(String saleNumber) {
                this.saleNumber = saleNumber;
            }

            public String getStockNumber() {
                return stockNumber;
            }

            public void setStockNumber(String stockNumber) {
                this.stockNumber = stockNumber;
            }

            public String getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(String categoryType) {
                this.categoryType = categoryType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
