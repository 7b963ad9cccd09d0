/*
 * Wraps an ORMLite Dao for DBAnswerSheetBean rows, taken from the DBHelper singleton in the
 * constructor; every other method goes through that dao field. Inserts funnel through insert(),
 * and both delete methods first load all rows with query() and then delete from that list.
 */
package com.soltaro.peixun.peixun.utils.database;

import android.content.Context;

import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class DBSaveFavoriteUtil {
    DBHelper dbHelper;
    Dao<DBAnswerSheetBean,String> dao;

    public DBSaveFavoriteUtil(Context context) {
        try {
            dbHelper=DBHelper.getINSTANCE(context);
            if (!dbHelper.getDao(DBAnswerSheetBean.class).equals(null)){
                dao=dbHelper.getDao(DBAnswerSheetBean.class);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量插入数据
     * @param beans
     */
    public void insertBatch(final List<DBAnswerSheetBean> beans){
        try {
            // callBatchTasks runs the loop as one ORMLite batch, with auto-commit off or inside a
            // transaction, instead of committing each row separately; any exception from the
            // callable lands in the catch below.
            dao.callBatchTasks(new Callable<DBAnswerSheetBean>() {
                @Override
                public DBAnswerSheetBean call() throws Exception {
                    for (DBAnswerSheetBean bean :
                            beans) {
                        insert(bean);
                    }


                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 插入数据
     * @param bean
     */
    public void insert(DBAnswerSheetBean bean){
        try {
            // createIfNotExists skips a bean whose id already has a row, so duplicates are ignored
            // rather than overwritten.
            dao.createIfNotExists(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    /**
     * 插入数据
     */
    public void insertAll(List<DBAnswerSheetBean> dbAnswerSheetBeans){
        for (DBAnswerSheetBean bean :
                dbAnswerSheetBeans) {
            insert(bean);
        }
    }
    /**
     * 查询所有数据
     * @return
     */
    public List<DBAnswerSheetBean> query(){

        List<DBAnswerSheetBean> query = null;
        try {
            query=dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            // Rethrown unchecked, so deleted() and deletedWhere() get a RuntimeException rather
            // than a null list.
            throw new RuntimeException("查询数据库时出现异常");
        }
        return query;
    }

    /**
     * 删除数据库中所有数据
     */
    public void deleted() {
        try {
            dao.delete(query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deletedWhere(int position) throws SQLException {
        // position indexes the list from queryForAll; a value outside 0..size-1 throws
        // IndexOutOfBoundsException.
        dao.delete(query().get(position));
    }
}
