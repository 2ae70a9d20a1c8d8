/*
 * Holds a store-list response as plain mutable objects: an outer envelope with an int code, a
 * message and a DataBean, which wraps a list of StoreListBean entries, one per store. Nothing here
 * fetches, validates or converts data, and every method just reads or writes one field. A caller
 * reaches a store by going from getData() to getStoreList() to an element. Each of those steps can
 * yield null if the matching setter was never called.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

public class ShopListBean {

    /**
     * Primitive int, so it reads 0 when never set; this class attaches no meaning to any value and
     * performs no check on it.
     */
    private int code;
    /**
     * Null until setData is called, so getData().getStoreList() throws NullPointerException on a
     * bean whose data was never filled in.
     */
    private DataBean data;
    /**
     * Free text with no length or null rule applied here.
     */
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Middle layer that only carries the store list; it has no other fields.
     */
    public static class DataBean {
        /**
         * May be null or empty; a missing list and an empty list are distinct states, and callers
         * must handle both.
         */
        private List<StoreListBean> StoreList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes this bean.
         */
        public List<StoreListBean> getStoreList() {
            return StoreList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setStoreList(List<StoreListBean> StoreList) {
            this.StoreList = StoreList;
        }

        /**
         * One store entry. Every field is a String, even ones whose names suggest numbers, times
         * or flags. No accessor parses or checks its value, so a caller that needs a number must
         * convert it and handle null or malformed text itself.
         */
        public static class StoreListBean {

            /**
             * Fields come in two naming styles, capitalised (PrincipalName to StoreType) and
             * lower-case with underscores, and each style keeps its own accessor names, such as
             * getStoreName versus getStore_address.
             */
            private String PrincipalName;
            private String StoreId;
            /**
             * StoreImg is a separate field from store_img further down; setting one leaves the
             * other untouched, so code must read the one that was filled.
             */
            private String StoreImg;
            private String StoreName;
            private String StoreRecommend;
            private String StoreType;
            /**
             * Kept as text: a value of "1.5" stays "1.5", and Double.parseDouble on it gives 1.5,
             * while a null here makes that call throw NullPointerException.
             */
            private String distance;
            private String store_Stringitude;
            private String store_Stringroduce;
            private String store_address;
            /**
             * Time fields hold whatever text was set, with no format imposed, so ordering or
             * comparing them needs parsing by the caller.
             */
            private String store_apply_time;
            private String store_area_code;
            private String store_brank_account;
            private String store_check_time;
            private String store_city_code;
            private String store_earnest_poString;
            private String store_email;
            private String store_end_time;
            /**
             * store_freight is also text; summing freight across stores needs each value parsed,
             * and a null entry has to be skipped or handled explicitly.
             */
            private String store_freight;
            /**
             * Status-like fields such as store_frozen, store_isdelete and store_status are
             * Strings, so tests against them must use equals rather than ==, which compares
             * references.
             */
            private String store_frozen;
            private String store_id_code;
            private String store_img;
            private String store_isdelete;
            /**
             * Latitude is text as well, so any map or distance calculation has to parse it first.
             */
            private String store_latitude;
            private String store_license_img;
            private String store_link_phone;
            private String store_member_id;
            private String store_memeber_status;
            private String store_phone;
            private String store_provice_code;
            private String store_status;
            private String store_true_name;
            /**
             * store_value1 to store_value3 are handled identically, each with a plain getter and
             * setter.
             */
            private String store_value1;
            private String store_value2;
            private String store_value3;

            /**
             * Accessors are listed in a different order from the fields, but each getter and
             * setter pair reads or writes exactly one field of the same name.
             */
            public String getPrincipalName() {
                return PrincipalName;
            }

            public void setPrincipalName(String PrincipalName) {
                this.PrincipalName = PrincipalName;
            }

            public String getStore_member_id() {
                return store_member_id;
            }

            public void setStore_member_id(String store_member_id) {
                this.store_member_id = store_member_id;
            }

            public String getStore_city_code() {
                return store_city_code;
            }

            public void setStore_city_code(String store_city_code) {
                this.store_city_code = store_city_code;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public void setStore_phone(String store_phone) {
                this.store_phone = store_phone;
            }

            public String getStoreRecommend() {
                return StoreRecommend;
            }

            public void setStoreRecommend(String StoreRecommend) {
                this.StoreRecommend = StoreRecommend;
            }

            public String getStore_check_time() {
                return store_check_time;
            }

            public void setStore_check_time(String store_check_time) {
                this.store_check_time = store_check_time;
            }

            public String getStore_apply_time() {
                return store_apply_time;
            }

            public void setStore_apply_time(String store_apply_time) {
                this.store_apply_time = store_apply_time;
            }

            public String getStore_license_img() {
                return store_license_img;
            }

            public void setStore_license_img(String store_license_img) {
                this.store_license_img = store_license_img;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getStore_true_name() {
                return store_true_name;
            }

            public void setStore_true_name(String store_true_name) {
                this.store_true_name = store_true_name;
            }

            public String getStore_frozen() {
                return store_frozen;
            }

            public void setStore_frozen(String store_frozen) {
                this.store_frozen = store_frozen;
            }

            /**
             * getStoreId returns StoreId, not store_id_code or store_member_id; these are three
             * independent fields.
             */
            public String getStoreId() {
                return StoreId;
            }

            public void setStoreId(String StoreId) {
                this.StoreId = StoreId;
            }

            public String getStore_memeber_status() {
                return store_memeber_status;
            }

            public void setStore_memeber_status(String store_memeber_status) {
                this.store_memeber_status = store_memeber_status;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getStore_Stringroduce() {
                return store_Stringroduce;
            }

            public void setStore_Stringroduce(String store_Stringroduce) {
                this.store_Stringroduce = store_Stringroduce;
            }

            public String getStoreType() {
                return StoreType;
            }

            public void setStoreType(String StoreType) {
                this.StoreType = StoreType;
            }

            public String getStore_value3() {
                return store_value3;
            }

            public void setStore_value3(String store_value3) {
                this.store_value3 = store_value3;
            }

            public String getStore_id_code() {
                return store_id_code;
            }

            public void setStore_id_code(String store_id_code) {
                this.store_id_code = store_id_code;
            }

            public String getStore_link_phone() {
                return store_link_phone;
            }

            public void setStore_link_phone(String store_link_phone) {
                this.store_link_phone = store_link_phone;
            }

            public String getStore_img() {
                return store_img;
            }

            public void setStore_img(String store_img) {
                this.store_img = store_img;
            }

            /**
             * getStoreImg reads StoreImg while getStore_img above reads store_img, so the two
             * image getters can return different values.
             */
            public String getStoreImg() {
                return StoreImg;
            }

            public void setStoreImg(String StoreImg) {
                this.StoreImg = StoreImg;
            }

            public String getStore_value2() {
                return store_value2;
            }

            public void setStore_value2(String store_value2) {
                this.store_value2 = store_value2;
            }

            public String getStore_isdelete() {
                return store_isdelete;
            }

            public void setStore_isdelete(String store_isdelete) {
                this.store_isdelete = store_isdelete;
            }

            public String getStore_value1() {
                return store_value1;
            }

            public void setStore_value1(String store_value1) {
                this.store_value1 = store_value1;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getStore_email() {
                return store_email;
            }

            public void setStore_email(String store_email) {
                this.store_email = store_email;
            }

            public String getStore_latitude() {
                return store_latitude;
            }

            public void setStore_latitude(String store_latitude) {
                this.store_latitude = store_latitude;
            }

            public String getStore_earnest_poString() {
                return store_earnest_poString;
            }

            public void setStore_earnest_poString(String store_earnest_poString) {
                this.store_earnest_poString = store_earnest_poString;
            }

            public String getStore_status() {
                return store_status;
            }

            public void setStore_status(String store_status) {
                this.store_status = store_status;
            }

            public String getStore_provice_code() {
                return store_provice_code;
            }

            public void setStore_provice_code(String store_provice_code) {
                this.store_provice_code = store_provice_code;
            }

            public String getStore_brank_account() {
                return store_brank_account;
            }

            public void setStore_brank_account(String store_brank_account) {
                this.store_brank_account = store_brank_account;
            }

            public String getStore_freight() {
                return store_freight;
            }

            public void setStore_freight(String store_freight) {
                this.store_freight = store_freight;
            }

            public String getStore_area_code() {
                return store_area_code;
            }

            public void setStore_area_code(String store_area_code) {
                this.store_area_code = store_area_code;
            }

            public String getStore_end_time() {
                return store_end_time;
            }

            public void setStore_end_time(String store_end_time) {
                this.store_end_time = store_end_time;
            }

            public String getStore_Stringitude() {
                return store_Stringitude;
            }

            public void setStore_Stringitude(String store_Stringitude) {
                this.store_Stringitude = store_Stringitude;
            }
        }
    }
}
