package com.soltaro.a.watercreditplatform.uitl.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's local ORMLite database (linked accounts UserInfoBean, profile MeInfoBean, search
 * history SearchRecordBean). The table of a bean class is created, if missing, when its DAO is
 * first asked for with getDao, so every bean a DB*Util works on has its table.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "watercreditplatform.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Replaced when a different application context asks, so a new application never reuses a
     * helper bound to the old one.
     */
    private static DBHelper INSTANCE;

    private final Context appContext;

    private DBHelper(Context appContext) {
        // DATABASE_VERSION 1. Raising it calls onUpgrade, which changes nothing.
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /**
     * The one helper of the running application (a new application, as in a new test, gets a new
     * one).
     */
    public static synchronized DBHelper getINSTANCE(Context context) {
        Context appContext = context.getApplicationContext();
        if (INSTANCE == null || INSTANCE.appContext != appContext) {
            INSTANCE = new DBHelper(appContext);
        }
        return INSTANCE;
    }

    /**
     * Empty on purpose: a table is created when its DAO is first requested.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created per bean class in getDao.
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * createTableIfNotExists leaves an existing table as it is, so a field added to a bean does
     * not reach a table made earlier.
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // The table is ensured before the DAO is handed out, on every call.
        TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
        return super.getDao(clazz);
    }
}
