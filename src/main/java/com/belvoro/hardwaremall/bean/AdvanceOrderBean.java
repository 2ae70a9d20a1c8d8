/*
 * Holds one reply as plain mutable state in three nested levels: the outer object carries
 * resultCode and a DataBean, DataBean carries the order list, and each OrderListBean carries its
 * own goods list. Nothing here computes or checks anything. A reader walks
 * getData().getOrderList(), then getGoodsList() on each order, and has to test each step for null
 * because no field is given a starting value.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * A page of prepay (deposit) orders, buyer or store side.
 */
public class AdvanceOrderBean {

    /**
     * An int, so it reads 0 until setResultCode runs; a reply that never set it cannot be told
     * apart from one that set 0.
     */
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
         * Starts null rather than empty, and the getter hands back this same list object, so code
         * that adds or removes entries through it changes the bean itself.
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
            private String orderStatus;
            private String shopName;
            private String shopImagerl;
            /**
             * Amounts such as totalParce and expressMoney are kept as text exactly as set; any
             * sum, such as totalParce "40.00" plus expressMoney "5.00" giving 45.00, needs the
             * caller to parse both first, and parsing a null or non-numeric value throws.
             */
            private String totalParce;
            private String expressMoney;
            /**
             * Belongs to each order, apart from the DataBean list above; it is null until set, and
             * the getter returns this same reference.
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

            public String getTotalParce() {
                return totalParce;
            }

            public void setTotalParce(String totalParce) {
                this.totalParce = totalParce;
            }

            public String getExpressMoney() {
                return expressMoney;
            }

            public void setExpressMoney(String expressMoney) {
                this.expressMoney = expressMoney;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One line of an order; like the order fields, price, deposit and count are strings,
             * so a line total such as goodsPrice "2.50" times goodsNums "4" giving 10.00 has to be
             * parsed and multiplied by the caller.
             */
            public static class GoodsListBean {

                private String goodsName;
                private String picUrl;
                private String goodsPrice;
                private String goodsPreMoney;
                private String goodsRule;
                private String goodsNums;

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

                public String getGoodsPreMoney() {
                    return goodsPreMoney;
                }

                public void setGoodsPreMoney(String goodsPreMoney) {
                    this.goodsPreMoney = goodsPreMoney;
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
