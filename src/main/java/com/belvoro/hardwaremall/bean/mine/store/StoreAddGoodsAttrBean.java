/*
 * Holds one goods attribute with its price and total as three Strings, with plain accessors and a
 * toString.
 */
package com.belvoro.hardwaremall.bean.mine.store;

public class StoreAddGoodsAttrBean {
    private String goodsAttr;
    private String goodsPrice;
    private String goodsTotal;

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public void setGoodsAttr(String goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public String getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(String goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    @Override
    public String toString() {
        // Prints fields in the order attr, total, price, which differs from the declaration order.
        // With attr "red", price "9.9" and total "5" it gives
        // StoreAddGoodsAttrBean{goodsAttr='red', goodsTotal='5', goodsPrice='9.9'}, and an unset
        // field shows as null.
        return "StoreAddGoodsAttrBean{" +
                "goodsAttr='" + goodsAttr + '\'' +
                ", goodsTotal='" + goodsTotal + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                '}';
    }
}
