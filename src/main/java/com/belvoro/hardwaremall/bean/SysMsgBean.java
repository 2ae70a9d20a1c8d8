/*
 * Holds a single latest message, not a list, next to the unread count; all three data fields are
 * strings, null until set.
 */
package com.belvoro.hardwaremall.bean;

/**
 * The latest system message and the unread count for the messages page. time is in epoch
 * milliseconds.
 */
public class SysMsgBean {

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

        private String messageContent;
        /**
         * time is text, so Long.parseLong gives the milliseconds. For example, "1000" is one
         * second past the epoch, while null throws.
         */
        private String time;
        /**
         * messageNum is also text, so a zero count is "0" while an unset value is null.
         */
        private String messageNum;

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMessageNum() {
            return messageNum;
        }

        public void setMessageNum(String messageNum) {
            this.messageNum = messageNum;
        }
    }
}
