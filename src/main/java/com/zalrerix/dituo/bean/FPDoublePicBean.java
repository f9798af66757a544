/*
 * Pairs two FPListBean.EdataBean items in one object, set together by the constructor and
 * replaceable one at a time; either may be null, as nothing checks.
 */
package com.zalrerix.dituo.bean;

public class FPDoublePicBean {
    
    
    public FPDoublePicBean(FPListBean.EdataBean bean1, FPListBean.EdataBean bean2){
        this.bean1 = bean1;
        this.bean2 = bean2;
    }

    private FPListBean.EdataBean bean1;

    public FPListBean.EdataBean getBean1() {
        return bean1;
    }

    public void setBean1(FPListBean.EdataBean bean1) {
        this.bean1 = bean1;
    }

    public FPListBean.EdataBean getBean2() {
        return bean2;
    }

    public void setBean2(FPListBean.EdataBean bean2) {
        this.bean2 = bean2;
    }

    private FPListBean.EdataBean bean2;
    
}
