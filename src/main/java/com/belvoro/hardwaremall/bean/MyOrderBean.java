/*
 * Holds one page of orders: an int result code and a data object with a list of orders. Each order
 * carries its id, state, shop name and image, count, delivery and total price, and its own list of
 * goods lines with name, picture, price, rule and quantity. Orders and goods lines are nested
 * classes, so a goods line here is a different type from the goods item of the goods page and from
 * the line of the order details. Every value stays as the text received.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * A page of orders, buyer or store side. orderStatus "1".."5" is the order's state.
 */
public class MyOrderBean {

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
         * The same list object goes in and comes out; it is null when never set, so check for null
         * before iterating.
         */
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean {

            private String orderId;
            /**
             * A string, so match it with case "1" through "5" in a switch or with equals; a switch
             * on a null String throws NullPointerException.
             */
            private String orderStatus;
            private String shopName;
            /**
             * Spelled shopImagerl in the field and both accessors, unlike shopImageUrl in the
             * order details bean.
             */
            private String shopImagerl;
            /**
             * count, priceExpress and totalParce are text; new BigDecimal("19.90") keeps such an
             * amount exact, where Double.parseDouble would round it in binary.
             */
            private String count;
            private String priceExpress;
            private String totalParce;
            /**
             * Each order holds its own goods list; a null list is different from an empty one for
             * callers that call size() on it.
             */
            private List<GoodsListBean> goodsList;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopImagerl() {
                return shopImagerl;
            }

            public void setShopImagerl(String shopImagerl) {
                this.shopImagerl = shopImagerl;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPriceExpress() {
                return priceExpress;
            }

            public void setPriceExpress(String priceExpress) {
                this.priceExpress = priceExpress;
            }

            public String getTotalParce() {
                return totalParce;
            }

            public void setTotalParce(String totalParce) {
                this.totalParce = totalParce;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public static class GoodsListBean {

                private String orderGoodsId;
                private String goodsName;
                private String picUrl;
                private String goodsPrice;
                private String goodsRule;
                /**
                 * goodsNums, with an s, is this type's spelling; the details bean's line uses
                 * goodsNum, so copying between the two must map the field by hand.
                 */
                private String goodsNums;

                public String getOrderGoodsId() {
                    return orderGoodsId;
                }

                public void setOrderGoodsId(String orderGoodsId) {
                    this.orderGoodsId = orderGoodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getGoodsRule() {
                    return goodsRule;
                }

                public void setGoodsRule(String goodsRule) {
                    this.goodsRule = goodsRule;
                }

                public String getGoodsNums() {
                    return goodsNums;
                }

                public void setGoodsNums(String goodsNums) {
                    this.goodsNums = goodsNums;
                }
            }
        }
    }
}
