/*
 * Holds the full reply for one order: an int result code and a data object with two identifiers,
 * shop, buyer contact and address, remarks, three money amounts, delivery company and code, two
 * times, the payment type and the goods lines. Every value is a string, so times and amounts need
 * parsing, and the payment type needs comparing as text. The goods lines here are their own nested
 * type, using goodsTitle, goods_pic and goodsNum where the order list's lines use other names.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * One order in full. createOrderTime and payTime are epoch milliseconds; payType "1" WeChat, "2"
 * Alipay, "3" bank card.
 */
public class MyOrderDetailsBean {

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
         * orderId and orderUnique are two separate fields; nothing here links them or checks one
         * against the other.
         */
        private String orderId;
        private String orderUnique;
        private String shopName;
        private String shopImageUrl;
        private String userName;
        private String phone;
        private String address;
        private String orderRemarks;
        /**
         * orderMondy, expressMoney and totalMoney are three separate strings; no sum is computed
         * here, so a screen showing all three shows them exactly as received.
         */
        private String orderMondy;
        private String expressMoney;
        private String totalMoney;
        private String expressCompany;
        private String expressCode;
        /**
         * Turn it into a date with new Date(Long.parseLong(createOrderTime)); "1000" gives one
         * second after the epoch, and null or "" throws NumberFormatException.
         */
        private String createOrderTime;
        /**
         * Parsed the same way as createOrderTime, so check for null before calling Long.parseLong
         * on it.
         */
        private String payTime;
        /**
         * A string, so test it with "1".equals(payType) and the like; any other value, including
         * null, matches none of the three cases.
         */
        private String payType;
        private List<GoodsListBean> goodsList;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderUnique() {
            return orderUnique;
        }

        public void setOrderUnique(String orderUnique) {
            this.orderUnique = orderUnique;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImageUrl() {
            return shopImageUrl;
        }

        public void setShopImageUrl(String shopImageUrl) {
            this.shopImageUrl = shopImageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrderRemarks() {
            return orderRemarks;
        }

        public void setOrderRemarks(String orderRemarks) {
            this.orderRemarks = orderRemarks;
        }

        public String getOrderMondy() {
            return orderMondy;
        }

        public void setOrderMondy(String orderMondy) {
            this.orderMondy = orderMondy;
        }

        public String getExpressMoney() {
            return expressMoney;
        }

        public void setExpressMoney(String expressMoney) {
            this.expressMoney = expressMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public void setExpressCode(String expressCode) {
            this.expressCode = expressCode;
        }

        public String getCreateOrderTime() {
            return createOrderTime;
        }

        public void setCreateOrderTime(String createOrderTime) {
            this.createOrderTime = createOrderTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListBean {

            private String orderGoodsId;
            private String goodsTitle;
            /**
             * getGoods_pic and setGoods_pic keep the underscore, so the property name is
             * goods_pic.
             */
            private String goods_pic;
            private String goodsPrice;
            private String goodsRule;
            /**
             * goodsNum is text: Integer.parseInt("3") gives a quantity of 3, while "3.0" or null
             * throws NumberFormatException.
             */
            private String goodsNum;

            public String getOrderGoodsId() {
                return orderGoodsId;
            }

            public void setOrderGoodsId(String orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoods_pic() {
                return goods_pic;
            }

            public void setGoods_pic(String goods_pic) {
                this.goods_pic = goods_pic;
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

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }
        }
    }
}
