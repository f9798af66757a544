/*
 * Holds nine fixed Chinese label strings for first-page items, and an array that lists all nine in
 * one fixed order.
 */
package com.zalrerix.dituo.business;

public class ArrayUtil {



    public final static String FIRSTPAGE_ITEM_YAOWENJIANXUN = "要闻简讯";
    public final static String FIRSTPAGE_ITEM_GONGZUODONGTAI = "工作动态";
    public final static String FIRSTPAGE_ITEM_KEJIQIANYAN = "科技前沿";
    public final static String FIRSTPAGE_ITEM_SHUJUZIYUAN = "数据资源";
    public final static String FIRSTPAGE_ITEM_JIEJUEFANGAN = "解决方案";
    public final static String FIRSTPAGE_ITEM_JIANCESHEBEI = "监测设备";
    public final static String FIRSTPAGE_ITEM_ZHIWUTUPU = "植物图谱";
    public final static String FIRSTPAGE_ITEM_FANYIZHAOPIANCAIJI = "解译照片采集";
    public final static String FIRSTPAGE_ITEM_SHIXIXINXI = "实习信息";

    /**
     * The array order follows the listing below, from FIRSTPAGE_ITEM_YAOWENJIANXUN at index 0 to
     * FIRSTPAGE_ITEM_SHIXIXINXI at index 8, so callers that index into it depend on this order.
     */
    public static final String[] FIRSTPAGE_ARRAY={
            FIRSTPAGE_ITEM_YAOWENJIANXUN,
            FIRSTPAGE_ITEM_GONGZUODONGTAI,
            FIRSTPAGE_ITEM_KEJIQIANYAN,
            FIRSTPAGE_ITEM_SHUJUZIYUAN,
            FIRSTPAGE_ITEM_JIEJUEFANGAN,
            FIRSTPAGE_ITEM_JIANCESHEBEI,
            FIRSTPAGE_ITEM_ZHIWUTUPU,
            FIRSTPAGE_ITEM_FANYIZHAOPIANCAIJI,
            FIRSTPAGE_ITEM_SHIXIXINXI};



}
