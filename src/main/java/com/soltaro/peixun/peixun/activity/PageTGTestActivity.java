/*
 * Lists the question-bank courses held by TopicApplication, without the case course, and gives
 * each row two ways in: the row itself opens ChapterActivity and its action text opens
 * TongGuanTestActivity. Both go through openCourse, which puts the course's kcid as extra "id".
 * The title bar's right text opens FavoriteActivity and the left icon closes the screen. initData
 * must fill courses before initView builds the adapter on it, since click positions index that
 * same list.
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
 * 章节练习: the question-bank courses. A course opens its chapters (ChapterActivity, extra "id");
 * its 免费体验 opens the course's free trial test (TongGuanTestActivity, extra "id"); 收藏 in the
 * title bar opens the kept questions (FavoriteActivity).
 */
public class PageTGTestActivity extends BaseActivity {

    /** The case course: it has cases, not chapters of questions. */
    private static final int CASE_KCID = 44;

    ImageView ivLeftIcon;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView recyclerView;
    private List<CoureBean> courses;

    @Override
    public int loadView() {
        return R.layout.activity_training_list_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_rightText);
        recyclerView = findViewById(R.id.recycler_view_training_list);
    }

    @Override
    public void initData() {
        // Example: kcids 41, 44 and 45 keep 41 and 45, so position 1 opens course 45.
        courses = new ArrayList<>();
        for (CoureBean course : TopicApplication.getInstance().getcbList()) {
            if (course.getKcid() != CASE_KCID) {
                courses.add(course);
            }
        }
    }

    @Override
    public void initView() {
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("章节练习");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("收藏");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CourseAdapter adapter = new CourseAdapter(courses);
        adapter.setOnItemClickListener((a, view, position) -> openCourse(ChapterActivity.class, courses.get(position)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {
        ivLeftIcon.setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> openActivity(FavoriteActivity.class));
    }

    /**
     * Shared by both entry points so the two screens get the course id under the same key.
     */
    private void openCourse(Class<?> screen, CoureBean course) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", course.getKcid());
        openActivity(screen, bundle);
    }

    /**
     * An inner, non-static class because convert calls the activity's openCourse.
     */
    class CourseAdapter extends BaseQuickAdapter<CoureBean, BaseViewHolder> {

        CourseAdapter(List<CoureBean> data) {
            super(R.layout.item_training_row_top, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoureBean item) {
            helper.setText(R.id.tv_training_row_name, item.getKcmc());
            helper.setText(R.id.tv_training_row_info, "按章节练习已购买的试题");
            helper.setText(R.id.tv_training_row_action, "免费体验");
            // Set on every bind with that row's item, so a recycled holder opens the course it now
            // shows rather than the one it showed before.
            helper.setOnClickListener(R.id.tv_training_row_action, v -> openCourse(TongGuanTestActivity.class, item));
        }
    }
}
