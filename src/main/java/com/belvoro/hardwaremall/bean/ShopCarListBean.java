/*
 * Holds the cart as a three-level tree: an int code, a DataBean with the list of stores
 * (CarListBean), and under each store its list of goods (GoodsListBean). Lists are stored and
 * returned by reference, so changes made through a list from a getter show in the bean itself. The
 * boolean flags start false and change only through their setters.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * The shopping cart, grouped by store. check (store and goods) and bianji (goods shown in edit mode)
 * are set on the screen.
 */
public class ShopCarListBean {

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

        /**
         * carList is null until set, so an unset cart (null) and an empty one (empty list) are
         * different states.
         */
        private List<CarListBean> carList;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        public static class CarListBean {

            private String storeId;
            private String storeName;
            private String storeImage;
            /**
             * goodsList may be null, and its getter gives the live list.
             */
            private List<GoodsListBean> goodsList;
            /**
             * The store-level check is independent of its goods' check flags. Nothing here keeps
             * them in step, so setting one does not change the other.
             */
            private boolean check;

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

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class GoodsListBean {

                /**
                 * cartId and goodId are held separately; nothing here links or checks them.
                 */
                private String cartId;
                private String goodId;
                private String goodsName;
                private String goodsImage;
                private String goodsSize;
                /**
                 * goodsPrice and goodsNum are strings, so a line total needs both parsed. For
                 * example, "12.50" and "3" give 37.50. A null or non-numeric value fails that
                 * parse.
                 */
                private String goodsPrice;
                private String goodsNum;
                /**
                 * check and bianji start false on each new object and change only through their
                 * setters.
                 */
                private boolean check;
                private boolean bianji;

                public String getCartId() {
                    return cartId;
                }

                public void setCartId(String cartId) {
                    this.cartId = cartId;
                }

                public String getGoodId() {
                    return goodId;
                }

                public void setGoodId(String goodId) {
                    this.goodId = goodId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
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

                public String getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(String goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public boolean isBianji() {
                    return bianji;
                }

                public void setBianji(boolean bianji) {
                    this.bianji = bianji;
                }
            }
        }
    }
}
