/*
 * Runs a timed mock exam. The course's questions are fetched from the Get_KT_TY endpoint, stored
 * as this user's test rows in the answer sheet, and paged one per MoniExamFragment. A start dialog
 * must be confirmed before the ten-minute countdown begins and the "countCorrect" preference is
 * reset to 0; cancelling it closes the screen. The exam ends through the submit button, the back
 * icon, any key press or the timer running out, and each path opens MoniGradeActivity with the
 * course id from gradeBundle.
 */
package com.soltaro.peixun.peixun.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.fragment.itembank.MoniExamFragment;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.ExamCountDownTimerUtils;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟考试
 *
 */
public class MoniExamActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivLeftIcon;
    TextView tvTitle;
    ViewPager viewPager;
    RadioButton rbSubmit;
    RadioButton rbProgess;
    /**
     * Filled only by the network callback; the pager adapter and progress label index into it, so
     * it must not change once the pager is set.
     */
    private List<DBAnswerSheetBean> datas;
    private ExamCountDownTimerUtils timer;
    /**
     * Picks the submit dialog's title: 0 when the submit button asked, 1 when the user is leaving
     * through the back icon or a key press.
     */
    private int flag;
    /** The exam's course (KCID), from the exam list's "id" extra. */
    private int kcId;
    private String userId;

    @Override
    public int loadView() {
        return R.layout.activity_moni_exam_top;
    }

    @Override
    public void initFindViewById() {
        viewPager = (ViewPager) findViewById(R.id.moniExam_viewPager);
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rbProgess = (RadioButton) findViewById(R.id.moniExam_radio0);
        rbSubmit = (RadioButton) findViewById(R.id.moniExam_radio1);

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initView() {
        datas=new ArrayList<>();
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("考试时间10分钟");
        // The progress button only displays the page position; it is disabled and its click case
        // does nothing.
        rbProgess.setEnabled(false);
        // The request starts before the start dialog appears, so questions can load while the user
        // reads it; the countdown does not wait for the load.
        loadData();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("本次考试科目为科目二，本次考试时间为10分钟");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", (dialog, which) -> {
            countDownTime();
            // The grade screen reads this tally, so it is zeroed at the start of every exam
            // instead of carrying over from a previous one.
            SharedPreferencesHelper.setPrefInt(this, "countCorrect", 0);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            finish();
        });
        builder.show().create();
    }

    @Override
    public void initData() {

    }

    /**
     * The exam's questions: the course's test set (Get_KT_TY), kept in the answer sheet as test
     * rows (exerType 1) like the trial test keeps them, so the grade screen can count them.
     */
    private void loadData() {
        // Without the extra, kcId is -1 and "-1" is sent as KCID.
        kcId = getIntent().getIntExtra("id", -1);
        userId = "" + SharedPreferencesHelper.getPrefInt(this, "USERID", -1);
        NetworkUtils.getInstance().post("http://api.example/API/Get_KT_TY", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                JSONObject object = new JSONObject(response);
                // Any code other than 1 adds no questions, so it ends in the same no-questions
                // toast as an empty list.
                if (object.getInt("code") == 1) {
                    JSONArray data = object.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        DBAnswerSheetBean bean = new DBAnswerSheetBean();
                        // The id text must be numeric because it is parsed to a long for isindex;
                        // a non-numeric id throws NumberFormatException out of this callback.
                        bean.setIsindex(Long.parseLong(item.getString("id")));
                        bean.setId(item.getString("id"));
                        bean.setKcid(item.getString("kcid"));
                        // Each "&nbsp;" entity in the question text becomes two spaces.
                        bean.setQuestion(item.getString("question").replace("&nbsp;", "  "));
                        bean.setUrl(item.getJSONArray("imgurl_ques").toString());
                        bean.setAnswer(item.getString("answer"));
                        bean.setOptions(item.getJSONArray("options").toString());
                        bean.setType(item.getString("type"));
                        bean.setExplains(item.getString("explains"));
                        bean.setImgurl_ex(item.getJSONArray("imgurl_ex").toString());
                        bean.setKnowledge(item.getString("knowledge"));
                        bean.setTrialType(item.getString("trialType"));
                        bean.setExerType(1);
                        bean.setUserId(userId);
                        bean.setStateId(0);
                        datas.add(bean);
                    }
                }
                // With no questions the toast shows and nothing is stored, so the user's earlier
                // test rows stay and the pager is never set up.
                if (datas.size() == 0) {
                    ToastUtils.makeToast("暂无试题");
                    return;
                }
                // The course's earlier test rows of this user are replaced by this exam's.
                for (DBAnswerSheetBean old : DBAnswerSheetDao.queryByTest("" + kcId, userId)) {
                    DBAnswerSheetDao.deleteByEntity(old);
                }
                for (DBAnswerSheetBean bean : datas) {
                    DBAnswerSheetDao.insertLove(bean);
                }
                // The pager is built only after datas is complete, since getCount reads its size.
                initReadViewPager();
                // Starts the label on the first page, for example "1/50" for 50 questions.
                rbProgess.setText(1 + "/" + datas.size());
            }

            @Override
            public void onError(Call call, IOException e) {
                ToastUtils.makeToast("网络连接失败");
            }
        }, "KCID", "" + kcId);
    }

    /** The grade screen's extra: the exam's course. */
    private Bundle gradeBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + kcId);
        return bundle;
    }

    private void initReadViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return MoniExamFragment.newInstance(datas.get(i));
            }

            @Override
            public int getCount() {
                return datas.size();
            }
        });
        viewPager.setCurrentItem(0, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the page at the left edge, so the label may show the
                // previous page until the scroll settles; position 4 of 50 reads "5/50".
                rbProgess.setText(position + 1 + "/" + datas.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void setOnListener() {
        rbSubmit.setOnClickListener(this);
        rbProgess.setOnClickListener(this);
    }

    public void jumpToBack() {
        flag = 1;
        submitExam();
    }

    private void countDownTime() {
        // 600000 ms is ten minutes, matching the title and the start dialog, with a tick every
        // 1000 ms; the title view is handed to the timer.
        timer = new ExamCountDownTimerUtils(600000l, 1000l, tvTitle);
        timer.start();
        // When time runs out the grade screen opens without asking.
        timer.setFinishComplete(() -> {
            openActivity(MoniGradeActivity.class, gradeBundle());
            finish();
        });
    }

    private io.reactivex.Observable<DBAnswerSheetBean> getObservalbe() {
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "c2");
        map.put("key", "YOUR_API_KEY");
        map.put("testType", "rand");
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when the start dialog was never confirmed, hence the check.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moniExam_radio0:

                //不取反

                break;
            case R.id.moniExam_radio1:
                flag = 0;
                submitExam();


                break;
        }
    }

    private void submitExam() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (flag == 0) {
            builder.setTitle("考试时间尚未结束，确定提交？");
        } else {
            builder.setTitle("确定要退出，并提交本次考试？");
        }
        // Confirming opens the grade screen and closes the exam. Cancelling only unchecks the
        // submit button, so the exam goes on and the timer keeps running.
        builder.setPositiveButton("确定", (dialog, which) -> {
            openActivity(MoniGradeActivity.class, gradeBundle());
            finish();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            rbSubmit.setChecked(false);

        });
        builder.show().create();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only back, sets flag 1 and opens the submit dialog; super is not called,
        // so Activity's own handling of the key does not run here.
        flag = 1;
        submitExam();
        return false;
    }
}
