// Gson bean for the plant atlas search; same get_news_list response as FPListBean.
package com.zalrerix.dituo.bean;

/**
 * ZhiwuSearchBean.EdataBean is the inherited FPListBean.EdataBean.
 */
public class ZhiwuSearchBean extends FPListBean {
}
