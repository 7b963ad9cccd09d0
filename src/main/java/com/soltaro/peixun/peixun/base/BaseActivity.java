/*
 * Base class that runs a fixed creation sequence for screens and keeps a static registry of live
 * instances. onCreate registers the activity, sets the layout from loadView and calls
 * initFindViewById. It then builds three dialog helpers and runs initData, initView, setOnListener
 * and initEvent in that order; onDestroy unregisters the activity. onResume and onPause track the
 * foreground instance. Static helpers copy the registry under its lock before finishing anything,
 * so the loops never walk the shared list while onDestroy removes entries from it.
 */
package com.soltaro.peixun.peixun.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.soltaro.peixun.peixun.view.ImageDialogBuilder;
import com.soltaro.peixun.peixun.view.ProgressDialogBuilder;
import com.soltaro.peixun.peixun.widget.LoadBaseDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 手动关闭所有打开的Activity
     */
    private static final List<BaseActivity> mActivities = new LinkedList<BaseActivity>();
    /**
     * Set in onResume and cleared in onPause, so it is null while no BaseActivity is resumed.
     */
    private static BaseActivity mForegroundActivity;

    public ImageDialogBuilder imageDialog;
    public ProgressDialogBuilder progressDialog;

    public LoadBaseDialog loadBaseDialog;

    public static final int SUCCESS = 1;
    public static final int FAILURE = 0;

    /**
     * 加载页面
     *
     * @return 布局资源id
     */
    public abstract int loadView();

    /**
     * 初始化组件
     */
    public abstract void initFindViewById();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 触发监听事件
     */
    public abstract void setOnListener();

    /**
     * 初始化事件
     */
    public void initEvent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Insertion order makes the last element the most recently created live activity, which
        // getCurrentActivity relies on.
        synchronized (mActivities) {
            mActivities.add(this);
        }
        // setContentView must come before initFindViewById so the views exist. The dialog helpers
        // are built before initData, so initData and later hooks can use them.
        setContentView(loadView());
        initFindViewById();
        loadBaseDialog = new LoadBaseDialog(this);
        progressDialog = new ProgressDialogBuilder(this);
        imageDialog = new ImageDialogBuilder(this);
        initData();
        initView();
        setOnListener();
        initEvent();
    }

    @Override
    protected void onResume() {
        mForegroundActivity = this;
        super.onResume();
    }

    @Override
    protected void onPause() {
        mForegroundActivity = null;
        super.onPause();
    }

    /**
     * 关闭所有的Activity
     */
    public static void finishAll() {
        List<BaseActivity> copy;
        synchronized (mActivities) {
            // Takes a snapshot under the lock; finish is called outside it.
            copy = new ArrayList<BaseActivity>(mActivities);
        }
        for (BaseActivity activity : copy)
            activity.finish();
    }

    /**
     * Finishes every registered activity except indexActivity, compared by identity; passing null
     * finishes all of them.
     */
    public static void finishAll(BaseActivity indexActivity) {
        List<BaseActivity> copy;
        synchronized (mActivities) {
            copy = new ArrayList<BaseActivity>(mActivities);
        }
        for (BaseActivity activity : copy) {
            if (activity != indexActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Activity中是否有打开的页面
     *
     * @return true 如果有页面打开，false 如果所有页面都关闭了
     */
    public static boolean hasActivity() {
        // True while any BaseActivity has been created but not yet destroyed.
        return mActivities.size() > 0;
    }

    /**
     * 前台Activity
     *
     * @return 如果程序在后台时，会返回 null
     */
    public static BaseActivity getForegroundActivity() {
        return mForegroundActivity;
    }

    /**
     * 获取最上层的Activity
     *
     * @return 视图顶层Activity，没有则返回null
     */
    public static BaseActivity getCurrentActivity() {
        List<BaseActivity> copy;
        synchronized (mActivities) {
            copy = new ArrayList<BaseActivity>(mActivities);
        }
        if (copy.size() > 0) {
            // Returns the most recently created activity still registered.
            return copy.get(copy.size() - 1);
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 退出程序
     */
    public void exitApp() {
        // finishAll only requests finishing. killProcess then ends the process at once, so
        // onDestroy callbacks may not run.
        finishAll();
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onDestroy() {
        synchronized (mActivities) {
            // Unregistering here stops finishAll and getCurrentActivity from seeing a destroyed
            // instance.
            mActivities.remove(this);
        }
        super.onDestroy();
    }

    //open next activity no extra
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    //open next activity with extra
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        // Extras are copied into the intent only when pBundle is non-null; the one-argument
        // overload passes null.
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }
}
