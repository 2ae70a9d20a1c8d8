package com.belvoro.hardwaremall.bean.classes;

/**
 * One cell of the category grid: a third-level category under the header title of its second-level
 * group, section being that group's index. select is set on the screen.
 */
public class Classificationbean {

    private GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean threeListBean;
    private String title;
    private int section;
    private boolean select;

    public Classificationbean(GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean threeListBean, String title, int section) {
        this.threeListBean = threeListBean;
        this.title = title;
        this.section = section;
    }

    public GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean getThreeListBean() {
        return threeListBean;
    }

    public void setThreeListBean(GoodsClassBean.DataBean.ClassifytListBean.TwoClassifyBean.ThreeClassifyIdBean threeListBean) {
        this.threeListBean = threeListBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
