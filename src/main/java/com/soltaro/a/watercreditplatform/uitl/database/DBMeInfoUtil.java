/*
 * Reads and writes MeInfoBean rows through an ORMLite Dao taken from the DBHelper singleton. Every
 * method goes through dao, so the constructor must succeed for the rest to work. Inserts skip rows
 * whose id already exists, query loads the whole table, and both delete methods build on query.
 */
package com.soltaro.a.watercreditplatform.uitl.database;

import android.content.Context;

import com.soltaro.a.watercreditplatform.bean.MeInfoBean;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBMeInfoUtil {

    Dao<MeInfoBean, String> dao;
    DBHelper dbHelper;

    public DBMeInfoUtil(Context context) {
        try {
            dbHelper = DBHelper.getINSTANCE(context);
            if (!dbHelper.getDao(MeInfoBean.class).equals(null)) {
                dao = dbHelper.getDao(MeInfoBean.class);
            }
        } catch (SQLException e) {
            // If getDao throws, dao stays null and every later call fails with
            // NullPointerException.
            e.printStackTrace();
        }
    }

    public void insertBatch(final List<MeInfoBean> list) {
        try {
            // callBatchTasks runs the loop as one ORMLite batch. Each insert catches its own
            // SQLException, so one bad row does not stop the others.
            dao.callBatchTasks(() -> {
                for (MeInfoBean pic : list) {
                    insert(pic);
                }
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(MeInfoBean meInfoBean) {
        try {
            // Looks for an existing row by id first and leaves any such row untouched.
            dao.createIfNotExists(meInfoBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void create(MeInfoBean meInfoBean) {
        try {
            // Unlike insert, a duplicate id makes create throw; the SQLException is only logged.
            dao.create(meInfoBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertAll(List<MeInfoBean> list) {
        for (MeInfoBean pic : list) {
            insert(pic);
        }
    }

    public List<MeInfoBean> query() {
        try {
            List<MeInfoBean> purtermList = dao.queryForAll();
            return purtermList;
        } catch (SQLException e) {
            e.printStackTrace();
            // A failure reaches the caller as an unchecked exception rather than an empty list.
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
        // index follows queryForAll order; an out-of-range index throws IndexOutOfBoundsException.
        dao.delete(query().get(index));
    }

    public MeInfoBean getItemById(String id) {
        List<MeInfoBean> list = new ArrayList<>();
        MeInfoBean meInfoBean = new MeInfoBean();
        try {
            Where<MeInfoBean, String> eq = dao.queryBuilder().where().eq("id", id);
            list = eq.query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // When nothing matches or the query fails, the caller gets the freshly built empty
        // MeInfoBean instead of null.
        if (list != null && !list.isEmpty()) {
            meInfoBean = list.get(0);
        }
        return meInfoBean;
    }

    public void update(MeInfoBean meInfoBean) {
        try {
            dao.update(meInfoBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
