/*
 * Shows a search form with a name field and an identity field. When its search button is tapped,
 * it opens ManAllSearchDetailActivity and passes both values as intent extras. The generated
 * binding class wires the form fields and the button handler, while the lazy-loading hooks
 * overridden here do nothing.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.ManAllSearchDetailActivity;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

public class ManSearchBasicFragment extends LazyLoadingFragment {

    @BindView(R.id.et_manAllSearch_name)
    EditText etName;

    @BindView(R.id.et_manAllSearch_identity)
    EditText etIdentity;



    @Override
    protected int getLayRes() {
        return R.layout.fragment_man_search01;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }

    @OnClick(R.id.btn_manAllSearch)
    public void ToManSearchDeital(){
        // At least one input must be non-empty, or a toast is shown and no screen opens. For
        // example, name "" and identity "" gives the toast, while name "" with any identity opens
        // the detail screen. Both extras are always sent, including an empty one.
        String name = etName.getText().toString();
        String identity = etIdentity.getText().toString();
        if (TextUtils.isEmpty(name)&&TextUtils.isEmpty(identity)) {
            ToastUtils.makeToast(getString(R.string.mansearch_nameandid_all_nonull));
        } else {
            Intent intent = new Intent(getActivity(), ManAllSearchDetailActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("identity", identity);
            startActivity(intent);
        }
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }

}
