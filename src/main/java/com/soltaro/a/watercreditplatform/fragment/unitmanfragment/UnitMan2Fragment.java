/*
 * Lists the technical staff records of one unit in a ListView. init reads the unit id, creates an
 * empty list and adapter, and attaches the adapter to the bound list. On first visibility the
 * fragment shows the loading dialog and sends a single GET request. Gson maps the response onto
 * UnitTechBean, and its data list goes to the adapter with the flag true. A network failure closes
 * the dialog and shows a failure toast.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.UnitTechAdapter;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.bean.UnitTechBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnitMan2Fragment extends LazyLoadingFragment {
    @BindView(R.id.list_unitTech)
    ListView listView;
    /**
     * Starts as the empty list given to the adapter; onSuccess then points it at the freshly
     * parsed list.
     */
    List<UnitTechBean.DataBean> datas;
    UnitTechAdapter adapter;
    int unitId;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_unit_man2;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unitId = getActivity().getIntent().getExtras().getInt("unitId");
        datas = new ArrayList<>();
        adapter = new UnitTechAdapter(getActivity(), datas);
        // Setting the adapter here means the list shows empty until the response arrives.
        listView.setAdapter(adapter);

    }

    @Override
    protected boolean onFirstVisibleToUser() {
        // Both onSuccess and onError hide the dialog.
        loadBaseDialog.show();
        loadSearchResult();
        return true;
    }


    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    private void loadSearchResult() {
        String url = "http://api.example/APIIXH/APP/GetPERTECH?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                loadBaseDialog.dismiss();
                Gson gson = new Gson();
                // The whole response body must match UnitTechBean; getData() provides the rows
                // handed to the adapter.
                UnitTechBean unitTechBean = gson.fromJson(response, UnitTechBean.class);
                datas = unitTechBean.getData();
                // Only one request is ever made, so the flag is always true here.
                adapter.addAll(datas, true);
            }

            @Override
            public void onError(Call call, IOException e) {
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("网络请求失败");
            }
        });
    }

}
