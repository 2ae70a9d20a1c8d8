/*
 * Models a comment response made of an int code, a message and a data object holding a list of
 * comment entries. Each level is a mutable holder with plain getters and setters, so callers walk
 * getData().getCommentList() and read string fields from each entry. Nothing is checked or
 * converted, and every reference stays null until set.
 */
package com.belvoro.hardwaremall.bean;

import java.util.List;

public class CommentBean {

    /**
     * code is an int rather than a String, so it reads 0 when never set, while the other fields
     * read null.
     */
    private int code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * DataBean is a static nested class, so it can be created without a CommentBean instance.
     */
    public static class DataBean {
        /**
         * The list is stored and returned by reference, so the getter gives out the same list the
         * setter received.
         */
        private List<CommentListBean> commentList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One comment entry. All fifteen of its fields are Strings, so the caller must parse any
         * numeric value held in them.
         */
        public static class CommentListBean {
            private String commentContent;
            private String commentId;
            private String commentImage;
            /**
             * commentImageArr is held as a single String, like commentImage; this class does not
             * split or parse it.
             */
            private String commentImageArr;
            private String commentName;
            private String commentStart;
            private String commentTimer;
            /**
             * The oc_-prefixed fields keep their underscore names, and their accessors carry the
             * same form, such as getOc_goods_id.
             */
            private String oc_goods_id;
            private String oc_goods_name;
            private String oc_ip;
            private String oc_is_delete;
            private String oc_is_show;
            private String oc_mid;
            private String oc_order_goods_id;
            private String oc_order_id;

            /**
             * The accessors are declared in a different order from the fields; each one still
             * pairs with the field of its own name.
             */
            public String getCommentName() {
                return commentName;
            }

            public void setCommentName(String commentName) {
                this.commentName = commentName;
            }

            public String getCommentImageArr() {
                return commentImageArr;
            }

            public void setCommentImageArr(String commentImageArr) {
                this.commentImageArr = commentImageArr;
            }

            public String getOc_mid() {
                return oc_mid;
            }

            public void setOc_mid(String oc_mid) {
                this.oc_mid = oc_mid;
            }

            public String getOc_ip() {
                return oc_ip;
            }

            public void setOc_ip(String oc_ip) {
                this.oc_ip = oc_ip;
            }

            /**
             * commentStart is a String here, so comparing or summing it needs parsing first.
             */
            public String getCommentStart() {
                return commentStart;
            }

            public void setCommentStart(String commentStart) {
                this.commentStart = commentStart;
            }

            /**
             * commentTimer is returned exactly as stored, with no formatting.
             */
            public String getCommentTimer() {
                return commentTimer;
            }

            public void setCommentTimer(String commentTimer) {
                this.commentTimer = commentTimer;
            }

            public String getOc_goods_id() {
                return oc_goods_id;
            }

            public void setOc_goods_id(String oc_goods_id) {
                this.oc_goods_id = oc_goods_id;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCommentImage() {
                return commentImage;
            }

            public void setCommentImage(String commentImage) {
                this.commentImage = commentImage;
            }

            public String getOc_order_goods_id() {
                return oc_order_goods_id;
            }

            public void setOc_order_goods_id(String oc_order_goods_id) {
                this.oc_order_goods_id = oc_order_goods_id;
            }

            public String getOc_is_delete() {
                return oc_is_delete;
            }

            public void setOc_is_delete(String oc_is_delete) {
                this.oc_is_delete = oc_is_delete;
            }

            public String getOc_goods_name() {
                return oc_goods_name;
            }

            public void setOc_goods_name(String oc_goods_name) {
                this.oc_goods_name = oc_goods_name;
            }

            public String getOc_is_show() {
                return oc_is_show;
            }

            public void setOc_is_show(String oc_is_show) {
                this.oc_is_show = oc_is_show;
            }

            /**
             * getCommentContent returns the stored text unchanged, or null if it was never set.
             */
            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getOc_order_id() {
                return oc_order_id;
            }

            public void setOc_order_id(String oc_order_id) {
                this.oc_order_id = oc_order_id;
            }
        }
    }
}
