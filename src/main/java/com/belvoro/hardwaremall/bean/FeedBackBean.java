package com.belvoro.hardwaremall.bean;

/**
 * Reply of the feedback post: the same shape as BaseBean2.
 */
public class FeedBackBean extends BaseBean2 {
}
