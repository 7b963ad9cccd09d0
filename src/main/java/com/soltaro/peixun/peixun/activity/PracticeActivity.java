/*
 * Runs a paged chapter exercise. It asks the server for questions one page at a time, turns each
 * JSON item into a DBAnswerSheetBean and appends it to a single list that both the activity and
 * the pager adapter hold. The rows are also written to the local answer-sheet table. Page 1 builds
 * the ViewPager. Selecting the last loaded question asks for the next page, and that response
 * refreshes the adapter without moving the user. Every response ends with a Handler message that
 * closes the loading dialog. The bottom buttons act on the fragment the adapter last made primary,
 * and leaving goes through a confirmation dialog.
 */
package com.soltaro.peixun.peixun.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.fragment.itembank.AnswerTitleFragment;
import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 习题练习
 */
public class PracticeActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivLeftIcon;
    TextView tvTitle;
    ViewPager readerViewPager;

    CheckBox cbProgress;//进度
    CheckBox cbFovorite;
    CheckBox cbAnswer;
    Button btnSubmit;


    /**
     * This list collects every page. The adapter holds the same reference, so appended items show
     * up once notifyDataSetChanged is called.
     */
    private List<DBAnswerSheetBean> datas;
    private FpAdapter adapter;

    //1成功
    private final int SUCCESSCODE = 0x01;
    //0 请求失败
    private final int FAILURECODE = 0x00;
    //-3 密码不正确
    private final int FAILUREPWDCODE = -3;

    /**
     * loadData sets this when the server reports success but sends no items. The handler shows the
     * 其他错误 toast only for this value.
     */
    private final int FAILUREOTHER = -2;

    private int userId;//userId
    /**
     * This is the page sent with the next request. It is raised before a follow-up load and
     * lowered again on a network error, but never below 1.
     */
    private int page = 1;//当前页数
    private int TotalPage = 1;//总页数
    private int pageSize = 20;//当前页数大小

    public int kcid;//课程ID
    private Handler handler;

    private int zjid;
    /**
     * Position of the selected question. onPageSelected writes it, a later-page refresh returns
     * the pager to it, and saveToDB starts writing from it.
     */
    private int index = 0;
    /**
     * FpAdapter.getItem stores here the last bean it handed to a new fragment.
     */
    private DBAnswerSheetBean resultBean;

    @Override
    public int loadView() {
        return R.layout.activity_tong_guan_test_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        readerViewPager = (ViewPager) findViewById(R.id.tongguan_readerViewPager);
        cbProgress = (CheckBox) findViewById(R.id.test_radio0);
        cbFovorite = (CheckBox) findViewById(R.id.test_radio3);
        cbAnswer = (CheckBox) findViewById(R.id.test_radio1);
        btnSubmit = (Button) findViewById(R.id.test_radio2);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Both ids default to -1 when absent. zjid goes into the request and is stamped on every
        // bean and row.
        kcid = intent.getIntExtra("kcid", -1);
        zjid = intent.getIntExtra("zjid", -1);
        datas = new ArrayList<>();



        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("习题练习");
        cbFovorite.setOnClickListener(this);
        cbAnswer.setOnClickListener(this);
        cbProgress.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The submit button is hidden, while the answer-card, favourite and answer buttons stay
        // visible.
        btnSubmit.setVisibility(View.GONE);
        userId = SharedPreferencesHelper.getPrefInt(this, "USERID", -1);
        // Without a stored user id, the screen opens the login page and closes before any request
        // is made.
        if (userId == -1) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        loadData(1);

        // Creates the handler that every loadData callback reports its result code to.
        handleMessage();
    }

    private void initReadViewPager() {
        // The adapter is built only here, on the first page; later pages reuse it.
        adapter = new FpAdapter(getSupportFragmentManager(), datas);
        readerViewPager.setAdapter(adapter);
        readerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                if (cbProgress != null) {
                    cbProgress.setText(" " + (index + 1) + "/" + datas.size());
                }
                // The next page is requested only from the last loaded question. With 20 items,
                // position 19 gives 21 > 20 and asks for page 2, while position 18 gives 20 and
                // does not.
                if (index + 2 > datas.size()) {
                    page += 1;
                    loadData(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // On the first page index is still 0, so this shows question 1, for example the label "
        // 1/20" with 20 items.
        if (page == 1) {
            readerViewPager.setCurrentItem(index);
            cbProgress.setText(" " + (index + 1) + "/" + datas.size());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // QuestionChoiceActivity stores the tapped position under this key, so returning from the
        // answer card jumps to that question. The key is cleared after use, so later resumes stay.
        int currentPostion=SharedPreferencesHelper.getPrefInt(this,"currentPositon",-1);
        if(currentPostion!=-1){
            readerViewPager.setCurrentItem(currentPostion,false);
        }
        SharedPreferencesHelper.setPrefInt(this,"currentPositon",-1);
    }

    @Override
    public void initData() {

    }


    /**
     * Only page 1 builds the ViewPager. Later pages append to datas and refresh the adapter. The
     * flag argument is not read; page decides the branch. onError steps page back, shows a toast
     * and tells the handler, which closes the loading dialog.
     */
    private void loadData(int flag) {
        loadBaseDialog.show();
        // The parameters follow the callback as key/value pairs, and PAGE carries the value of the
        // page field at call time.
        NetworkUtils.getInstance().post("http://training.example/API/GETAllKT", new CustomCallBack() {
            @Override
            public void onSuccess(okhttp3.Call call, String body) throws JSONException {
                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.getInt("code");
                // Any other server code is forwarded as is. The handler closes the dialog and
                // shows a toast only if that code equals FAILUREOTHER.
                if (code == 1) {
                    JSONArray array = new JSONArray();
                    array = jsonObject.getJSONArray("data");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject itemObject = array.getJSONObject(i);
                            if (itemObject != null) {
                                DBAnswerSheetBean bean = new DBAnswerSheetBean();
                                bean.setId(itemObject.getString("id"));
                                bean.setKcid(itemObject.getString("kcid"));
                                // HTML non-breaking spaces in the question text become two plain
                                // spaces. The array fields below are kept as JSON strings.
                                bean.setQuestion(itemObject.getString("question").replace("&nbsp;", "  "));
                                bean.setUrl(itemObject.getJSONArray("imgurl_ques").toString());
                                bean.setAnswer(itemObject.getString("answer"));
                                bean.setOptions(itemObject.getJSONArray("options").toString());
                                bean.setType(itemObject.getString("type"));
                                bean.setExplains(itemObject.getString("explains"));
                                bean.setImgurl_ex(itemObject.getJSONArray("imgurl_ex").toString());
                                bean.setKnowledge(itemObject.getString("knowledge"));
                                bean.setTrialType(itemObject.getString("trialType"));
                                // Every bean is marked exercise type 2 and tagged with this
                                // chapter and user, the same keys saveToDB uses.
                                bean.setExerType(2);
                                bean.setZjid(zjid + "");
                                bean.setUserId(userId + "");
                                datas.add(bean);
                            }
                        }
                        if (datas == null || datas.size() <= 0) {
                            if (page == 1) {
                                code = FAILUREOTHER;
                            }
                        } else {
                            // Rows are written before the pager is built or refreshed.
                            saveToDB();
                            if (page == 1) {
                                initReadViewPager();
                            } else {
                                // Keeps the user on the same question while the total grows, for
                                // example from " 20/20" to " 20/40" after a second page of 20.
                                adapter.notifyDataSetChanged();
                                readerViewPager.setCurrentItem(index);
                                cbProgress.setText(" " + (index + 1) + "/" + datas.size());
                            }

                        }
                    } else {
                        // An empty data array on any page, first or later, is reported as
                        // FAILUREOTHER.
                        code = FAILUREOTHER;
                    }

                }
                Message message = new Message();
                message.what = code;
                handler.sendMessage(message);

            }

            @Override
            public void onError(final Call call, IOException e) {
                // Steps back the page raised in onPageSelected, so the next attempt asks for it
                // again; page 1 stays 1.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtils.makeToast("网络连接失败");
                Message message = new Message();
                // FAILURECODE has no case in the handler, so only the dialog closes, and the toast
                // above is the user's notice.
                message.what = FAILURECODE;
                handler.sendMessage(message);
            }


        }, "USID", userId + "", "KCID", kcid + "", "PAGE", page + "", "PAGESIZE", pageSize + "", "ZJID", zjid + "");
    }


    private void saveToDB() {
        // Only the first page clears this chapter's stored rows for the user, so later pages add
        // to them.
        if (page == 1) {
            //首次保存先删除之前的数据
            List<DBAnswerSheetBean> mLocalDatas = DBAnswerSheetDao.queryByZj(zjid + "", userId + "");
            if (mLocalDatas != null && mLocalDatas.size() > 0) {
                for (DBAnswerSheetBean bean : mLocalDatas) {
                    DBAnswerSheetDao.deleteByEntity(bean);
                }
            }
        }
        //保存数据到数据库
        for (int i = index; i < datas.size(); i++) {
            DBAnswerSheetBean e = new DBAnswerSheetBean();
            // Each row starts unanswered with stateId 0. isindex is the id parsed as a long, so a
            // non-numeric id throws NumberFormatException.
            e.setStateId(0);
            e.setIsindex(Long.parseLong(datas.get(i).getId()));
            e.setId(datas.get(i).getId());
            e.setKcid(datas.get(i).getKcid());
            e.setQuestion(datas.get(i).getQuestion());
            e.setUrl(datas.get(i).getUrl());
            e.setAnswer(datas.get(i).getAnswer());
            e.setType(datas.get(i).getType());
            e.setExplains(datas.get(i).getExplains());
            e.setImgurl_ex(datas.get(i).getImgurl_ex());
            e.setKnowledge(datas.get(i).getKnowledge());
            e.setTrialType(datas.get(i).getTrialType());
            e.setOptions(datas.get(i).getOptions());
            e.setZjid(zjid + "");
            e.setUserId(datas.get(i).getUserId());
            e.setExerType(datas.get(i).getExerType());
            DBAnswerSheetDao.insertLove(e);
        }
    }


    //返回
    public void jumpToBack() {
        submitExam();
    }

    @Override
    public void onClick(View v) {
        // The submit button (test_radio2) is let through even when no fragment exists yet.
        if (v.getId() != R.id.test_radio2 && (adapter == null || adapter.getCurrentFragment() == null)) {
            return;
        }
        switch (v.getId()) {
            case R.id.test_radio3://最爱(收藏)
                // Acts on the fragment the pager last made primary. Before the first page loads,
                // these buttons do nothing.
                adapter.getCurrentFragment().collection(cbFovorite.isChecked());
                break;
            case R.id.test_radio1://查看答案
                adapter.getCurrentFragment().showAnswer(cbAnswer.isChecked());
                break;
            case R.id.test_radio0://答题卡
                // Passes the whole loaded list, exercise type "2" and the chapter id to the
                // current fragment.
                adapter.getCurrentFragment().showQuestion(datas, "2", zjid + "");
                break;
            case R.id.test_radio2://交卷
                // Sends the course id under "id", and this activity is finished before the grade
                // screen opens.
                Bundle bundle = new Bundle();
                bundle.putString("id", kcid + "");
                finish();
                openActivity(MoniGradeActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Every key, not only back, opens the exit dialog; super is not called and false is
            // returned.
            submitExam();
        return false;
    }

    /**
     * 离开界面
     */
    private void submitExam() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("确定要退出本次练习?");
        // Only the confirm button closes the activity; cancel just dismisses the dialog.
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            finish();
        });
        dialog.setNegativeButton("取消", (dialog12, which) -> {

        });
        dialog.show().create();
    }

    @Override
    public void setOnListener() {

    }


    private void handleMessage() {

        // A Handler built without a Looper binds to the looper of the thread running initView, so
        // handleMessage runs on that same thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int isFlag = msg.what;
                // Every message closes the loading dialog, whatever its code.
                loadBaseDialog.dismiss();
                switch (isFlag) {
                    case FAILUREOTHER:
                        ToastUtils.makeToast("其他错误");//其他错误
                        break;
                }
            }
        };
    }

    private void setNationChoice() {

    }

    /**
     * Pager adapter over the activity's shared question list, with one AnswerTitleFragment per
     * question.
     */
    class FpAdapter extends FragmentPagerAdapter {
        private List<DBAnswerSheetBean> datas;
        AnswerTitleFragment currentFragment;

        public FpAdapter(FragmentManager fm, List<DBAnswerSheetBean> datas) {
            super(fm);
            this.datas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            // As a side effect, this records the bean in the activity field resultBean.
            resultBean = datas.get(position);
            return AnswerTitleFragment.newInstance(resultBean, position);
        }

        @Override
        public int getCount() {
            // Reads the shared list, so the page count grows once the activity calls
            // notifyDataSetChanged.
            return datas.size();
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the fragment being shown so onClick can act on it. The cast holds because
            // getItem creates only AnswerTitleFragment instances.
            currentFragment = (AnswerTitleFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public AnswerTitleFragment getCurrentFragment() {
            return currentFragment;
        }
    }
}
