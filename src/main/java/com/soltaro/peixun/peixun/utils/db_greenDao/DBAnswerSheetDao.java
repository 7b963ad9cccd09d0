/*
 * Static helpers over the greenDAO DBAnswerSheetBeanDao reached through
 * TopicApplication.getDaoInstant(), so the application's DAO session must exist before any call.
 * Writes go straight to the DAO by entity or key; reads build a QueryBuilder whose where()
 * conditions are all ANDed. Apart from queryById and the two query overloads, every read and the
 * filtered delete pin ExerType to a fixed value, 1 in queryByTest and 2 in the rest. All reads
 * except queryById also match UserId. No state is kept between calls.
 */
package com.soltaro.peixun.peixun.utils.db_greenDao;

import com.soltaro.peixun.peixun.app.TopicApplication;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBeanDao;

import java.util.List;

public class DBAnswerSheetDao {
    /**
     * 插入对象
     *
     * @param b
     */
    public static void insertLove(DBAnswerSheetBean b) {
        // insertOrReplace overwrites a row with the same primary key instead of failing, so
        // inserting one bean twice leaves a single row.
        TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().insertOrReplace(b);

    }
    /**
     * 删除对象
     *
     */
    public static void deleteLove(long id) {
        // Deletes by primary key; a key with no row deletes nothing.
        TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().deleteByKey(id);
    }

    /**
     * 删除所有对象
     */
    public static void deleteALLDATA() {
        // Clears the whole table for every user and exercise type, unlike the user-scoped delete
        // below.
        TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().deleteAll();
    }

    /**
     * 更新对象
     */
    public static void updateBean(DBAnswerSheetBean cb) {
        // update locates the row by the bean's primary key, so the bean must carry its key;
        // greenDAO rejects an entity without one.
        TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().update(cb);
    }

    /**
     *
     * @param stateId
     *            学习状态
     * @param kcid
     *           科目id
     * @param exerType
     *            考试类型
     * @return
     */
    public static List<DBAnswerSheetBean> query(int stateId, String kcid,String userid,String exerType) {

        // All four conditions must match; orderAsc() is given no property, so no sort column is
        // added to the query.
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.StateId.eq(stateId),
                		DBAnswerSheetBeanDao.Properties.Kcid.eq(kcid),
                		DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(exerType)).orderAsc().list();
    }

    /**
     *
     * @param stateId
     *            学习状态
     * @param kcid
     *           科目id
     * @param exerType
     *            考试类型
     * @param zjid
     *            章节id
     * @return
     */
    public static List<DBAnswerSheetBean> query(int stateId, String kcid,String userid,String exerType,String zjid) {

        // Adds a fifth condition on Zjid to the four-argument query, so for the same arguments its
        // result is a subset of that one.
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.StateId.eq(stateId),
                		DBAnswerSheetBeanDao.Properties.Kcid.eq(kcid),
                		DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(exerType),
                        DBAnswerSheetBeanDao.Properties.Zjid.eq(zjid)).orderAsc().list();
    }

    /**
     * 按学习状态和用户删除本地数据（考试类型为2）
     */
    public static void delteDataFromType(int stateId,String uid) {
        // buildDelete issues one SQL DELETE for the matching rows;
        // executeDeleteWithoutDetachingEntities leaves already-loaded entities in greenDAO's
        // identity scope, so cached objects for deleted rows may still be returned by later loads
        // by key.
        TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.StateId.eq(stateId),
                        DBAnswerSheetBeanDao.Properties.UserId.eq(uid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(2))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
    /**
     * 查询全部对象
     *
     * @return
     */
    public static List<DBAnswerSheetBean> queryAll(String userid) {
        // Returns only that user's rows with ExerType 2, not every row of the table.
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(2))
                .list();
    }

    /**
     * in(1, 2) accepts StateId 1 or 2; a row with StateId 3 is dropped even if user and ExerType
     * match.
     */
    public static List<DBAnswerSheetBean> queryByTypes(String userid) {
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.StateId.in(1, 2),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(2))
                .list();
    }

    /**
     * 查询全部对象
     *
     * @return
     */
    public static List<DBAnswerSheetBean> queryAll(String kcid,String userid) {
        // Same as queryAll(userid), narrowed to one Kcid.
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.Kcid.eq(kcid),
                		DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(2)).list();
    }

    /**
     * 按id查询
     * @return
     */
    public static List<DBAnswerSheetBean> queryById(String id) {
        // Returns a list, empty when no row has this Id; no user or ExerType filter applies.
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.Id.eq(id))
                .list();

    }
    /**
     * @param id
     *            学习状态
     * @return
     */
    public static List<DBAnswerSheetBean> queryByStateId(int id,String userid) {
        // id is matched against StateId, not the row key.
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.StateId.eq(id),
                		DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(2))
                .list();
    }

    /**
     * @param zjid
     *            章节id
     * @return
     */
    public static List<DBAnswerSheetBean> queryByZj(String zjid,String userid) {
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.Zjid.eq(zjid),
                		DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(2))
                .list();
    }

    /**
     * 根据实体删除
     *
     * @param cb
     */
    public static void deleteByEntity(DBAnswerSheetBean cb) {
        // delete finds the row through the entity's primary key.
        TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().delete(cb);
    }

    /**
     * 查询模拟测试数据
     *
     * @param kcid
     * @return
     */
    public static List<DBAnswerSheetBean> queryByTest(String kcid,String userid) {
        // ExerType is fixed to 1 here, while the other pinned reads use 2.
        return TopicApplication.getDaoInstant().getDBAnswerSheetBeanDao().queryBuilder()
                .where(DBAnswerSheetBeanDao.Properties.Kcid.eq(kcid),
                		DBAnswerSheetBeanDao.Properties.UserId.eq(userid),
                        DBAnswerSheetBeanDao.Properties.ExerType.eq(1))
                .list();
    }

}
