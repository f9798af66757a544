/*
 * Singleton helper over the HttpBean table, built lazily on the first getInstance call with the
 * DAO from DatabaseLoader's session, adding lookups of rows by their Url column.
 */
package com.zalrerix.dituo.greenDao;

import de.greenrobot.dao.query.QueryBuilder;
import fendeVia.HttpBean;
import fendeVia.HttpBeanDao;

import java.util.List;

public class HttpBeanDaoHelper extends BaseGreenDaoHelper<HttpBeanDao, HttpBean> {

    private static HttpBeanDaoHelper instance;

    private HttpBeanDaoHelper() {
        beanDao = DatabaseLoader.getDaoSession().getHttpBeanDao();
    }
    public static HttpBeanDaoHelper getInstance() {
        if (instance == null) {
            instance = new HttpBeanDaoHelper();
        }
        return instance;
    }



    /**
     * Returns every row whose Url matches, ordered by id, and an empty list when none match.
     */
    public List<HttpBean> testQueryBy(String url){
        QueryBuilder<HttpBean> qb = beanDao.queryBuilder();
        qb.where(HttpBeanDao.Properties.Url.eq(url))
                .orderAsc(HttpBeanDao.Properties.Id);// 按ID自增长顺序排列
        return qb.list();
    }

    public HttpBean queryOne(String url){
        QueryBuilder<HttpBean> qb = beanDao.queryBuilder();
        qb.where(HttpBeanDao.Properties.Url.eq(url))
                .orderAsc(HttpBeanDao.Properties.Id);// 按ID自增长顺序排列
        // unique returns null when no row matches and throws when more than one does, so each url
        // is expected to be stored at most once.
        return qb.unique();
    }

}
