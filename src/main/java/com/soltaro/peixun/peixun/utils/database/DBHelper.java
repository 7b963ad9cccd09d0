/*
 * Opens one SQLite file holding a single ORMLite table and hands out a single shared helper
 * through getINSTANCE. onCreate builds the table; onUpgrade drops it and calls onCreate again, so
 * saved rows are lost whenever the version number goes up.
 */
package com.soltaro.peixun.peixun.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;

import java.sql.SQLException;

/**
 * ORMLite database of the training module's saved questions (table DBAnswerSheetBean); one
 * instance per process.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "peixun_favorite.db";
    private static final int DB_VERSION = 1;

    /**
     * Built lazily on the first getINSTANCE call; synchronized on the class, so two threads cannot
     * create two helpers.
     */
    private static DBHelper INSTANCE;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DBHelper getINSTANCE(Context context) {
        if (INSTANCE == null) {
            // The application context is kept rather than the caller's, so this static field does
            // not hold a screen in memory.
            INSTANCE = new DBHelper(context.getApplicationContext());
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DBAnswerSheetBean.class);
        } catch (SQLException e) {
            // The override cannot throw the checked SQLException, so it is rethrown unchecked and
            // table creation fails loudly.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // With ignoreErrors set to true, a table that is already missing does not stop the
            // upgrade.
            TableUtils.dropTable(connectionSource, DBAnswerSheetBean.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
