/*
 * Holds a list of address entries under a DataBean, each entry a set of strings for receiver,
 * phone, region parts and detail, plus a default marker. Nothing here joins the parts or picks the
 * default. A full line such as province + city + town + addressDetail has to be built by the
 * caller, and with + any null part shows as the text "null". The getter returns the stored list,
 * so edits through it change this bean.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * Addresses offered when an order picks its delivery address. isDefault "1" marks the default one.
 */
public class CheckAdsBean {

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
         * Null until set rather than empty, so an empty-state check has to test for both null and
         * size zero.
         */
        private List<AddressListBean> addressList;

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }

        public static class AddressListBean {

            private String addressId;
            private String username;
            private String telphone;
            private String province;
            private String city;
            private String town;
            private String addressDetail;
            /**
             * A string, not a boolean; "1".equals(isDefault) gives false for null, whereas
             * isDefault.equals("1") throws when the value was never set.
             */
            private String isDefault;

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

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
