/*
 * Holds process-wide static state: the application context, a database session, login flags and a
 * fixed course list. Static init(app) must run before getContext or getDaoInstant return non-null
 * values. It stores the context, opens "peixun.db" through DaoMaster and builds the course list.
 * Instance methods track activities for exit and look up course names by id.
 */
package com.soltaro.peixun.peixun.app;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;

import com.soltaro.peixun.peixun.bean.CoureBean;
import com.soltaro.peixun.peixun.bean.DaoMaster;
import com.soltaro.peixun.peixun.bean.DaoSession;

import java.util.ArrayList;
import java.util.List;

public class TopicApplication extends Application {

    /**
     * Set by setupDatabase during init and null until init has run.
     */
    private static DaoSession daoSession;

    private static TopicApplication instance;

    /**
     * init assigns this before setupDatabase reads it for the open helper.
     */
    public static Application context;

    /**
     * 登录用户的id
     */
    public static int USERID;

    /**
     * 设定的年级
     */
    public static int gradeId;

    /**
     * 判断是否登录
     */
    public static int LOGINCODE = 0;

    public static String LOGINUSERPHONE;

    /**
     * 联系用户
     */
    public static int LINKCODEPERSON = 0;

    /**
     * 底部条默认选择
     */
    public static int TABSELECTPOSTION = 0;

    /**
     * 设定
     * josn 里的mainset 的第几页
     */
    public static int MainSetCurrentPage = 0;


    /**
     * Filled by addActivity and walked by exit; nothing here removes entries.
     */
    private List<AppCompatActivity> list = new ArrayList<AppCompatActivity>();


    /**
     * 系统所有课程
     */
    public static List<CoureBean> lbList;

    /**
     * Order matters: context must be set before setupDatabase uses it. Calling init again opens a
     * new session and rebuilds lbList in place.
     */
    public static synchronized void init(Application app) {
        TopicApplication.context = app;
        setupDatabase();
        setupdataList();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 创建全局的所有课程
     */
    private static void setupdataList() {
        // Clearing the existing list instead of replacing it keeps held references current and
        // stops repeated calls from adding duplicates.
        if (lbList == null) {
            lbList = new ArrayList<>();
        }else{
            lbList.clear();
        }
        // Each entry is (kcid, kcgs, kcmc); the four share kcgs 4 and take kcid 41 to 44.
        lbList.add(new CoureBean(41, 4, "水利工程计价"));
        lbList.add(new CoureBean(42, 4, "水利工程造价管理"));
        lbList.add(new CoureBean(43, 4, "水利工程施工技术与计量"));
        lbList.add(new CoureBean(44, 4, "水利工程造价案例分析"));
    }

    /**
     * 返回已存在的试题课程
     */
    public List<CoureBean> getcbList() {
        // Refills the list when init has not run or the list was emptied, so callers get the four
        // built-in courses.
        if (lbList == null || lbList.size() == 0) {
            setupdataList();
        }
        return lbList;
    }

    private static void setupDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "peixun.db", null);
        // getWritableDatabase opens or creates the file, so the session has a writable connection.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();

    }

    public static TopicApplication getInstance() {
        if (instance == null)
            instance = new TopicApplication();
        return instance;
    }


    /**
     * 功能描述：添加单个activity到activity表
     */
    public void addActivity(AppCompatActivity activity) {
        list.add(activity);
    }

    //关闭每一个list内的activity
    public void exit(Context context) {
        // Finishes every registered activity, then System.exit ends the process.
        for (AppCompatActivity activity : list) {
            activity.finish();
        }
        System.exit(0);
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    public static String simCardNumber;

    /**
     * Calls getcbList first so the list is populated, then does a linear search for the first
     * match. For example, lbListById(43) returns the third entry's kcmc, and lbListById(40)
     * returns "".
     */
    public String lbListById(int kcid) {
        getcbList();
        if (lbList != null && lbList.size() > 0) {
            for (CoureBean cb : lbList) {
                if (cb.getKcid() == kcid) {
                    return cb.getKcmc();
                }
            }
        }
        return "";
    }
}
