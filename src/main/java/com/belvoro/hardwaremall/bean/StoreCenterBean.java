/*
 * Holds the seller's store profile: an int resultCode and a DataBean of twenty-one string fields.
 * The fields cover store identity, region ids, contact, location, bank details, money settings and
 * descriptive text and images. Everything is text, null when unset, with no conversion or
 * validation.
 */
package com.belvoro.hardwaremall.bean;

/**
 * The seller's store profile. storeImage is a comma-separated list of relative image paths.
 */
public class StoreCenterBean {

    /**
     * Named resultCode here, where several other beans use code; both are ints that default to 0.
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
         * storeIconUrl is a single field apart from storeImage, which per the note above holds a
         * comma-separated list.
         */
        private String storeIconUrl;
        private String storeName;
        private String storeType;
        /**
         * proId, cityId, downId and codeId are ids kept as strings, so leading zeros survive
         * unchanged.
         */
        private String proId;
        private String cityId;
        private String downId;
        private String codeId;
        private String realName;
        private String phone;
        private String mailbox;
        private String mainAddress;
        private String addressDetail;
        /**
         * longitude and latitude are strings, so using them as coordinates needs
         * Double.parseDouble. For example, "116.40" becomes 116.4, while a null value throws.
         */
        private String longitude;
        private String latitude;
        /**
         * bankCode, bankName and cardholder are held exactly as set; this class does no formatting
         * of them.
         */
        private String bankCode;
        private String bankName;
        private String cardholder;
        /**
         * expressMoney and dingjinProportion are numbers carried as text, so parse them before any
         * arithmetic and expect null when unset.
         */
        private String expressMoney;
        private String dingjinProportion;
        private String storeDetail;
        /**
         * Splitting on "," gives the paths; for example, "x.png,y.png" gives two entries.
         */
        private String storeImage;

        public String getStoreIconUrl() {
            return storeIconUrl;
        }

        public void setStoreIconUrl(String storeIconUrl) {
            this.storeIconUrl = storeIconUrl;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getDownId() {
            return downId;
        }

        public void setDownId(String downId) {
            this.downId = downId;
        }

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMailbox() {
            return mailbox;
        }

        public void setMailbox(String mailbox) {
            this.mailbox = mailbox;
        }

        public String getMainAddress() {
            return mainAddress;
        }

        public void setMainAddress(String mainAddress) {
            this.mainAddress = mainAddress;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardholder() {
            return cardholder;
        }

        public void setCardholder(String cardholder) {
            this.cardholder = cardholder;
        }

        public String getExpressMoney() {
            return expressMoney;
        }

        public void setExpressMoney(String expressMoney) {
            this.expressMoney = expressMoney;
        }

        public String getDingjinProportion() {
            return dingjinProportion;
        }

        public void setDingjinProportion(String dingjinProportion) {
            this.dingjinProportion = dingjinProportion;
        }

        public String getStoreDetail() {
            return storeDetail;
        }

        public void setStoreDetail(String storeDetail) {
            this.storeDetail = storeDetail;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
        }
    }
}
