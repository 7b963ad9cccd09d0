package com.soltaro.a.watercreditplatform.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.event.EventActivity;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.view.LoadBaseDialog;

/**
 * Base of the app's screens: sets the layout from loadView, binds the views, then calls
 * initData, initView and setOnListener in that order (screens read their extras in initData and
 * use them in initView).
 */
public abstract class BaseActivity extends EventActivity {

    public ProgressDialog progressDialog;
    public LoadBaseDialog loadBaseDialog;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, because binding looks the views up in
        // it.
        setContentView(loadView());
        unbinder = ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        // The dialogs exist before the hooks run, so initData and initView may use them.
        loadBaseDialog = new LoadBaseDialog(this);
        initData();
        initView();
        setOnListener();
    }

    public abstract int loadView();

    public abstract void initView();

    public abstract void initData();

    public abstract void setOnListener();

    /**
     * Takes the login state stored by the login screen into the shared fields.
     */
    public void setLoginState() {
        // These are the same keys and defaults as MyApplication.onCreate, so nothing stored reads
        // as logged out (0, null).
        MyApplication.LOGINCODE = SharedPreferencesHelper.getPrefInt(this, "LOGINCODE", 0);
        MyApplication.LOGINUSERPHONE = SharedPreferencesHelper.getPrefString(this, "LOGINUSERPHONE", null);
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        // Unbinding clears the bound view fields. It comes after the dialog is dismissed and
        // before super.onDestroy.
        unbinder.unbind();
        super.onDestroy();
    }
}
