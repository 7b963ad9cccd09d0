/*
 * Fetches a course's practice questions from a web endpoint, turns each JSON item into a
 * DBAnswerSheetBean and pages through them with AnswerTitleFragment pages. On a successful,
 * non-empty response the same list is written to the local answer-sheet table, replacing earlier
 * rows for this course and user, and is then handed to the pager adapter. A Handler created just
 * before the request receives a result code from the callback and closes the loading dialog. The
 * progress checkbox shows "current/total" and, when tapped, asks the visible fragment to show the
 * question list. The back icon and any key press both lead to an exit confirmation instead of
 * closing directly.
 */
package com.soltaro.peixun.peixun.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
 * Describe:  过关测试
 */
public class TongGuanTestActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivLeftIcon;
    TextView tvTitle;
    ViewPager readerViewPager;
    CheckBox cbProgress;
    /**
     * Assigned by handleMessage() before the request is sent, because both callbacks post their
     * result code to it.
     */
    private Handler handler;
    /**
     * The adapter, the progress text and the checkbox click all read this same list object.
     */
    private List<DBAnswerSheetBean> datas;
    /**
     * Overwritten with the bean for whichever page the adapter built last.
     */
    private DBAnswerSheetBean resultBean;
    private  String userId;
    /**
     * Read as an int with -1 as the default, and sent to the server as the string "KCID".
     */
    public int kcId;
    private FpAdapter adapter;

    /**
     * The request callback compares these constants with the server's "code" field. The Handler
     * has empty cases for SUCCESSCODE and FAILUREOTHER, so for every code it only closes the
     * dialog.
     */
    private final int SUCCESSCODE = 1;
    private final int FAILURECODE = 0;
    private final int FAILUREPWDCODE = -3;
    private final int FAILUREOTHER = -2;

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

        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        kcId = getIntent().getIntExtra("id", -1);
        datas = new ArrayList<>();
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("体验练习");

        //设置进度显示
        cbProgress.setVisibility(View.VISIBLE);
        cbProgress.setOnClickListener(this);
        // A missing stored id becomes the string "-1", and that string is stamped on every bean
        // and used as a key in saveToDB.
        userId = "" + SharedPreferencesHelper.getPrefInt(this, "USERID", -1);
        loadData();   //加载试题数据接口===========
    }

    private void initReadViewPager() {
        // The adapter holds the same list reference as datas, so its page count is whatever datas
        // holds at this point.
        adapter = new FpAdapter(getSupportFragmentManager(),datas);
        readerViewPager.setAdapter(adapter);
        readerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) { //设置Progress进度
                if (cbProgress != null) {
                    // Pages are zero-based, so with 10 questions, page index 2 shows " 3/10".
                    cbProgress.setText(" " + (i + 1) + "/" + datas.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        readerViewPager.setCurrentItem(0);  //默认显示第1题
        // Sets the label for the first page directly, without waiting for a page-change event.
        cbProgress.setText(" " + 1 + "/" + datas.size());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can leave a page index under "currentPositon"; the pager jumps there
        // without animation.
        int currentPositon = SharedPreferencesHelper.getPrefInt(this, "currentPositon",  -1);
        if (currentPositon != -1){
            readerViewPager.setCurrentItem(currentPositon, false);
        }
        // The stored index is reset to -1 every time, so a saved position is used on only one
        // resume.
        SharedPreferencesHelper.setPrefInt(this, "currentPositon", -1);
    }

    //获取体验练习试题列表============
    private void loadData() {
        // This dialog is dismissed only inside the Handler, so each path through the callback has
        // to send a message.
        loadBaseDialog.show();
        handleMessage();
        NetworkUtils.getInstance()
            .post("http://api.example/API/Get_KT_TY", new CustomCallBack() {
                @Override
                public void onSuccess(Call call, String response) throws JSONException {
                    JSONObject paramBaseObj = new JSONObject(response);
                    // Any code other than SUCCESSCODE skips parsing and is passed on to the
                    // Handler unchanged.
                    int what = paramBaseObj.getInt("code");
                    if (what == SUCCESSCODE) {
                        // The empty array is replaced on the next line by the array from the
                        // response.
                        JSONArray data = new JSONArray();
                        data = paramBaseObj.getJSONArray("data");
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                if (object != null) {
                                    DBAnswerSheetBean bean = new DBAnswerSheetBean();
                                    bean.setId(object.getString("id"));
                                    bean.setKcid(object.getString("kcid"));
                                    bean.setQuestion(object
                                        .getString("question")
                                        .replace("&nbsp;", "  "));
                                    // The image, option and explanation-image arrays are kept as
                                    // JSON text, so readers of these fields have to parse them
                                    // again.
                                    bean.setUrl(object.getJSONArray("imgurl_ques").toString());
                                    bean.setAnswer(object.getString("answer"));
                                    bean.setOptions(object.getJSONArray("options").toString());
                                    bean.setType(object.getString("type"));
                                    bean.setExplains(object.getString("explains"));
                                    bean.setImgurl_ex(object.getJSONArray("imgurl_ex").toString());
                                    bean.setKnowledge(object.getString("knowledge"));
                                    bean.setTrialType(object.getString("trialType"));
                                    // Every bean built from this response is marked with exercise
                                    // type 1.
                                    bean.setExerType(1);
                                    bean.setUserId(userId);
                                    datas.add(bean);
                                }
                            }
                            if (datas != null && datas.size() > 0) {
                                // Saving happens before the pager is built, and both happen only
                                // when at least one bean was parsed.
                                saveToDB();          //存到本地--做离线保存
                                initReadViewPager(); //显示试题集合（datas）
                            }
                        } else {
                            // An empty data array is reported as -2, the same value as
                            // FAILUREOTHER.
                            what = -2;
                        }
                    }
                    // A message is sent for success as well as failure; it is the only thing that
                    // closes the loading dialog.
                    Message message = new Message();
                    message.what = what;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(Call call, IOException e) {
                    // A network failure shows a toast and reports FAILURECODE, and leaves datas
                    // empty and the pager without an adapter.
                    ToastUtils.makeToast("网络连接失败");
                    Message message = new Message();
                    message.what = FAILURECODE;
                    handler.sendMessage(message);
                }
            }, "KCID", "" + kcId);
    }

    /**
     * 存到本地-保存uncommit状态
     */
    private void saveToDB() {
        // Existing rows for this course and user are deleted first, so a reload replaces the saved
        // questions instead of adding to them.
        List<DBAnswerSheetBean> dbBeans =
            DBAnswerSheetDao.queryByTest("" + kcId, "" + userId);
        if (dbBeans != null && dbBeans.size() > 0) {
            for (DBAnswerSheetBean bean : dbBeans) {
                DBAnswerSheetDao.deleteByEntity(bean);
            }
        }
        for (int i = 0; i < datas.size(); i++) {
            DBAnswerSheetBean bean = new DBAnswerSheetBean();
            // The index comes from the id string, so an id that is not numeric throws
            // NumberFormatException here and stops the save.
            bean.setIsindex(Long.parseLong(datas.get(i).getId()));
            bean.setId(datas.get(i).getId());
            // Every saved row starts with stateId 0, whatever state an earlier copy had.
            bean.setStateId(0);
            bean.setKcid(datas.get(i).getKcid());
            bean.setQuestion(datas.get(i).getQuestion());
            bean.setUrl(datas.get(i).getUrl());
            bean.setAnswer(datas.get(i).getAnswer());
            bean.setType(datas.get(i).getType());
            bean.setExplains(datas.get(i).getExplains());
            bean.setImgurl_ex(datas.get(i).getImgurl_ex());
            bean.setKnowledge(datas.get(i).getKnowledge());
            bean.setTrialType(datas.get(i).getTrialType());
            bean.setOptions(datas.get(i).getOptions());
            bean.setUserId(datas.get(i).getUserId());
            bean.setExerType(datas.get(i).getExerType());
            bean.setZjid(datas.get(i).getZjid());
            DBAnswerSheetDao.insertLove(bean);
        }
    }

    public void jumpToBack() {
        // The back icon does not close the screen; it opens the same confirmation dialog as a key
        // press.
        submitExam();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.test_radio0) {
            // Nothing happens until the adapter exists and the pager has set a primary fragment.
            if (adapter != null && adapter.getCurrentFragment() != null) {
                adapter.getCurrentFragment().showQuestion(datas, "1", "-1");
            }
        }
    }

    //任意按键均弹出退出确认
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only back, opens the exit dialog. super.onKeyDown is never called, and
        // the activity closes only through the dialog's positive button.
        submitExam();
        return false;
    }

    //退出练习确认dialog
    private void submitExam() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要退出本次练习?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show().create();  //创建;
    }

    //加载中-耗时ui更新
    private void handleMessage() {
        // A Handler created without a Looper binds to the current thread's looper; here that is
        // the thread running initView.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The dialog is dismissed for every result code before the switch is checked.
                loadBaseDialog.dismiss();
                switch (msg.what) {
                    case SUCCESSCODE:

                        break;
                    case FAILUREOTHER:

                        break;
                }
            }
        };
    }

    //适配器 --
    class FpAdapter extends FragmentPagerAdapter {

        /**
         * This is the activity's datas list, passed in by reference.
         */
        private List<DBAnswerSheetBean> datas;
        AnswerTitleFragment currentFragment;

        public FpAdapter(FragmentManager fm, List<DBAnswerSheetBean> datas) {
            super(fm);
            this.datas=datas;
        }

        @Override
        public Fragment getItem(int position) {
            // Building a page also writes the activity-level resultBean as a side effect.
            resultBean=datas.get(position);
            return AnswerTitleFragment.newInstance(resultBean,position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this with the page currently shown. The cast holds because getItem
            // only creates AnswerTitleFragment instances.
            currentFragment = (AnswerTitleFragment)object;
            super.setPrimaryItem(container, position, object);
        }

        public AnswerTitleFragment getCurrentFragment() {
            // Null until the pager has set its first primary page, which is why onClick checks for
            // it.
            return currentFragment;
        }
    }

    private void setNationChoice() {
    }

    @Override
    public void setOnListener() {

    }
}
