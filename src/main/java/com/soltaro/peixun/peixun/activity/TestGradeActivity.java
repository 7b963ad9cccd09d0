/*
 * Shows a result screen for one course, whose id arrives as the String extra "id". After the views
 * are bound, initView fills the toolbar and calls loadData, which reads the course's rows through
 * DBAnswerSheetDao and writes two counts into the labels. Both action buttons share onViewClicked,
 * which uses the view id to pick whether to open MoniResolutionActivity first; either way this
 * screen then closes.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

public class TestGradeActivity extends BaseActivity {
    ImageView ivLeftIcon;
    TextView tvTitle;
    TextView tvTestRight;           //答对数量
    TextView tvTestAllQuestions;    //题目总数
    LinearLayout llToolBar;
    private String kcId;

    @Override
    public int loadView() {
        return R.layout.activity_test_grade_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTestRight = (TextView) findViewById(R.id.tv_testGrade_right);
        tvTestAllQuestions = (TextView) findViewById(R.id.tv_testGrade_allQuestions);
        llToolBar = (LinearLayout) findViewById(R.id.ll_toolbar_layout);

        // 返回
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToBack();
            }
        });

        // 查看解析
        findViewById(R.id.btn_testGrade_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons go through this one handler, so a new button also needs a branch in
                // onViewClicked, or clicking it does nothing.
                onViewClicked(view);
            }
        });

        // 重新测试
        findViewById(R.id.btn_testGrade_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        // There is no default here, so a missing extra leaves kcId null, and that null is passed
        // straight to every DAO query in loadData.
        kcId = getIntent().getStringExtra("id");
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("答题报告");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        llToolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        loadData();
    }

    private void loadData(){
        // queryAll is called up to three times per load. When it returns null or an empty list,
        // both labels keep whatever text the layout gives them.
        if (DBAnswerSheetDao.queryAll(kcId) != null && DBAnswerSheetDao.queryAll(kcId).size() != 0) {
            // The empty-string prefix turns the count into a CharSequence; passing a bare int to
            // setText would be read as a string resource id.
            tvTestRight.setText("" + DBAnswerSheetDao.query(1, kcId, "", "2").size() );
            tvTestAllQuestions.setText("总共" + DBAnswerSheetDao.queryAll(kcId).size() + "道题" );
        }
    }

    public void jumpToBack() {
        finish();
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_testGrade_answer) {
            // Finishing right after opening the explanation screen means that pressing back there
            // skips this report.
            openActivity(MoniResolutionActivity.class);
            finish();
        } else if (id == R.id.btn_testGrade_again) {
            // Retesting only closes this screen, which returns to whatever activity started it.
            finish();
        }
    }
}
