/*
 * Shows an answer card: a five-column grid of the questions passed in the intent. Each question
 * carries its answered state from the local answer-sheet table, and the card also shows counts of
 * right (stateId 1) and wrong (stateId 2) rows. Tapping a question stores its position under
 * "currentPositon" in shared preferences and closes the card. The clear button resets this card's
 * stored rows to stateId 0 and reloads the grid and counts. Rows are filtered by course, user and
 * exercise type, and for any type other than "1" also by chapter id.
 */
package com.soltaro.peixun.peixun.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.QustionChoiceAdapter;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */
public class QuestionChoiceActivity extends BaseActivity {

    RecyclerView recyclerView;
    ImageView ivLeftIcon;
    TextView tvTitle;
    TextView tvSubmit;
    LinearLayout llStatics;
    RadioButton rbRight;
    RadioButton rbWrong;
    RadioButton rbClear;

    QustionChoiceAdapter adapter;

    /**
     * loadData replaces this with the list from the "listdetail" extra; the adapter starts on an
     * empty list.
     */
    List<DBAnswerSheetBean> datas;
    private String courseId;
    private String exerType;//试题类型
    /**
     * Read only when exerType is "2"; otherwise it stays null.
     */
    private String zjId;//当前章节Id
    private String userId;

    @Override
    public int loadView() {
        return R.layout.activity_question_choice_top;
    }

    @Override
    public void initFindViewById() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_question_choice);
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubmit = (TextView) findViewById(R.id.tv_question_submit);
        llStatics = (LinearLayout) findViewById(R.id.ll_question_choice_statistics);
        rbRight = (RadioButton) findViewById(R.id.rb_question_choice_right);
        rbWrong = (RadioButton) findViewById(R.id.rb_question_choice_wrong);
        rbClear = (RadioButton) findViewById(R.id.rb_question_choice_clear);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSubmitResult();
            }
        });

        rbClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClearReCord();
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("id");
        exerType = intent.getStringExtra("exerType");
        if ("2".equals(exerType)) {
            zjId = intent.getStringExtra("zjid");
        }
        datas = new ArrayList<>();
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("答题卡");


        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        // With no off-screen item view cache, rows scrolled back in are rebound and show the
        // current states.
        recyclerView.setItemViewCacheSize(0);
        adapter = new QustionChoiceAdapter(this, datas);
        recyclerView.setAdapter(adapter);

        tvSubmit.setVisibility(View.GONE);
        // The stored int user id as a string, "-1" when none is saved.
        userId = SharedPreferencesHelper.getPrefInt(this, "USERID", -1) + "";
        loadData();
    }


    private void loadData() {
        // Reads the list from the intent on every call, including after clearing, so states are
        // reapplied from the database each time.
        datas = (List<DBAnswerSheetBean>) getIntent().getSerializableExtra("listdetail");
        // With no list, the grid keeps its current contents and the counts are not set.
        if (datas == null || datas.size() == 0) {
            return;
        }
        for (DBAnswerSheetBean bean : datas) {
            //如果当前bean存在于数据库中
            List<DBAnswerSheetBean> list = DBAnswerSheetDao.queryById(bean.getId());
            // The state is copied only when exactly one row has this id. No match or several
            // matches keep the bean's own stateId.
            if (list != null && list.size() > 0 && list.size() == 1) {
                bean.setStateId(list.get(0).getStateId());//从数据库中获取最新的StateId
            }
        }

        adapter.replaceData(datas);

        // Type "1" counts across the whole course; any other type also filters by zjId.
        if("1".equals(exerType)){//试题类型 exerType=1
            rbRight.setText("" + DBAnswerSheetDao.query(1, courseId,userId,exerType).size());//1对
            rbWrong.setText("" + DBAnswerSheetDao.query(2, courseId,userId,exerType).size());//2错
        }
       else{///试题类型：具体章节的试卷 exerType=2
            rbRight.setText("" + DBAnswerSheetDao.query(1, courseId,userId,exerType,zjId).size());//1对
            rbWrong.setText("" + DBAnswerSheetDao.query(2, courseId,userId,exerType,zjId).size());//2错
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the position is stored, and nothing is returned as an activity result.
            SharedPreferencesHelper.setPrefInt(this, "currentPositon", position);
            finish();
       });



    }

    //返回
    public void jumpToBack() {
        finish();
    }

    //提交结果
    public void toSubmitResult() {
        // Opens the grade screen and closes the card. The button that triggers this is hidden in
        // initView.
        openActivity(TestGradeActivity.class);
        finish();
    }

    //清除记录
    public void toClearReCord() {
        // Resets this card's rows to stateId 0, then shows the card's questions and counts again.
        upDataBases();
        loadData();
    }


    /**
     * 升级数据库 供清除记录使用：本卡的题（练习为本章，体验练习为本课程的测试题）
     */
    private void upDataBases() {
        // The local list hides the field, so the grid keeps its data until loadData runs again.
        // Type "1" selects the course's test rows, and any other type selects the chapter's rows.
        List<DBAnswerSheetBean> datas = "1".equals(exerType) ? DBAnswerSheetDao.queryByTest(courseId, userId) : DBAnswerSheetDao.queryByZj(zjId, userId);
        if (datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                // A new bean copies every field except stateId, which becomes 0. isindex is the id
                // parsed as a long, so ids must be numeric.
                DBAnswerSheetBean e = new DBAnswerSheetBean();
                e.setStateId(0);
                e.setIsindex(Long.parseLong(datas.get(i).getId()));
                e.setAnswer(datas.get(i).getAnswer());
                e.setExplains(datas.get(i).getExplains());
                e.setQuestion(datas.get(i).getQuestion());
                e.setUrl(datas.get(i).getUrl());
                e.setId(datas.get(i).getId());
                e.setType(datas.get(i).getType());
                e.setKcid(datas.get(i).getKcid());
                e.setKnowledge(datas.get(i).getKnowledge());
                e.setTrialType(datas.get(i).getTrialType());
                e.setOptions(datas.get(i).getOptions());
                e.setImgurl_ex(datas.get(i).getImgurl_ex());
                // Kept, or the reset row would drop out of the user's answer sheet.
                e.setUserId(datas.get(i).getUserId());
                e.setExerType(datas.get(i).getExerType());
                e.setZjid(datas.get(i).getZjid());
                DBAnswerSheetDao.updateBean(e);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list reference after the base class teardown.
        datas = null;
    }
}
