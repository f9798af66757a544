/*
 * Generic CRUD wrapper over a greenDAO AbstractDao keyed by Long. Subclasses must assign beanDao.
 * Every method first checks beanDao and returns quietly with null, 0 or nothing when it is unset.
 * Ids of zero or below count as invalid and are skipped.
 */
package com.zalrerix.dituo.greenDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public abstract class BaseGreenDaoHelper<BEANDAO extends AbstractDao<BEAN, Long>, BEAN> implements DaoHelperInterface<BEAN> {

    public BEANDAO beanDao;

    @Override
    public void addData(BEAN bean) {
        if (beanDao == null || bean == null) {
            return;
        }
        // insertOrReplace means that adding a bean whose key already exists overwrites that row
        // instead of failing.
        beanDao.insertOrReplace(bean);
    }

    @Override
    public void deleteData(long id) {
        if (beanDao == null || id <= 0) {
            return;
        }
        beanDao.deleteByKey(id);
    }

    @Override
    public BEAN getDataById(long id) {
        if (beanDao == null || id <= 0) {
            return null;
        }
        return beanDao.load(id);
    }

    @Override
    public List<BEAN> getAllData() {
        if (beanDao == null) {
            return null;
        }
        return beanDao.loadAll();
    }

    @Override
    public long getTotalCount() {
        if (beanDao == null) {
            return 0;
        } else {
            QueryBuilder<BEAN> q = beanDao.queryBuilder();
            // Counts rows with a COUNT query instead of loading every entity.
            return q.buildCount().count();
        }
    }

    @Override
    public void deleteAll() {
        if (beanDao != null) {
            beanDao.deleteAll();
        }
    }

}
