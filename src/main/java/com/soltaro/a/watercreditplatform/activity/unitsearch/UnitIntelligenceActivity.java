/*
 * Fetches and lists one unit's rows in the same pattern as the sibling screens, with a loading
 * dialog around the request. initView reads the unit id and attaches an adapter over an empty
 * list. onResume calls loadSearchResult, which shows the inherited loadBaseDialog and sends the
 * GET request. Both callbacks dismiss the dialog first, then parse the JSON with Gson or show the
 * no-record toast.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.UnitIntelligenceAdapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UnitIntelligenceBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UnitIntelligenceActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_unitintelligence)
    ListView listView;
    /**
     * Read from the launching intent in initView and sent as the ID query parameter.
     */
    int unitId;
    List<UnitIntelligenceBean.DataBean> datas;
    UnitIntelligenceAdapter adapter;

    @Override
    public int loadView() {
        return R.layout.activity_unit_intelligence;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位资质信息");

        unitId = getIntent().getExtras().getInt("unitId");
        // Starts empty so the list view has an adapter before any answer arrives.
        datas = new ArrayList<>();
        adapter = new UnitIntelligenceAdapter(this, datas);
        listView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @OnClick(R.id.iv_left)
    public void ToBack() {
        this.finish();
    }

    /**
     * 监听当前类的对象
     */
    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSearchResult();
    }

    /**
     * 获取网络数据，填充列表
     */
    private void loadSearchResult() {
        // Shown before the request starts; each callback dismisses it first, so it closes on both
        // success and failure.
        loadBaseDialog.show();
        String url = "http://api.platform.example/APIIXH/APP/GetAPTM?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                loadBaseDialog.dismiss();
                UnitIntelligenceBean bean = new Gson().fromJson(response, UnitIntelligenceBean.class);
                datas = bean.getData();
                // Unlike the sibling screens, addAll is skipped on an empty answer, so whatever
                // the adapter already holds stays visible beside the toast.
                if (datas.size() == 0) {
                    ToastUtils.makeToast(getString(R.string.toast_no_record));
                } else {
                    adapter.addAll(datas, true);
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Dismissed before the toast, as on the success path.
                loadBaseDialog.dismiss();
                ToastUtils.makeToast(getString(R.string.toast_no_record));
            }
        });
    }
}
