/*
 * Lists linked accounts kept in a local database and opens AddLinkActivity to add one. Each
 * onResume calls refresh, which loads the database rows into the adapter and then posts the user
 * id and a fixed JINDEX value to the server. The user id comes from shared preferences and is -1
 * when none is stored. choicDeleLink asks for confirmation, then resets
 * MyApplication.LINKCODEPERSON, deletes the local row, notifies the server and refreshes.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.LinkListAdapter;
import com.soltaro.a.watercreditplatform.app.MyApplication;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.bean.UserInfoBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.SharedPreferencesHelper;
import com.soltaro.a.watercreditplatform.uitl.database.DBUtil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：已关联账号列表
 */
public class AccountLinkActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_top_content)
    TextView tvTitle;
    @BindView(R.id.iv_top_left)
    ImageView ivBack;
    @BindView(R.id.ll_accountLink_add)
    LinearLayout llAddLink;
    @BindView(R.id.listView_link_Account)
    ListView lvLinkInfo;
    /**
     * Created in initView; used by refresh and choicDeleLink to read and delete link rows.
     */
    private DBUtil dbUtil;
    /**
     * This list is passed to the adapter, and after that the rows change only through
     * adapter.addAll.
     */
    List<UserInfoBean> datas;
    LinkListAdapter adapter;

    @Override
    public int loadView() {
        return R.layout.activity_account_link;
    }

    @Override
    public void initView() {
        dbUtil = new DBUtil(this);
        datas = new ArrayList<>();
        tvTitle.setText("账户关联");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        adapter = new LinkListAdapter(this, datas);
        lvLinkInfo.setAdapter(adapter);

    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
        // The add row is handled by this activity's own onClick, while the back arrow is wired
        // through @OnClick.
        llAddLink.setOnClickListener(this);
    }

    @Override
    protected void onNotifyThisClass(EventMessage messageEvent) {
    }

    @OnClick({R.id.iv_top_left})
    public void Toback() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a link added in AddLinkActivity show up when the user
        // comes back.
        refresh();
    }

    private void refresh() {
        if (dbUtil.query() != null) {
            // The query result goes to the adapter with the flag true. A null result leaves the
            // current rows unchanged.
            adapter.addAll(dbUtil.query(), true);
        }
        // The server request is sent whether or not the local query returned rows.
        showLinkInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_accountLink_add:
                startActivity(AddLinkActivity.class);
                break;
        }
    }

    /**
     * 已关联界面数据回显
     */
    private void showLinkInfo() {
        // Sends two form pairs: USID, which becomes the string "-1" when no USERID preference is
        // stored, and JINDEX, which is fixed at 4.
        NetworkUtils.getInstance().post("http://credit.example/APIIXH/APP/GETAPPLINKByIDJINDEX", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {

            }

            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only code 1 is treated as success. Other codes and JSON errors leave the
                    // list as it is.
                    if (code == 1) {
                        JSONObject object = jsonObject.getJSONObject("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "USID", SharedPreferencesHelper.getPrefInt(this, "USERID",
                -1) + "", "JINDEX", String.valueOf(4));
    }

    /**
     * 删除关联信息
     */
    private void deleteLinkInfo() {
        // Posts the same USID and JINDEX pairs as showLinkInfo; the response is not read.
        NetworkUtils.getInstance().post("http://credit.example/APIIXH/APP/DELAPPLINK", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {

            }

            @Override
            public void onSuccess(Call call, String s) throws JSONException {

            }
        }, "USID", SharedPreferencesHelper.getPrefInt(this, "USERID",
                -1) + "", "JINDEX", String.valueOf(4));
    }

    /**
     * linkId is the local row passed to dbUtil.deletedWhere when the user confirms.
     */
    private void choicDeleLink(int linkId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否要删除关联账号?");
        builder.setNegativeButton(R.string.set_exit_no, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(R.string.set_exit_yes, (dialog, which) -> {
            try {
                // The global is set to 0 before the delete. If the delete throws SQLException, the
                // trace is printed and the server call and refresh below still run.
                MyApplication.LINKCODEPERSON = 0;
                dbUtil.deletedWhere(linkId);
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
            deleteLinkInfo();
            // refresh queries the database again, so the list is rebuilt without the deleted row.
            refresh();
            dialog.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
