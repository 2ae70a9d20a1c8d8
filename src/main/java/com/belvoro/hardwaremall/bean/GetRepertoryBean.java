/*
 * Holds code, msg and a DataBean with sizeId, price and repertory as strings. The availability
 * test is a string comparison, where "0".equals(sizeId) also copes with a null sizeId. repertory,
 * e.g. "8", has to be parsed before it is compared with a wanted count.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Stock and surcharge of one chosen spec combination. sizeId "0" means it is not available.
 */
public class GetRepertoryBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

        private String sizeId;
        private String price;
        /**
         * Null until set; parsing null or empty stock text throws, so an absent value cannot
         * simply be read as zero.
         */
        private String repertory;

        public String getSizeId() {
            return sizeId;
        }

        public void setSizeId(String sizeId) {
            this.sizeId = sizeId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRepertory() {
            return repertory;
        }

        public void setRepertory(String repertory) {
            this.repertory = repertory;
        }
    }
}
