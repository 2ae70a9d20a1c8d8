/*
 * Holds the shared reply of several calls: an int resultCode, a text msg and a data object whose
 * six fields are all optional strings. Each call fills only the fields it answers with, so the
 * rest stay null. A caller reads just the field its own call returns.
 */
package com.belvoro.hardwaremall.bean;

/**
 * Common reply of the userCenter and myStore calls: resultCode 0 is success, msg is the message to
 * show. data holds whichever of its fields the call answers with.
 */
public class RootBean2 {

    /**
     * Reads 0 when never set; check data for null as well before using its fields.
     */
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

        /**
         * orderSn and orderId are kept apart, and nothing here fills one from the other.
         */
        private String orderSn;
        private String orderId;
        private String phone;
        private String chatId;
        private String no;
        /**
         * Spelled rul in the field and both accessors, so rul is its property name.
         */
        private String rul;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getRul() {
            return rul;
        }

        public void setRul(String rul) {
            this.rul = rul;
        }
    }
}
