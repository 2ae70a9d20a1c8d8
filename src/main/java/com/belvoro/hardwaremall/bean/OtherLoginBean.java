package com.belvoro.hardwaremall.bean;

/**
 * Reply of the third-party login, read with fastjson. isBangdingd 0 means the account is not bound
 * to a phone yet.
 */
public class OtherLoginBean {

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

        private int isBangdingd;
        private String userId;

        public int getIsBangdingd() {
            return isBangdingd;
        }

        public void setIsBangdingd(int isBangdingd) {
            this.isBangdingd = isBangdingd;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
