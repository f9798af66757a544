package com.zalrerix.dituo.bean;

/**
 * ZhiwuSearchBean.EdataBean is the inherited FPListBean.EdataBean.
 */
public class ZhiwuSearchBean extends FPListBean {
}
