/*
 * Holds the address list two levels deep: getData() gives a DataBeanX, and its own getData() gives
 * the List of DataBean rows, so callers chain getData().getData(). Each row is nine strings with
 * nothing checked. Nothing here keeps exactly one row marked default.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * The user's delivery addresses. isDefault "1" marks the default one.
 */
public class UserAdsBean {

    private int resultCode;
    private DataBeanX data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The inner field is also named data, so the two getData() calls return different types.
         * The list is null until set and is returned by reference.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * addressid is the field that tells rows apart; duplicates are not rejected here.
             */
            private String addressid;
            private String username;
            private String phone;
            /**
             * preAddress and address are kept apart; nothing here joins them.
             */
            private String preAddress;
            private String address;
            /**
             * provinceid and cityid are ids held as text, as county is.
             */
            private String provinceid;
            private String cityid;
            private String county;
            /**
             * isDefault is a string, not a boolean, so "1" and "01" are different values and an
             * unset field is null.
             */
            private String isDefault;

            public String getAddressid() {
                return addressid;
            }

            public void setAddressid(String addressid) {
                this.addressid = addressid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPreAddress() {
                return preAddress;
            }

            public void setPreAddress(String preAddress) {
                this.preAddress = preAddress;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProvinceid() {
                return provinceid;
            }

            public void setProvinceid(String provinceid) {
                this.provinceid = provinceid;
            }

            public String getCityid() {
                return cityid;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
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
