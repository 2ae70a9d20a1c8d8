/*
 * Holds goods categories as nested lists: DataBean has the first-level ClassifytListBean list,
 * each of those has a TwoClassifyBean list, and each of those a ThreeClassifyIdBean list. Only the
 * third level carries an id and an image; the upper levels have just a name and their children.
 * Classificationbean flattens this tree, holding one ThreeClassifyIdBean with its group title and
 * section index. Lists may be null and are returned by reference.
 */
package com.belvoro.hardwaremall.bean.classes;

import java.util.List;

/**
 * Goods categories in three levels.
 */
public class GoodsClassBean {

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

        private List<ClassifytListBean> classifytList;

        public List<ClassifytListBean> getClassifytList() {
            return classifytList;
        }

        public void setClassifytList(List<ClassifytListBean> classifytList) {
            this.classifytList = classifytList;
        }

        public static class ClassifytListBean {

            /**
             * classifyName recurs at every level; the same getter name on each nested class
             * returns that level's own name.
             */
            private String classifyName;
            private List<TwoClassifyBean> twoClassify;

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public List<TwoClassifyBean> getTwoClassify() {
                return twoClassify;
            }

            public void setTwoClassify(List<TwoClassifyBean> twoClassify) {
                this.twoClassify = twoClassify;
            }

            public static class TwoClassifyBean {

                private String classifyName;
                /**
                 * threeClassifyId is a list of third-level entries, not a single id; each entry
                 * holds its own classifyId.
                 */
                private List<ThreeClassifyIdBean> threeClassifyId;

                public String getClassifyName() {
                    return classifyName;
                }

                public void setClassifyName(String classifyName) {
                    this.classifyName = classifyName;
                }

                public List<ThreeClassifyIdBean> getThreeClassifyId() {
                    return threeClassifyId;
                }

                public void setThreeClassifyId(List<ThreeClassifyIdBean> threeClassifyId) {
                    this.threeClassifyId = threeClassifyId;
                }

                public static class ThreeClassifyIdBean {

                    /**
                     * classifyId is a string and the only identifier in the tree, so first- and
                     * second-level entries can be told apart only by name or position.
                     */
                    private String classifyId;
                    private String classifyName;
                    /**
                     * classifyImage is held as given; nothing here adds a base path.
                     */
                    private String classifyImage;

                    public String getClassifyId() {
                        return classifyId;
                    }

                    public void setClassifyId(String classifyId) {
                        this.classifyId = classifyId;
                    }

                    public String getClassifyName() {
                        return classifyName;
                    }

                    public void setClassifyName(String classifyName) {
                        this.classifyName = classifyName;
                    }

                    public String getClassifyImage() {
                        return classifyImage;
                    }

                    public void setClassifyImage(String classifyImage) {
                        this.classifyImage = classifyImage;
                    }
                }
            }
        }
    }
}
