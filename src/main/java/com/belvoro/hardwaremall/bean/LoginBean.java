package com.belvoro.hardwaremall.bean;

/**
 * Reply of the phone and password login, read with fastjson: the same shape as BaseBean.
 */
public class LoginBean extends BaseBean {
}
