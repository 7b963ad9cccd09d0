/*
 * Builds one DAO for each of the three tables from the configs DaoMaster registered, each with its
 * own identity scope. Every DAO is registered under its entity class so the base session's generic
 * calls reach the right DAO. The configs must be ready before the DAOs that take them are built.
 */
package com.soltaro.peixun.peixun.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the database: holds a DAO for each table.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dBAnswerSheetBeanDaoConfig;
    private final DaoConfig dBErrorBeanDaoConfig;
    private final DaoConfig payResultBeanDaoConfig;

    private final DBAnswerSheetBeanDao dBAnswerSheetBeanDao;
    private final DBErrorBeanDao dBErrorBeanDao;
    private final PayResultBeanDao payResultBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before its identity scope is set, so this session's cache does not
        // touch the master's shared config or other sessions.
        dBAnswerSheetBeanDaoConfig = daoConfigMap.get(DBAnswerSheetBeanDao.class).clone();
        dBAnswerSheetBeanDaoConfig.initIdentityScope(type);

        dBErrorBeanDaoConfig = daoConfigMap.get(DBErrorBeanDao.class).clone();
        dBErrorBeanDaoConfig.initIdentityScope(type);

        payResultBeanDaoConfig = daoConfigMap.get(PayResultBeanDao.class).clone();
        payResultBeanDaoConfig.initIdentityScope(type);

        dBAnswerSheetBeanDao = new DBAnswerSheetBeanDao(dBAnswerSheetBeanDaoConfig, this);
        dBErrorBeanDao = new DBErrorBeanDao(dBErrorBeanDaoConfig, this);
        payResultBeanDao = new PayResultBeanDao(payResultBeanDaoConfig, this);

        // Maps the entity class to its DAO for AbstractDaoSession's generic insert, update and
        // load by class.
        registerDao(DBAnswerSheetBean.class, dBAnswerSheetBeanDao);
        registerDao(DBErrorBean.class, dBErrorBeanDao);
        registerDao(PayResultBean.class, payResultBeanDao);
    }

    public DBAnswerSheetBeanDao getDBAnswerSheetBeanDao() {
        return dBAnswerSheetBeanDao;
    }

    public DBErrorBeanDao getDBErrorBeanDao() {
        return dBErrorBeanDao;
    }

    public PayResultBeanDao getPayResultBeanDao() {
        return payResultBeanDao;
    }

}
