package com.zalrerix.dituo.greenDao;

import java.util.List;

/**
 * 基本接口，实现基于不同bean的抽象
 */
public interface DaoHelperInterface<BEAN> {
    void addData(BEAN bean);
    void deleteData(long id);
    BEAN getDataById(long id);
    /**
     * Raw List. BaseGreenDaoHelper returns null when no DAO is set.
     */
    List getAllData();
    long getTotalCount();
    void deleteAll();
}
