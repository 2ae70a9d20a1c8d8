/*
 * Holds what one detail page reads, as a flat DataBean of strings plus one list of images. Goods,
 * price, store and location fields sit side by side with the evaluate fields. The evaluate fields
 * hold a single comment's author, time, text, rating and picture rather than a list. Every
 * reference field starts null and each getter returns exactly what its setter stored; the image
 * list getter returns the stored list itself.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * One goods item for its detail page: banner images, prices, its store, the latest comment and the
 * detail HTML. isPayment "0" means no deposit is taken.
 */
public class GoodDetailsBean {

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
         * The accessors keep the goodsNmae spelling, so code reading the name must call
         * getGoodsNmae.
         */
        private String goodsNmae;
        /**
         * showPrice, freight and payment are text; a figure such as showPrice "20.00" plus freight
         * "5.00" giving 25.00 needs both parsed by the caller, and parsing a null field throws.
         */
        private String showPrice;
        private String freight;
        private String payment;
        /**
         * A string flag; "0".equals(isPayment) does not throw on null, and any other value, null
         * included, is simply some other string to the code here.
         */
        private String isPayment;
        private String sale;
        private String address;
        /**
         * Coordinates as text; using them needs Double.parseDouble on each, e.g. "31.23" to 31.23,
         * and a null value throws a NullPointerException there.
         */
        private String latitude;
        private String longitude;
        private String serveId;
        private String storeId;
        private String storeName;
        private String storeImg;
        /**
         * Count as text; it must be parsed before use as a number, e.g. "3" to 3.
         */
        private String goodsNum;
        /**
         * Null until set, so a banner built from it must handle a null list as well as an empty
         * one.
         */
        private List<ImageListBean> imageList;
        private String evaluateHeaImage;
        /**
         * The evaluate fields are single strings rather than a list entry, so when no comment was
         * set they all read null.
         */
        private String evaluateName;
        private String evaluateTimer;
        private String evaluateContent;
        private String evaluateStart;
        private String evaluateImage;
        /**
         * The HTML is stored and returned as given; nothing here escapes or changes it.
         */
        private String detailHtml;

        public String getGoodsNmae() {
            return goodsNmae;
        }

        public void setGoodsNmae(String goodsNmae) {
            this.goodsNmae = goodsNmae;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getIsPayment() {
            return isPayment;
        }

        public void setIsPayment(String isPayment) {
            this.isPayment = isPayment;
        }

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getServeId() {
            return serveId;
        }

        public void setServeId(String serveId) {
            this.serveId = serveId;
        }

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

        public String getStoreImg() {
            return storeImg;
        }

        public void setStoreImg(String storeImg) {
            this.storeImg = storeImg;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        public String getEvaluateHeaImage() {
            return evaluateHeaImage;
        }

        public void setEvaluateHeaImage(String evaluateHeaImage) {
            this.evaluateHeaImage = evaluateHeaImage;
        }

        public String getEvaluateName() {
            return evaluateName;
        }

        public void setEvaluateName(String evaluateName) {
            this.evaluateName = evaluateName;
        }

        public String getEvaluateTimer() {
            return evaluateTimer;
        }

        public void setEvaluateTimer(String evaluateTimer) {
            this.evaluateTimer = evaluateTimer;
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        public String getEvaluateStart() {
            return evaluateStart;
        }

        public void setEvaluateStart(String evaluateStart) {
            this.evaluateStart = evaluateStart;
        }

        public String getEvaluateImage() {
            return evaluateImage;
        }

        public void setEvaluateImage(String evaluateImage) {
            this.evaluateImage = evaluateImage;
        }

        public String getDetailHtml() {
            return detailHtml;
        }

        public void setDetailHtml(String detailHtml) {
            this.detailHtml = detailHtml;
        }

        /**
         * Wraps one imageUrl per banner entry, so reading a URL takes
         * getImageList().get(i).getImageUrl().
         */
        public static class ImageListBean {

            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
