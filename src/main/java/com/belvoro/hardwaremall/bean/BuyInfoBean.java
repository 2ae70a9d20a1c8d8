/*
 * Holds the choices for one item in three levels: DataBean carries image, price, stock and a list
 * of spec groups; each ClassifyListBean names a group and lists its options; each ClassifyTypeBean
 * is one option with an id, a label and a check flag. The getters return the stored list objects.
 * So setting check on an option reached through getClassifyList() marks that same option inside
 * this bean.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * Spec groups of one goods item for the buy sheet. check is set on the screen when a spec is
 * chosen.
 */
public class BuyInfoBean {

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

        private String goodsImage;
        private String goodsPrice;
        /**
         * Stock as text; a caller comparing a wanted count against it must parse it, e.g. "12" to
         * 12, and parsing a null or non-numeric value throws.
         */
        private String repertoryNum;
        private List<ClassifyListBean> classifyList;

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getRepertoryNum() {
            return repertoryNum;
        }

        public void setRepertoryNum(String repertoryNum) {
            this.repertoryNum = repertoryNum;
        }

        public List<ClassifyListBean> getClassifyList() {
            return classifyList;
        }

        public void setClassifyList(List<ClassifyListBean> classifyList) {
            this.classifyList = classifyList;
        }

        public static class ClassifyListBean {

            private String classifyTitle;
            private List<ClassifyTypeBean> classifyType;

            public String getClassifyTitle() {
                return classifyTitle;
            }

            public void setClassifyTitle(String classifyTitle) {
                this.classifyTitle = classifyTitle;
            }

            public List<ClassifyTypeBean> getClassifyType() {
                return classifyType;
            }

            public void setClassifyType(List<ClassifyTypeBean> classifyType) {
                this.classifyType = classifyType;
            }

            public static class ClassifyTypeBean {

                private String classifyNameId;
                private String classifyName;
                /**
                 * A primitive boolean, so every option starts unchecked as false; nothing here
                 * keeps only one option per group checked, so a screen that allows one choice has
                 * to clear the others itself.
                 */
                private boolean check;

                public String getClassifyNameId() {
                    return classifyNameId;
                }

                public void setClassifyNameId(String classifyNameId) {
                    this.classifyNameId = classifyNameId;
                }

                public String getClassifyName() {
                    return classifyName;
                }

                public void setClassifyName(String classifyName) {
                    this.classifyName = classifyName;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
