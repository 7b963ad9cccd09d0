package com.soltaro.a.watercreditplatform;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

/**
 * The tab host: the bottom bar shows one top-level page at a time, the last tab being the Me page
 * with the account and "my" entries.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    RadioGroup rgTabs;
    View meView;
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
    }

    @Override
    public void setOnListener() {
        rgTabs.setOnCheckedChangeListener(this);
        rgTabs.check(rgTabs.getChildAt(0).getId());
        for (int i = 0; i < meEntries.getChildCount(); i++) {
            meEntries.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.size(); i++) {
            if (tabFragments.valueAt(i).isAdded()) {
                transaction.hide(tabFragments.valueAt(i));
            }
        }
        Fragment fragment = tabFragments.get(checkedId);
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_main_content, fragment);
            }
        }
        transaction.commit();
        meView.setVisibility(checkedId == R.id.rb_main_me ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }
}
