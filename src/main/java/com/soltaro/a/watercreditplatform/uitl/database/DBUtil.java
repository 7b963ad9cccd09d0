/*
 * Keeps UserInfoBean rows through an ORMLite Dao obtained from the DBHelper singleton. It offers
 * id-guarded inserts, a full-table query, and deletes built on that query.
 */
package com.soltaro.a.watercreditplatform.uitl.database;

import android.content.Context;

import com.soltaro.a.watercreditplatform.bean.UserInfoBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DBUtil {

    Dao<UserInfoBean, String> dao;
    DBHelper dbHelper;

    public DBUtil(Context context) {
        try {
            dbHelper = DBHelper.getINSTANCE(context);
            if (!dbHelper.getDao(UserInfoBean.class).equals(null)) {
                dao = dbHelper.getDao(UserInfoBean.class);
            }
        } catch (SQLException e) {
            // If this fails, dao remains null and every other method throws NullPointerException.
            e.printStackTrace();
        }
    }

    public void insertBatch(final List<UserInfoBean> list) {
        try {
            // The batch wraps the per-row inserts. Each insert logs its own SQLException, so
            // callBatchTasks sees no failure from any single row.
            dao.callBatchTasks(() -> {
                for (UserInfoBean pic : list) {
                    insert(pic);
                }
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(UserInfoBean purtermInfo) {
        try {
            dao.createIfNotExists(purtermInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertAll(List<UserInfoBean> list) {
        for (UserInfoBean pic : list) {
            insert(pic);
        }
    }

    public List<UserInfoBean> query() {
        try {
            List<UserInfoBean> purtermList = dao.queryForAll();
            return purtermList;
        } catch (SQLException e) {
            e.printStackTrace();
            // Callers get an unchecked exception on failure, never null.
            throw new RuntimeException("查询数据库时出现异常");
        }
    }

    public void deleted() {
        try {
            dao.delete(query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deletedWhere(int index) throws SQLException {
        // Removes the row at index in the order queryForAll returned them; index must be below the
        // row count.
        dao.delete(query().get(index));
    }

}
