/*
 * Holds one banner entry as five strings, set and read through plain getters and setters with no
 * checks; every field stays null until set.
 */
package com.belvoro.hardwaremall.bean;

public class BannerBean {
    /**
     * The fields have package access, so code in this package can also reach them without the
     * accessors.
     */
    String PictureUrl;
    String WebPageUrl;

    String IsType;
    String ShopId;
    String img;

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public String getWebPageUrl() {
        return WebPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        WebPageUrl = webPageUrl;
    }

    public String getIsType() {
        return IsType;
    }

    public void setIsType(String isType) {
        IsType = isType;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
