/*
 * Models a goods-list response made of an int code, a message and a data object whose StoreList
 * holds one entry per good. Each entry carries twenty-three String fields, exposed through plain
 * getters and setters with no checks or conversions. Callers reach the entries through
 * getData().getStoreList(). Every reference is null until set, and code is 0 until set.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

public class GoodListBean {

    /**
     * code is the only non-String scalar in this file, so it defaults to 0 when never set.
     */
    private int code;
    private DataBean data;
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
     * DataBean is static nested, so it can be built without an enclosing GoodListBean.
     */
    public static class DataBean {
        /**
         * The field is named StoreList with a capital S. JavaBeans-style access through
         * getStoreList names the property storeList, so code that reads fields directly and code
         * that reads properties see different names.
         */
        private List<StoreListBean> StoreList;

        /**
         * Returns the stored list itself, not a copy; it is null until set.
         */
        public List<StoreListBean> getStoreList() {
            return StoreList;
        }

        public void setStoreList(List<StoreListBean> StoreList) {
            this.StoreList = StoreList;
        }

        /**
         * One good in the list. Field names mix camelCase and underscore forms, and every value is
         * kept as a String and returned as stored, so parsing or formatting is left to callers.
         */
        public static class StoreListBean {
            /**
             * distance is stored as a String, with no unit or format enforced here.
             */
            private String distance;
            private String goodsImage;
            private String goodsName;
            /**
             * goodsPrice is a String, unlike code in the outer class, and this class does no money
             * formatting.
             */
            private String goodsPrice;
            private String goods_add_time;
            private String goods_click;
            private String goods_class_id;
            private String goods_class_name;
            private String goods_comment_num;
            private String goods_delete;
            private String goods_description;
            /**
             * goods_dingjin keeps its own name, and its accessors are getGoods_dingjin and
             * setGoods_dingjin.
             */
            private String goods_dingjin;
            /**
             * goods_more_imgs is a single String beside goodsImage; this class does not split or
             * parse it.
             */
            private String goods_more_imgs;
            private String goods_state;
            private String goods_store_id;
            /**
             * goods_value1 to goods_value3 are three independent Strings, and no relation between
             * them is enforced.
             */
            private String goods_value1;
            private String goods_value2;
            private String goods_value3;
            private String goodsId;
            private String isRecommend;
            private String salesNum;
            /**
             * goods_class_one_id and goods_class_two_id sit beside goods_class_id; the class keeps
             * all three separately and checks no consistency between them.
             */
            private String goods_class_one_id;
            private String goods_class_two_id;

            /**
             * The accessors follow a different order from the field declarations; each pair still
             * reads and writes only the field of its own name.
             */
            public String getGoods_description() {
                return goods_description;
            }

            public void setGoods_description(String goods_description) {
                this.goods_description = goods_description;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoods_class_one_id() {
                return goods_class_one_id;
            }

            public void setGoods_class_one_id(String goods_class_one_id) {
                this.goods_class_one_id = goods_class_one_id;
            }

            public String getGoods_more_imgs() {
                return goods_more_imgs;
            }

            public void setGoods_more_imgs(String goods_more_imgs) {
                this.goods_more_imgs = goods_more_imgs;
            }

            public String getSalesNum() {
                return salesNum;
            }

            public void setSalesNum(String salesNum) {
                this.salesNum = salesNum;
            }

            /**
             * goods_delete and goods_state are plain Strings, and this class gives their values no
             * meaning.
             */
            public String getGoods_delete() {
                return goods_delete;
            }

            public void setGoods_delete(String goods_delete) {
                this.goods_delete = goods_delete;
            }

            public String getGoods_value3() {
                return goods_value3;
            }

            public void setGoods_value3(String goods_value3) {
                this.goods_value3 = goods_value3;
            }

            public String getGoods_value2() {
                return goods_value2;
            }

            public void setGoods_value2(String goods_value2) {
                this.goods_value2 = goods_value2;
            }

            public String getGoods_value1() {
                return goods_value1;
            }

            public void setGoods_value1(String goods_value1) {
                this.goods_value1 = goods_value1;
            }

            public String getGoods_class_id() {
                return goods_class_id;
            }

            public void setGoods_class_id(String goods_class_id) {
                this.goods_class_id = goods_class_id;
            }

            public String getGoods_comment_num() {
                return goods_comment_num;
            }

            public void setGoods_comment_num(String goods_comment_num) {
                this.goods_comment_num = goods_comment_num;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoods_class_two_id() {
                return goods_class_two_id;
            }

            public void setGoods_class_two_id(String goods_class_two_id) {
                this.goods_class_two_id = goods_class_two_id;
            }

            public String getGoods_click() {
                return goods_click;
            }

            public void setGoods_click(String goods_click) {
                this.goods_click = goods_click;
            }

            public String getGoods_state() {
                return goods_state;
            }

            public void setGoods_state(String goods_state) {
                this.goods_state = goods_state;
            }

            public String getGoods_dingjin() {
                return goods_dingjin;
            }

            public void setGoods_dingjin(String goods_dingjin) {
                this.goods_dingjin = goods_dingjin;
            }

            /**
             * getDistance returns the raw String, or null if the response never set it.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getGoods_class_name() {
                return goods_class_name;
            }

            public void setGoods_class_name(String goods_class_name) {
                this.goods_class_name = goods_class_name;
            }

            public String getGoods_store_id() {
                return goods_store_id;
            }

            public void setGoods_store_id(String goods_store_id) {
                this.goods_store_id = goods_store_id;
            }

            /**
             * getGoodsPrice returns the stored text unchanged, with no currency formatting
             * applied.
             */
            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoods_add_time() {
                return goods_add_time;
            }

            public void setGoods_add_time(String goods_add_time) {
                this.goods_add_time = goods_add_time;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * isRecommend is a String, so callers compare its text rather than test a boolean.
             */
            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

        }
    }
}
