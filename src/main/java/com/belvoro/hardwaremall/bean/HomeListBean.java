/*
 * Holds the home page reply: an int code and a data object carrying three separate lists, for
 * banners, category entries and recommended stores. Each list is stored by reference, and any of
 * them, or data itself, stays null when never set. Category and store entries keep every value as
 * text, including distance, so callers parse or compare them as strings.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * Home page feed: banner, category icons and recommended stores. classifyHeadImage "more" marks the
 * more-categories entry.
 */
public class HomeListBean {

    /**
     * Named code here rather than resultCode, and like any unset int it reads 0.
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

    public static class DataBean {

        /**
         * The three lists do not depend on each other; each setter keeps the exact list passed in,
         * so the caller and the bean share it.
         */
        private List<BannerBean> bannerList;
        private List<ClassifyListBean> classifyList;
        private List<StoreListBean> storeList;

        public List<BannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<ClassifyListBean> getClassifyList() {
            return classifyList;
        }

        public void setClassifyList(List<ClassifyListBean> classifyList) {
            this.classifyList = classifyList;
        }

        public List<StoreListBean> getStoreList() {
            return storeList;
        }

        public void setStoreList(List<StoreListBean> storeList) {
            this.storeList = storeList;
        }

        public static class ClassifyListBean {

            /**
             * Spelled classifyNmae, and the accessors keep that spelling, so the property name is
             * classifyNmae too.
             */
            private String classifyNmae;
            /**
             * Test with "more".equals(classifyHeadImage) to find the more-categories entry; that
             * test gives false, not an exception, when the field is null.
             */
            private String classifyHeadImage;

            public String getClassifyNmae() {
                return classifyNmae;
            }

            public void setClassifyNmae(String classifyNmae) {
                this.classifyNmae = classifyNmae;
            }

            public String getClassifyHeadImage() {
                return classifyHeadImage;
            }

            public void setClassifyHeadImage(String classifyHeadImage) {
                this.classifyHeadImage = classifyHeadImage;
            }
        }

        public static class StoreListBean {

            private String storeId;
            /**
             * As with classifyNmae, the accessors keep this spelling, so storeNmae is the property
             * name.
             */
            private String storeNmae;
            private String storeImage;
            private String storeType;
            private String storeRecommend;
            /**
             * distance is text as received, so sorting stores by it needs parsing first; as
             * strings "10" sorts before "9".
             */
            private String distance;

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreNmae() {
                return storeNmae;
            }

            public void setStoreNmae(String storeNmae) {
                this.storeNmae = storeNmae;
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
        }
    }
}
