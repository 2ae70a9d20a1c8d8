/*
 * Pairs an int type with a search string, both set by the constructor and changeable later through
 * setters; neither value is range-checked or null-checked.
 */
package com.belvoro.hardwaremall.bean.eventbus;

public class SearchBean {
    private int type;
    private String searchMsg;

    public SearchBean(int type, String searchMsg) {
        this.type = type;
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
