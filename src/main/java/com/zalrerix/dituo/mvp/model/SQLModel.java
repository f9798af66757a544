/*
 * Caches URL-to-result pairs in local storage through the shared HttpBeanDaoHelper: addOrUpdate
 * stores a bean, query reads it back, and clear removes every entry.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.greenDao.HttpBeanDaoHelper;

import fendeVia.HttpBean;

public class SQLModel {

    private HttpBeanDaoHelper httpBeanDaoHelper = HttpBeanDaoHelper.getInstance();

    public SQLModel() {

    }

    public void addOrUpdate(String url, String result) {
        HttpBean bean = new HttpBean();
        bean.setUrl(url);
        bean.setResult(result);
        httpBeanDaoHelper.addData(bean);
    }

    public String query(String url) {
        HttpBean bean = httpBeanDaoHelper.queryOne(url);
        if (bean != null) {
            return bean.getResult();
        } else {
            // A missing entry yields an empty string instead of null, so callers can test its
            // length without a null check.
            return "";
        }
    }

    public void clear(){
        httpBeanDaoHelper.deleteAll();
    }
}
