/*
 * Holds an order preview in four levels. The outer object has a code and a DataBeanX, and
 * DataBeanX wraps exactly one DataBean. That DataBean carries the address and totalFee with a list
 * of store entries, and each StoretListBean carries its own amounts and goods lines. Reaching the
 * stores therefore takes getData().getData().getStoretList(), and either getData() may return
 * null. message is the one field written after the reply is read; because the getters hand back
 * the stored list, setting it on a store taken from that list updates this bean.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * Order preview: the delivery address, the total and one entry per store with its goods. message
 * is the buyer's remark for that store, typed in on the screen.
 */
public class ConfirmOrderBean {

    /**
     * Reads 0 until setCode runs; this reply uses code rather than the resultCode name of several
     * other replies, so readers call getCode here.
     */
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * An extra wrapper with a single field, so the address and stores sit one getData() deeper
         * than the code.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The address is held as separate fields from addressId to addressDetail rather than
             * as one nested address object, so swapping the address means setting each of them
             * here.
             */
            private String addressId;
            private String username;
            private String telphone;
            private String province;
            private String city;
            private String town;
            private String addressDetail;
            /**
             * Total for the whole preview as text; nothing here checks it against the store
             * totals, so a caller summing storeTotalPrice values, e.g. "45.00" and "55.00" to
             * 100.00, parses each string first.
             */
            private String totalFee;
            /**
             * Null until set, and the getter returns the stored list itself; the field and its
             * accessors keep the spelling storetList.
             */
            private List<StoretListBean> storetList;

            public String getAddressId() {
                return addressId;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public List<StoretListBean> getStoretList() {
                return storetList;
            }

            public void setStoretList(List<StoretListBean> storetList) {
                this.storetList = storetList;
            }

            public static class StoretListBean {

                private String storeId;
                private String storeName;
                private String storeImage;
                /**
                 * Per-store amounts are kept as independent strings: orderPrice, freight,
                 * storeTotalPrice and paymentMoney are never related in code here. So any total,
                 * e.g. orderPrice "40.00" plus freight "5.00" giving 45.00, needs parsing by the
                 * caller.
                 */
                private String orderPrice;
                private String freight;
                private String storeTotalPrice;
                private String paymentMoney;
                /**
                 * Starts null until set; joining it into text with + yields "null", and the setter
                 * takes null or empty text without complaint.
                 */
                private String message;
                private List<GoodsListBean> goodsList;

                public String getStoreId() {
                    return storeId;
                }

                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public String getStoreImage() {
                    return storeImage;
                }

                public void setStoreImage(String storeImage) {
                    this.storeImage = storeImage;
                }

                public String getOrderPrice() {
                    return orderPrice;
                }

                public void setOrderPrice(String orderPrice) {
                    this.orderPrice = orderPrice;
                }

                public String getFreight() {
                    return freight;
                }

                public void setFreight(String freight) {
                    this.freight = freight;
                }

                public String getStoreTotalPrice() {
                    return storeTotalPrice;
                }

                public void setStoreTotalPrice(String storeTotalPrice) {
                    this.storeTotalPrice = storeTotalPrice;
                }

                public String getPaymentMoney() {
                    return paymentMoney;
                }

                public void setPaymentMoney(String paymentMoney) {
                    this.paymentMoney = paymentMoney;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public List<GoodsListBean> getGoodsList() {
                    return goodsList;
                }

                public void setGoodsList(List<GoodsListBean> goodsList) {
                    this.goodsList = goodsList;
                }

                /**
                 * One goods line inside a store; goodsSize is a single string, and goodsPrice and
                 * goodsPaymentPrice are held apart, so a line total such as goodsPrice "9.00"
                 * times goodsNum "3" giving 27.00 is left to the caller.
                 */
                public static class GoodsListBean {

                    private String goodsImage;
                    private String goodsName;
                    private String goodsSize;
                    private String goodsPrice;
                    private String goodsPaymentPrice;
                    private String goodsNum;

                    public String getGoodsImage() {
                        return goodsImage;
                    }

                    public void setGoodsImage(String goodsImage) {
                        this.goodsImage = goodsImage;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public String getGoodsSize() {
                        return goodsSize;
                    }

                    public void setGoodsSize(String goodsSize) {
                        this.goodsSize = goodsSize;
                    }

                    public String getGoodsPrice() {
                        return goodsPrice;
                    }

                    public void setGoodsPrice(String goodsPrice) {
                        this.goodsPrice = goodsPrice;
                    }

                    public String getGoodsPaymentPrice() {
                        return goodsPaymentPrice;
                    }

                    public void setGoodsPaymentPrice(String goodsPaymentPrice) {
                        this.goodsPaymentPrice = goodsPaymentPrice;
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
    }
}
