/*
 * Builds one database session for two entities, HttpBean and CaijiLocalBean. The constructor
 * clones each DAO's shared config, gives the clone an identity scope of the requested type, builds
 * the DAO on it and registers it under its entity class. clear() empties both identity scopes.
 */
package fendeVia;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig httpBeanDaoConfig;

    private final DaoConfig caijiLocalBeanDaoConfig;

    private final HttpBeanDao httpBeanDao;
    private final CaijiLocalBeanDao caijiLocalBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config in the map; the map
        // must contain both DAO classes, or get returns null and clone throws.
        httpBeanDaoConfig = daoConfigMap.get(HttpBeanDao.class).clone();
        httpBeanDaoConfig.initIdentityScope(type);

        caijiLocalBeanDaoConfig= daoConfigMap.get(CaijiLocalBeanDao.class).clone();
        caijiLocalBeanDaoConfig.initIdentityScope(type);


        // The configs must be ready before this point, because each DAO is built on its own
        // config.
        httpBeanDao = new HttpBeanDao(httpBeanDaoConfig, this);
        caijiLocalBeanDao = new CaijiLocalBeanDao(caijiLocalBeanDaoConfig , this);

        registerDao(HttpBean.class, httpBeanDao);
        registerDao(CaijiLocalBean.class, caijiLocalBeanDao);
    }
    
    /**
     * Drops only cached entity instances; rows in the database are untouched.
     */
    public void clear() {
        httpBeanDaoConfig.getIdentityScope().clear();
        caijiLocalBeanDaoConfig.getIdentityScope().clear();
    }

    public HttpBeanDao getHttpBeanDao() {
        return httpBeanDao;
    }

    public CaijiLocalBeanDao getCaijiLocalBeanDao() {
        return caijiLocalBeanDao;
    }

}
