/*
 * Shows a mock exam's result for the course id passed as the "id" string extra. initView counts
 * this user's test rows for that course, reads the "countCorrect" tally that the exam screen
 * resets when it starts, and shows both. The answer button is hidden and the buy button shown. The
 * again button restarts through TongGuanTestActivity, with the course id converted back to an int.
 */
package com.soltaro.peixun.peixun.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

public class MoniGradeActivity extends BaseActivity implements View.OnClickListener {

    TextView tvTitle;
    ImageView ivLeftIcon;
    Button btbuy;
    TextView tvMoniGradeScore;
    TextView tvMoniGradeCorrect;
    TextView tvMoniGradeAllQuestions;
    Button btnMoniGradeAnswer;
    Button btnMoniGradeAgain;
    private int countCorrect;
    /**
     * The course id as a string, from MoniExamActivity's gradeBundle; null when the extra is
     * absent.
     */
    private String examId;
    private String userId;
    LinearLayout llToolBar;

    @Override
    public int loadView() {
        return R.layout.activity_moni_grade_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMoniGradeScore = (TextView) findViewById(R.id.tv_moniGrade_score);
        tvMoniGradeCorrect = (TextView) findViewById(R.id.tv_moniGrade_correct);
        tvMoniGradeAllQuestions = (TextView) findViewById(R.id.tv_moniGrade_allQuestions);
        btnMoniGradeAnswer = (Button) findViewById(R.id.btn_moniGrade_answer);
        btnMoniGradeAgain = (Button) findViewById(R.id.btn_moniGrade_again);
        llToolBar = (LinearLayout) findViewById(R.id.ll_toolbar_layout);
        btbuy = (Button) findViewById(R.id.btn_moniGrade_buy);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initView() {
        examId = getIntent().getStringExtra("id");
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("考试成绩");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // Like the course id, the user id is passed to the DAO as text; a missing user gives "-1".
        userId = SharedPreferencesHelper.getPrefInt(this, "USERID", -1) + "";
        // The exam's questions: the course's test rows of this user (queryAll(String) takes a user
        // id, not a course id).
        int size = DBAnswerSheetDao.queryByTest(examId, userId).size();
        tvMoniGradeAllQuestions.setText("共" + size + "道题");
        // Only correct answers count toward the score. The score shown equals the number answered
        // correctly, one point per question: the exam keeps that tally under "countCorrect".
        countCorrect = SharedPreferencesHelper.getPrefInt(this, "countCorrect", 0);
        tvMoniGradeCorrect.setText("答对" + countCorrect + "道题");
        tvMoniGradeScore.setText("" + countCorrect);
        // Clears the toolbar background so the layout behind shows through; the title was set to
        // white above so it stays readable.
        llToolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        btnMoniGradeAnswer.setVisibility(View.GONE);
        btbuy.setVisibility(View.VISIBLE);
        saveGrade();

    }

    private void saveGrade() {


    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {
        btnMoniGradeAnswer.setOnClickListener(this);
        btnMoniGradeAgain.setOnClickListener(this);
        btbuy.setOnClickListener(this);
    }


    public void jumpToBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_moniGrade_answer:
                openActivity(MoniResolutionActivity.class);
                break;
            case R.id.btn_moniGrade_again:
                Bundle bundle = new Bundle();
                // examId must be numeric text here, because a null or non-numeric extra makes
                // parseInt throw. The id is sent as an int extra, the same form in which
                // MoniExamActivity reads its own "id" with getIntExtra.
                bundle.putInt("id", Integer.parseInt(examId));
                openActivity(TongGuanTestActivity.class, bundle);
                // Closing the grade screen means going back from the new test does not return to
                // this old result.
                finish();
                break;

        }
    }
}
