/*
 * Models a region reply as a three-level tree: the data holds provinces, each province holds its
 * cities and each city holds its districts, and every level has an id and a name. Each level
 * implements IPickerViewData by returning its name, so each level's list can be given to a picker
 * wheel as it is.
 */
package com.belvoro.hardwaremall.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * Province, city and district tree for the region picker. Each level gives the picker its name as
 * the wheel text.
 */
public class AdsBean {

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
         * Cities are reached only through their province and districts only through their city. A
         * choice is therefore a province index, then a city index in that province's cityList,
         * then a district index in that city's districtList; for example, (0, 2, 1) is
         * getProvinceList().get(0).getCityList().get(2).getDistrictList().get(1).
         */
        private List<ProvinceListBean> provinceList;

        public List<ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<ProvinceListBean> provinceList) {
            this.provinceList = provinceList;
        }

        public static class ProvinceListBean implements IPickerViewData {

            /**
             * The id and the name are separate fields, and only the name reaches the picker, so
             * the id has to be read from the chosen object itself.
             */
            private String provinceId;
            private String province;
            private List<CityListBean> cityList;

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            public void setCityList(List<CityListBean> cityList) {
                this.cityList = cityList;
            }

            /**
             * The wheel shows only the province name, so two provinces with the same name look
             * alike there and only provinceId tells them apart.
             */
            @Override
            public String getPickerViewText() {
                return province;
            }

            public static class CityListBean implements IPickerViewData {

                private String cityId;
                private String city;
                private List<DistrictListBean> districtList;

                public String getCityId() {
                    return cityId;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public List<DistrictListBean> getDistrictList() {
                    return districtList;
                }

                public void setDistrictList(List<DistrictListBean> districtList) {
                    this.districtList = districtList;
                }

                /**
                 * As at the province level, the name is the wheel text and cityId is kept only as
                 * data.
                 */
                @Override
                public String getPickerViewText() {
                    return city;
                }

                public static class DistrictListBean implements IPickerViewData {

                    private String districtId;
                    private String district;

                    public String getDistrictId() {
                        return districtId;
                    }

                    public void setDistrictId(String districtId) {
                        this.districtId = districtId;
                    }

                    public String getDistrict() {
                        return district;
                    }

                    public void setDistrict(String district) {
                        this.district = district;
                    }

                    /**
                     * Districts are the leaf level: they hold no further list, and the wheel text
                     * is district.
                     */
                    @Override
                    public String getPickerViewText() {
                        return district;
                    }
                }
            }
        }
    }
}
