/*
 * Pairs an int type with a search string; the constructor stores its listType argument as type.
 */
package com.belvoro.hardwaremall.bean.eventbus;

public class ShopGoodsBean {
    /**
     * These fields are package-private, so classes in this package can change them without going
     * through the setters.
     */
    int type;
    String searchMsg;

    public ShopGoodsBean(int listType, String searchMsg) {
        type = listType;
        this.searchMsg = searchMsg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchMsg() {
        return searchMsg;
    }

    public void setSearchMsg(String searchMsg) {
        this.searchMsg = searchMsg;
    }
}
