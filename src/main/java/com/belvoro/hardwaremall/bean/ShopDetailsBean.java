/*
 * Holds a store's introduction: an int code and a DataBean of twelve string fields read through
 * getData(). Every value, numeric-looking ones included, is stored as text exactly as set, with
 * null for anything never set.
 */
package com.belvoro.hardwaremall.bean;

/**
 * A store's introduction page. imageUrlList is a comma-separated list of relative image paths;
 * serviceId is the chat account of the store's service.
 */
public class ShopDetailsBean {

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

        private String storeName;
        private String storeImage;
        /**
         * storeType and storeRecommend are the same two fields ShopBean's header carries, held as
         * text here too.
         */
        private String storeType;
        private String storeRecommend;
        /**
         * distance and freight are text, so any math or formatting needs a parse first.
         */
        private String distance;
        private String principalName;
        private String telPhone;
        private String address;
        private String freight;
        private String detailContent;
        /**
         * Splitting on commas gives one entry per path; for example, "a.jpg,b.jpg" yields two. The
         * field is null when never set and must be checked before splitting.
         */
        private String imageUrlList;
        /**
         * serviceId is null until set; nothing here checks its value.
         */
        private String serviceId;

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

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getStoreRecommend() {
            return storeRecommend;
        }

        public void setStoreRecommend(String storeRecommend) {
            this.storeRecommend = storeRecommend;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getPrincipalName() {
            return principalName;
        }

        public void setPrincipalName(String principalName) {
            this.principalName = principalName;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getDetailContent() {
            return detailContent;
        }

        public void setDetailContent(String detailContent) {
            this.detailContent = detailContent;
        }

        public String getImageUrlList() {
            return imageUrlList;
        }

        public void setImageUrlList(String imageUrlList) {
            this.imageUrlList = imageUrlList;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
    }
}
