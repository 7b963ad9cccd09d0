/*
 * Runs the bottom tab bar: each radio button id maps to a page fragment, and a checked change
 * hides every added page and shows or adds the chosen one. The Me tab has no fragment; checking it
 * only shows the Me view with its entry list. setOnListener must run after initView and initData,
 * because its check() call at once uses the views and the filled tab map.
 */
package com.soltaro.a.watercreditplatform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soltaro.a.watercreditplatform.activity.AccountLinkActivity;
import com.soltaro.a.watercreditplatform.activity.HelpActivity;
import com.soltaro.a.watercreditplatform.activity.LoginActivity;
import com.soltaro.a.watercreditplatform.activity.LoginedInfoActivity;
import com.soltaro.a.watercreditplatform.activity.MyAnswerActivity;
import com.soltaro.a.watercreditplatform.activity.MyCollectActivity;
import com.soltaro.a.watercreditplatform.activity.MyNotifyActivity;
import com.soltaro.a.watercreditplatform.activity.MyServiceActivity;
import com.soltaro.a.watercreditplatform.activity.OrderFormActivity;
import com.soltaro.a.watercreditplatform.activity.SettingActivity;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.fragment.HomeFragment;
import com.soltaro.a.watercreditplatform.fragment.InfoOpenAFragment;
import com.soltaro.a.watercreditplatform.fragment.ManageFragment;
import com.soltaro.a.watercreditplatform.fragment.ShortVideoFragment;
import com.soltaro.a.watercreditplatform.fragment.EducationFragment;

/**
 * The tab host: the bottom bar shows one top-level page at a time, the last tab being the Me page
 * with the account and "my" entries.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The radio buttons whose checked id picks the page.
     */
    RadioGroup rgTabs;
    /**
     * Shown only while the Me tab is checked.
     */
    View meView;
    /**
     * Every child is made clickable in setOnListener, and onClick tells them apart by id.
     */
    ViewGroup meEntries;
    /**
     * tab id -> its page; the fragments are added on first show and hidden after
     */
    final SparseArray<Fragment> tabFragments = new SparseArray<>();

    @Override
    public int loadView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        rgTabs = findViewById(R.id.rg_main_tabs);
        meView = findViewById(R.id.layout_main_me);
        meEntries = findViewById(R.id.ll_main_me_entries);
    }

    @Override
    public void initData() {
        // Keys are radio button ids. An id not put here, such as the Me tab, maps to no page.
        tabFragments.put(R.id.rb_main_home, new HomeFragment());
        tabFragments.put(R.id.rb_main_info, new InfoOpenAFragment());
        tabFragments.put(R.id.rb_main_manage, new ManageFragment());
        tabFragments.put(R.id.rb_main_video, new ShortVideoFragment());
        tabFragments.put(R.id.rb_main_education, new EducationFragment());
    }

    @Override
    public void setOnListener() {
        // Set before check() below, so the first tab's page is shown through onCheckedChanged.
        rgTabs.setOnCheckedChangeListener(this);
        // Checks the first child of the group, whatever its id.
        rgTabs.check(rgTabs.getChildAt(0).getId());
        for (int i = 0; i < meEntries.getChildCount(); i++) {
            meEntries.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every added page is hidden, the chosen one included; the show below in the same
        // transaction makes it visible again.
        for (int i = 0; i < tabFragments.size(); i++) {
            if (tabFragments.valueAt(i).isAdded()) {
                transaction.hide(tabFragments.valueAt(i));
            }
        }
        // Null for the Me tab, so that choice only hides the pages.
        Fragment fragment = tabFragments.get(checkedId);
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_main_content, fragment);
            }
        }
        // Now, not later: RadioGroup.check() reports the same tab twice, and the second report
        // must see the page already added.
        transaction.commitNow();
        // The Me view is toggled outside the transaction, after the pages are swapped.
        meView.setVisibility(checkedId == R.id.rb_main_me ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_me_account:
                // LOGINCODE 1 means logged in: the account entry then opens the account details,
                // otherwise the login screen.
                openActivity(MyApplication.LOGINCODE == 1 ? LoginedInfoActivity.class : LoginActivity.class);
                break;
            case R.id.tv_main_me_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.tv_main_me_link:
                // Account linking needs a login; without one, the user is sent to log in first.
                if (MyApplication.LOGINCODE == 1) {
                    openActivity(AccountLinkActivity.class);
                } else {
                    ToastUtils.makeToast("未登录，请先登录");
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_main_me_help:
                openActivity(HelpActivity.class);
                break;
            case R.id.tv_main_me_answer:
                openActivity(MyAnswerActivity.class);
                break;
            case R.id.tv_main_me_collect:
                openActivity(MyCollectActivity.class);
                break;
            case R.id.tv_main_me_notify:
                openActivity(MyNotifyActivity.class);
                break;
            case R.id.tv_main_me_service:
                openActivity(MyServiceActivity.class);
                break;
            case R.id.tv_main_me_order:
                openActivity(OrderFormActivity.class);
                break;
        }
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }

    /**
     * The Me page's account entry names the logged-in phone, or offers the login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the entry reflects a login or registration done
        // elsewhere.
        TextView account = findViewById(R.id.tv_main_me_account);
        account.setText(MyApplication.LOGINCODE == 1 ? MyApplication.LOGINUSERPHONE : "登录");
    }

    /**
     * Closed by the app's exit broadcast ("com.soltaro.slplatform" with closeAll = 1, sent by the
     * settings screens).
     */
    private final BroadcastReceiver closeAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only closeAll 1 finishes; a broadcast without the extra counts as 0.
            if (intent.getIntExtra("closeAll", 0) == 1) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(closeAllReceiver, new IntentFilter(SettingActivity.ACTION_CLOSE_ALL));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeAllReceiver);
        super.onDestroy();
    }
}
