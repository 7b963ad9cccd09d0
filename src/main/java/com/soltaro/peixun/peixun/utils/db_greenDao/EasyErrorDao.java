/*
 * Static greenDAO helpers for DBErrorBean rows through TopicApplication.getDaoInstant():
 * insert-or-replace, delete and update by key, and reads plus a bulk delete scoped to one user.
 * deleteALLDATA reuses queryAll to find the rows to remove, and queryBytoday matches rows whose
 * AddDate equals the start of the current local day.
 */
package com.soltaro.peixun.peixun.utils.db_greenDao;

import com.soltaro.peixun.peixun.app.TopicApplication;
import com.soltaro.peixun.peixun.bean.DBErrorBean;
import com.soltaro.peixun.peixun.bean.DBErrorBeanDao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EasyErrorDao {

    /**
     * 插入对象
     * @param b
     */
    public static void insert(DBErrorBean b) {
        TopicApplication.getDaoInstant().getDBErrorBeanDao().insertOrReplace(b);

    }

    /**
     * 删除对象
     *
     */
    public static void deleteLove(long id) {
        TopicApplication.getDaoInstant().getDBErrorBeanDao().deleteByKey(id);
    }

    /**
     * 更新对象
     */
    public static void updateLove(DBErrorBean cb) {
        TopicApplication.getDaoInstant().getDBErrorBeanDao().update(cb);
    }

    /**
     * 删除用户的所有对象
     */
    public static void deleteALLDATA(String userid) {
        // Loads the user's rows first, then removes them in one transaction with deleteInTx; other
        // users' rows stay.
        TopicApplication.getDaoInstant().getDBErrorBeanDao().deleteInTx(queryAll(userid));
    }
    /**
     * 查询全部对象
     *
     * @return
     */
    public static List<DBErrorBean> queryAll(String userid) {
        return TopicApplication.getDaoInstant().getDBErrorBeanDao().queryBuilder()
        		.where(DBErrorBeanDao.Properties.UserId.eq(userid)).list();
    }

    /**
     * 查询今天的历史记录
     * @return
     */
    public static List<DBErrorBean> queryBytoday(String userid) {
        Calendar cal = Calendar.getInstance();
        //获取当前年
        int year = cal.get(Calendar.YEAR);
        //获取当前月
        int month = cal.get(Calendar.MONTH) + 1;
        //获取当前日
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // month was shifted +1 above and -1 here, so Date receives Calendar's zero-based month
        // again; eq then matches only AddDate values stored at exactly that midnight, not later
        // times on the same day.
        Date date = new Date(year - 1900, month - 1, day);//当天零点
        return TopicApplication.getDaoInstant().getDBErrorBeanDao().queryBuilder()
                .where(DBErrorBeanDao.Properties.AddDate.eq(date),
                		DBErrorBeanDao.Properties.UserId.eq(userid)).list();

    }

}
