/*
 * Static greenDAO helpers for PayResultBean through TopicApplication.getDaoInstant():
 * insertOrReplace overwrites a row with the same key, delete and update act by primary key, and
 * queryAll returns every stored row with no user filter.
 */
package com.soltaro.peixun.peixun.utils.db_greenDao;

import com.soltaro.peixun.peixun.app.TopicApplication;
import com.soltaro.peixun.peixun.bean.PayResultBean;

import java.util.List;

public class PayResultDao {
    //插入对象
    public static void insertLove(PayResultBean b){
        TopicApplication.getDaoInstant().getPayResultBeanDao().insertOrReplace(b);

    }

    //删除对象
    public static void deleteLove(long id){
        TopicApplication.getDaoInstant().getPayResultBeanDao().deleteByKey(id);
    }

    //更新对象
    public static void updateLove(PayResultBean cb){
        TopicApplication.getDaoInstant().getPayResultBeanDao().update(cb);
    }


    //查询全部对象
    public static List<PayResultBean> queryAll(){
        return TopicApplication.getDaoInstant().getPayResultBeanDao().loadAll();
    }
}
