/*
 * Holds a city-list response as a tree: a code, and under data a list of groups, each with a title
 * and its cities, where each city carries a name and an adcode. Setters fill each level, and every
 * list stays null until it is set.
 */
package com.belvoro.hardwaremall.bean.home;

import java.util.List;

/**
 * Cities grouped under their index letter (title).
 */
public class LocationCityBean {

    /**
     * Response status code, stored as given; this class never checks it.
     */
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

    /**
     * The nested classes are static, so each level can be created without an instance of the class
     * around it.
     */
    public static class DataBean {

        private List<AddressListBean> addressList;

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }

        public static class AddressListBean {

            /**
             * Index letter that heads this group of cities.
             */
            private String title;
            private List<CityListBean> cityList;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            public void setCityList(List<CityListBean> cityList) {
                this.cityList = cityList;
            }

            public static class CityListBean {

                private String cityName;
                /**
                 * City code, kept as the String it was set to.
                 */
                private String adcode;

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getAdcode() {
                    return adcode;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
                }
            }
        }
    }
}
