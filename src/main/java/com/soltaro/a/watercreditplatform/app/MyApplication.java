package com.soltaro.a.watercreditplatform.app;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.app.TopicApplication;

/**
 * The application: holds the login state the screens share and starts the modules.
 */
public class MyApplication extends Application {

    /**
     * This is the application context, set in onCreate and null before it runs.
     */
    private static Context context;

    /**
     * 登录状态, 1 when logged in
     */
    public static int LOGINCODE;

    public static String LOGINUSERPHONE;

    /**
     * 1 once an account of another system is linked
     */
    public static int LINKCODEPERSON;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Restores the state saved by the login screen. It is 0 and null when nothing was stored.
        LOGINCODE = SharedPreferencesHelper.getPrefInt(this, "LOGINCODE", 0);
        LOGINUSERPHONE = SharedPreferencesHelper.getPrefString(this, "LOGINUSERPHONE", null);
        // The training module's database and course list.
        TopicApplication.init(this);
        FileDownloader.setup(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Pages of a standard that may be read before it is bought: a tenth of the book, at least one.
     */
    public static int getBookLookSize(int pageCount) {
        // Integer division: 25 pages give 2, and 9 pages give max(1, 0) = 1. A count of 0 or less
        // also gives 1.
        return Math.max(1, pageCount / 10);
    }
}
