/*
 * Stores and reads SearchRecordBean rows through an ORMLite Dao from the DBHelper singleton; the
 * constructor must obtain the Dao for the other methods to work. Inserts skip rows whose id
 * already exists, and both delete methods first load the full table through query.
 */
package com.soltaro.a.watercreditplatform.uitl.database;

import android.content.Context;

import com.soltaro.a.watercreditplatform.bean.SearchRecordBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DBRecordUtil {

    Dao<SearchRecordBean, String> dao;
    DBHelper dbHelper;

    public DBRecordUtil(Context context) {
        try {
            dbHelper = DBHelper.getINSTANCE(context);
            if (!dbHelper.getDao(SearchRecordBean.class).equals(null)) {
                dao = dbHelper.getDao(SearchRecordBean.class);
            }
        } catch (SQLException e) {
            // On failure, dao stays null and later calls throw NullPointerException.
            e.printStackTrace();
        }
    }

    public void insertBatch(final List<SearchRecordBean> list) {
        try {
            dao.callBatchTasks(() -> {
                for (SearchRecordBean pic : list) {
                    insert(pic);
                }
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(SearchRecordBean purtermInfo) {
        try {
            // A record whose id is already stored is left as it is, not updated.
            dao.createIfNotExists(purtermInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertAll(List<SearchRecordBean> list) {
        for (SearchRecordBean pic : list) {
            insert(pic);
        }
    }

    public List<SearchRecordBean> query() {
        try {
            List<SearchRecordBean> purtermList = dao.queryForAll();
            return purtermList;
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException("查询数据库时出现异常");
        }
    }

    public void deleted() {
        try {
            // Deletes every row after loading them all. A query failure throws RuntimeException
            // from query instead of reaching this catch.
            dao.delete(query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deletedWhere(int index) throws SQLException {
        // index counts in queryForAll order; an index out of range throws
        // IndexOutOfBoundsException.
        dao.delete(query().get(index));
    }
}
