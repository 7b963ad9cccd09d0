/*
 * Lists a course's chapters with how many of their questions the user owns. initData reads the
 * course id and the stored user id. initView sets up the list, then either sends a user with no id
 * to login and finishes, or calls loadData. loadData posts USID and KCID and fills the adapter
 * from the reply. setOnListener opens practice for rows with bought questions and shows a toast
 * for the rest.
 */
package com.soltaro.peixun.peixun.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.app.TopicApplication;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.ChapterBean;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chapters of a course (extra "id", the KCID) with how many of their questions the user
 * bought (BUY_KT_NUM_ZJ). A chapter with bought questions opens its practice (PracticeActivity,
 * extras "kcid" and "zjid"); the others say they are not bought. Needs a logged-in user.
 */
public class ChapterActivity extends BaseActivity {

    ImageView ivLeftIcon;
    TextView tvTitle;
    TextView tvEmpty;
    RecyclerView recyclerView;
    /**
     * The adapter's backing list; the click handler reads the clicked row from it by position.
     */
    private final List<ChapterBean> chapters = new ArrayList<>();
    private ChapterAdapter adapter;
    private int kcid;
    /**
     * Stays -1 when no user id is stored, which is treated as not logged in.
     */
    private int usid;

    @Override
    public int loadView() {
        return R.layout.activity_training_list_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        tvEmpty = findViewById(R.id.tv_training_list_empty);
        recyclerView = findViewById(R.id.recycler_view_training_list);
    }

    @Override
    public void initData() {
        kcid = getIntent().getIntExtra("id", -1);
        usid = SharedPreferencesHelper.getPrefInt(this, "USERID", -1);
    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText(TopicApplication.getInstance().lbListById(kcid));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the login check, so it exists on both the finishing path
        // and the loading path.
        adapter = new ChapterAdapter(chapters);
        recyclerView.setAdapter(adapter);
        if (usid == -1) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        loadData();
    }

    @Override
    public void setOnListener() {
        ivLeftIcon.setOnClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            ChapterBean chapter = chapters.get(position);
            // YNUM, shown in the row as the bought count, must be above zero to open practice.
            if (chapter.getYNUM() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("kcid", chapter.getKCID());
                bundle.putInt("zjid", chapter.getZJID());
                openActivity(PracticeActivity.class, bundle);
            } else {
                ToastUtils.makeToast("习题未购买，请选购买习题");
            }
        });
    }

    private void loadData() {
        loadBaseDialog.show();
        // After the callback, the post takes name, value pairs; both ids are sent as strings.
        NetworkUtils.getInstance().post("http://training.example/API/BUY_KT_NUM_ZJ", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                // Dismissed before parsing, so the dialog closes even if the reply is not valid
                // JSON and a JSONException is thrown.
                loadBaseDialog.dismiss();
                JSONObject object = new JSONObject(response);
                List<ChapterBean> list = new ArrayList<>();
                // Any code other than 1 leaves the list empty, so the screen shows 暂无章节 just as
                // for a course with no chapters.
                if (object.getInt("code") == 1) {
                    JSONArray data = object.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        ChapterBean chapter = new ChapterBean();
                        chapter.setUSID(item.getInt("USID"));
                        chapter.setKCID(item.getInt("KCID"));
                        chapter.setZJID(item.getInt("ZJID"));
                        // Carriage returns and line feeds are removed so the chapter name stays on
                        // one line in its row.
                        chapter.setZJMC(item.getString("ZJMC").replaceAll("\r|\n", ""));
                        chapter.setTNUM(item.getInt("TNUM"));
                        chapter.setYNUM(item.getInt("YNUM"));
                        chapter.setDNUM(item.getInt("DNUM"));
                        chapter.setKNUM(item.getInt("KNUM"));
                        list.add(chapter);
                    }
                }
                // Replaces all rows with this reply's rows, not appending to them.
                adapter.replaceData(list);
                tvEmpty.setText("暂无章节");
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, IOException e) {
                // On a network failure the rows already shown stay as they were.
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("网络连接失败，请重试");
            }
        }, "USID", usid + "", "KCID", kcid + "");
    }

    class ChapterAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

        ChapterAdapter(List<ChapterBean> data) {
            super(R.layout.item_training_row_top, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChapterBean item) {
            helper.setText(R.id.tv_training_row_name, item.getZJMC());
            // With YNUM 3 and TNUM 20 the row reads 已购买 3 / 共 20 题.
            helper.setText(R.id.tv_training_row_info, "已购买 " + item.getYNUM() + " / 共 " + item.getTNUM() + " 题");
            helper.setText(R.id.tv_training_row_action, item.getYNUM() > 0 ? "练习" : "未购买");
        }
    }
}
