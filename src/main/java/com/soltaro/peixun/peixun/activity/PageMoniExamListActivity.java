/*
 * Lists one mock-exam row per course held by TopicApplication, except the case course, followed by
 * a single past-papers row. Tapping a row opens that row's screen with the row's kcid as extra
 * "id". initData builds rows before initView hands the same list to RowAdapter, so an adapter
 * position is also an index into rows.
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
import com.soltaro.peixun.peixun.bean.CoureBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 历年真题 / 模拟考试: a ten-minute mock exam of each question-bank course (MoniExamActivity,
 * extra "id" = KCID), and the past papers (ExamOfYearsActivity).
 */
public class PageMoniExamListActivity extends BaseActivity {

    /** The case course: it has no questions to examine. */
    private static final int CASE_KCID = 44;

    ImageView ivLeftIcon;
    TextView tvTitle;
    RecyclerView recyclerView;
    private List<Row> rows;

    /** A row: what it says and the screen it opens. */
    static class Row {
        final String name;
        final String info;
        final Class<?> screen;
        /**
         * kcid is -1 for the past-papers row, which still puts it in the bundle.
         */
        final int kcid;

        Row(String name, String info, Class<?> screen, int kcid) {
            this.name = name;
            this.info = info;
            this.screen = screen;
            this.kcid = kcid;
        }
    }

    @Override
    public int loadView() {
        return R.layout.activity_training_list_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view_training_list);
    }

    @Override
    public void initData() {
        rows = new ArrayList<>();
        // Example: courses with kcid 41, 44 and 45 give 模拟考试 rows for 41 and 45, then 历年真题, three
        // rows in all; an empty course list leaves only the past-papers row.
        for (CoureBean course : TopicApplication.getInstance().getcbList()) {
            if (course.getKcid() != CASE_KCID) {
                rows.add(new Row("模拟考试：" + course.getKcmc(), "考试时间10分钟", MoniExamActivity.class, course.getKcid()));
            }
        }
        // Added after the loop so it is always the last row.
        rows.add(new Row("历年真题", "各科历年真题与案例分析", ExamOfYearsActivity.class, -1));
    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("模拟考试");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RowAdapter adapter = new RowAdapter(rows);
        adapter.setOnItemClickListener((a, view, position) -> {
            Row row = rows.get(position);
            Bundle bundle = new Bundle();
            // Every row sends "id", so ExamOfYearsActivity receives -1.
            bundle.putInt("id", row.kcid);
            openActivity(row.screen, bundle);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        ivLeftIcon.setOnClickListener(v -> finish());
    }

    /**
     * Static, so it holds no reference to the activity; it only binds each row's name and info
     * text, and clicks are handled by the listener set in initView.
     */
    static class RowAdapter extends BaseQuickAdapter<Row, BaseViewHolder> {

        RowAdapter(List<Row> data) {
            super(R.layout.item_training_row_top, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Row item) {
            helper.setText(R.id.tv_training_row_name, item.name);
            helper.setText(R.id.tv_training_row_info, item.info);
        }
    }
}
