package com.zalrerix.dituo.greenDao;

import com.ralvenor.lrmutils.UIUtils.UIUtils;

import fendeVia.DaoMaster;
import fendeVia.DaoSession;

public class DatabaseLoader {

    private static final String DB_NAME = "dituo.db";

    private static DaoSession daoSession;

    /**
     * Opens the database from the application Context on the first call; never returns null.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(UIUtils.getContext(), DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
