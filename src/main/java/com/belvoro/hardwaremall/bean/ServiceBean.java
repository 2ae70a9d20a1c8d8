package com.belvoro.hardwaremall.bean;

import java.util.List;

/**
 * Names and avatars of chat accounts, one entry per id asked for, in the same order. usertImage is
 * a full http address or a path under the image host.
 */
public class ServiceBean {

    private int resultCode;
    private String msg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String usertName;
            private String usertImage;

            public String getUsertName() {
                return usertName;
            }

            public void setUsertName(String usertName) {
                this.usertName = usertName;
            }

            public String getUsertImage() {
                return usertImage;
            }

            public void setUsertImage(String usertImage) {
                this.usertImage = usertImage;
            }
        }
    }
}
