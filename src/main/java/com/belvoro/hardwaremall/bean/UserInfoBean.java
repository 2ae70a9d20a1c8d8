/*
 * Holds the user profile under a double wrapper: getData() returns DataBeanX and its getData() the
 * single DataBean, so a read is getData().getData().getNickName(). Eleven string fields cover the
 * profile, region ids and the user's store, all null until set.
 */
package com.belvoro.hardwaremall.bean;

/**
 * The user's profile. sex "1" or "2"; storeState "0".."3" is the state of the user's store
 * application.
 */
public class UserInfoBean {

    /**
     * resultCode defaults to 0 when unset.
     */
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
         * Either wrapper level can be null, so each step of the getData() chain needs a null
         * check.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String headImg;
            private String nickName;
            private String phone;
            /**
             * sex and storeState are strings, so the values in the note above stay as text. A
             * numeric switch needs Integer.parseInt, which throws on null.
             */
            private String sex;
            private String address;
            /**
             * proId, cityId and downId share their names with StoreCenterBean's data fields and
             * are strings there too.
             */
            private String proId;
            private String cityId;
            private String downId;
            private String storeState;
            /**
             * storeNoDetail and storeId are separate strings held next to storeState; nothing here
             * keeps them consistent with it.
             */
            private String storeNoDetail;
            private String storeId;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getStoreState() {
                return storeState;
            }

            public void setStoreState(String storeState) {
                this.storeState = storeState;
            }

            public String getStoreNoDetail() {
                return storeNoDetail;
            }

            public void setStoreNoDetail(String storeNoDetail) {
                this.storeNoDetail = storeNoDetail;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }
        }
    }
}
