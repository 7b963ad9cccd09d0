/*
 * Shows one question from the answer-sheet bean passed in its arguments, builds option rows (radio
 * buttons for most types, checkboxes for type "2"), and records what the user picks in the shared
 * seletedId buffer. After each pick, saveAnswerProgress grades that buffer against the stored
 * answer, writes the result to the answer-sheet table and adds or removes an error-book entry.
 * showAnswerAndRight uses the same comparison to show right or wrong, with the correct letters
 * built by choiceItem. initView must run first, because it loads resultBean and userid, which
 * every handler reads, and it attaches the listeners only at its end.
 */
package com.soltaro.peixun.peixun.fragment.itembank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.activity.DialogActivity;
import com.soltaro.peixun.peixun.activity.QuestionChoiceActivity;
import com.soltaro.peixun.peixun.activity.TestGradeActivity;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.bean.DBErrorBean;
import com.soltaro.peixun.peixun.bean.OptionBean;
import com.soltaro.peixun.peixun.utils.LogUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;
import com.soltaro.peixun.peixun.utils.db_greenDao.EasyErrorDao;
import com.soltaro.peixun.peixun.utils.string.StringDesignUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Use the {@link AnswerTitleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AnswerTitleFragment extends LazyLoadFragment implements View.OnClickListener {

    /**
     * Argument keys under which newInstance stores the serialized question bean and an int.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String SELETEDID = "SELETEDID";
    /**
     * The question read back from the arguments in initView; every comparison, label and database
     * row is built from it.
     */
    DBAnswerSheetBean resultBean;
    RadioGroup rgALlItem;
    TextView tvAnserTitle;
    RadioButton rbAnswerA;
    RadioButton rbAnswerB;
    RadioButton rbAnswerC;
    RadioButton rbAnswerD;
    RadioButton rbAnswerE;
    CheckBox cbanswerTitle_A;
    CheckBox cbanswerTitle_B;
    CheckBox cbanswerTitle_C;
    CheckBox cbanswerTitle_D;
    CheckBox cbanswerTitle_E;
    TextView tvAnswer;
    TextView tvAnswerResolution;
    TextView tv_answerTitle_knowledge;
    LinearLayout llIsShow;
    LinearLayout llrb_A;
    LinearLayout llrb_B;
    LinearLayout llrb_C;
    LinearLayout llrb_D;
    LinearLayout llrb_E;
    LinearLayout llcb_A;
    LinearLayout llcb_B;
    LinearLayout llcb_C;
    LinearLayout llcb_D;
    LinearLayout llcb_E;
    LinearLayout llimglist;
    TextView tvshowre;
    /**
     * Digits of the picked options, 1 for A through 5 for E; "0" means nothing is picked and
     * grades as state 0. The radio handler clears it and writes one digit, while checkbox ticks
     * append digits behind the "0" and sort them, e.g. tick C then A: "0" → "03" → "031" → "013".
     */
    private StringBuffer seletedId = new StringBuffer("0");
    /**
     * Letters of the correct answer, filled by choiceItem just before they are displayed, e.g.
     * answer "13" gives "AC".
     */
    private String typeNumber;
    /**
     * User id stored in preferences as an int and kept here as text; "-1" when no id is stored.
     */
    private String userid;
    /** The error-book row of this multiple-choice question, replaced or taken back as its ticks change. */
    private Long errorIndex;


    public AnswerTitleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static AnswerTitleFragment newInstance(DBAnswerSheetBean param1, int selted) {
        AnswerTitleFragment fragment = new AnswerTitleFragment();
        Bundle args = new Bundle();
        // initView casts this back to DBAnswerSheetBean, so only that bean type may be passed.
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(SELETEDID, selted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_answer_title_top;
    }

    @Override
    protected void initFindViewById(View view) {
        // Each option sits in its own row layout (llrb_* or llcb_*); onClick handles taps on the
        // row as well as on the button, and option images are added to these rows.
        rgALlItem = (RadioGroup) view.findViewById(R.id.rg_answerTitle);
        tvAnserTitle = (TextView) view.findViewById(R.id.tv_answerTitle_title);
        llimglist = (LinearLayout) view.findViewById(R.id.llimglist);
        rbAnswerA = (RadioButton) view.findViewById(R.id.rb_answerTitle_A);
        rbAnswerB = (RadioButton) view.findViewById(R.id.rb_answerTitle_B);
        rbAnswerC = (RadioButton) view.findViewById(R.id.rb_answerTitle_C);
        rbAnswerD = (RadioButton) view.findViewById(R.id.rb_answerTitle_D);
        rbAnswerE = (RadioButton) view.findViewById(R.id.rb_answerTitle_E);
        cbanswerTitle_A = (CheckBox) view.findViewById(R.id.cb_answerTitle_A);
        cbanswerTitle_B = (CheckBox) view.findViewById(R.id.cb_answerTitle_B);
        cbanswerTitle_C = (CheckBox) view.findViewById(R.id.cb_answerTitle_C);
        cbanswerTitle_D = (CheckBox) view.findViewById(R.id.cb_answerTitle_D);
        cbanswerTitle_E = (CheckBox) view.findViewById(R.id.cb_answerTitle_E);
        tvAnswer = (TextView) view.findViewById(R.id.tv_answerTitle_answer);
        tvAnswerResolution = (TextView) view.findViewById(R.id.tv_answerTitle_resolution);
        tv_answerTitle_knowledge = (TextView) view.findViewById(R.id.tv_answerTitle_knowledge);
        llIsShow = (LinearLayout) view.findViewById(R.id.ll_answerTitle_isShow);
        llrb_A = (LinearLayout) view.findViewById(R.id.llrb_A);
        llrb_B = (LinearLayout) view.findViewById(R.id.llrb_B);
        llrb_C = (LinearLayout) view.findViewById(R.id.llrb_C);
        llrb_D = (LinearLayout) view.findViewById(R.id.llrb_D);
        llrb_E = (LinearLayout) view.findViewById(R.id.llrb_E);
        llcb_A = (LinearLayout) view.findViewById(R.id.llcb_A);
        llcb_B = (LinearLayout) view.findViewById(R.id.llcb_B);
        llcb_C = (LinearLayout) view.findViewById(R.id.llcb_C);
        llcb_D = (LinearLayout) view.findViewById(R.id.llcb_D);
        llcb_E = (LinearLayout) view.findViewById(R.id.llcb_E);
        tvshowre = (TextView) view.findViewById(R.id.tvshowre);
    }

    @Override
    protected void initView(View view) {
        // Read before any answer is saved, because saveAnswerProgress tags every stored row with
        // this user.
        userid = SharedPreferencesHelper.getPrefInt(getActivity(), "USERID", -1) + "";
        // Arguments exist only when the fragment was built with newInstance.
        resultBean = (DBAnswerSheetBean) getArguments().getSerializable(ARG_PARAM1);
        LogUtils.logE("TAG+TestItem+reslutBean", resultBean.toString());
        String type = "";
        // Type code picks the label prefix: "1", "2" and "3" have their own labels, and any other
        // or empty code gets the unknown-type label; the prefix is shown only when the question
        // text is non-empty.
        if (!TextUtils.isEmpty(resultBean.getType())) {
            if ("1".equals(resultBean.getType())) {
                type = "单选题：";
            } else if ("2".equals(resultBean.getType())) {
                type = "多选题：";
            } else if ("3".equals(resultBean.getType())) {
                type = "判断题：";
            } else {
                type = "未知题型：";
            }
        } else {
            type = "未知题型：";
        }
        if (!TextUtils.isEmpty(resultBean.getQuestion())) {
            tvAnserTitle.setText(type + resultBean.getQuestion());
        }
        // The url field is split by stringTolist into image paths; each path gets an ImageView
        // loaded by Glide and added under the question.
        if (!TextUtils.isEmpty(resultBean.getUrl())) {
            DBAnswerSheetBean dbAnswerSheetBean = new DBAnswerSheetBean();
            List<String> stringList = dbAnswerSheetBean.stringTolist(resultBean.getUrl());
            if (stringList != null && stringList.size() > 0) {
                for (final String path : stringList) {
                    ImageView imageView = getimageView();
                    Glide.with((Context) mContext).load(path).into(imageView);
                    imageView.setTag(R.id.imageUrl, path);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The path is read back from the view's tag and passed to
                            // DialogActivity under "path".
                            bundle.putString("path", v.getTag(R.id.imageUrl).toString());
                            openActivity(DialogActivity.class, bundle);
                        }
                    });
                    llimglist.addView(imageView);
                }
            }
        }
        // Parallel arrays of five: index i is option i, A through E, in each array.
        CompoundButton[] radioButtons = {rbAnswerA, rbAnswerB, rbAnswerC, rbAnswerD, rbAnswerE};
        CheckBox[] checkBoxes = {cbanswerTitle_A, cbanswerTitle_B, cbanswerTitle_C, cbanswerTitle_D, cbanswerTitle_E};
        LinearLayout[] llradios = {llrb_A, llrb_B, llrb_C, llrb_D, llrb_E};
        LinearLayout[] llchecks = {llcb_A, llcb_B, llcb_C, llcb_D, llcb_E};
        List<OptionBean> optionBeanlist = null;
        if (resultBean.getOptions() != null) {
            try {
                // Options come as JSON; a parse failure leaves the list null, so no option row is
                // changed below.
                optionBeanlist = new OptionBean().OptionBean(resultBean.getOptions());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (optionBeanlist != null && optionBeanlist.size() > 0) {
            // All ten buttons are hidden first, so only the ones filled in the next loop become
            // visible.
            for (int i = 0; i < 5; i++) {
                radioButtons[i].setVisibility(View.GONE);
                checkBoxes[i].setVisibility(View.GONE);
            }
            // For multiple choice the arrays are swapped to the checkbox set, so the same loop
            // fills checkboxes and their rows; the show-answer toggle appears only for this type,
            // because a single pick shows the answer at once.
            if ("2".equals(resultBean.getType())) {
                tvshowre.setVisibility(View.VISIBLE);
                llradios = llchecks;
                radioButtons = checkBoxes;
            } else {
                tvshowre.setVisibility(View.GONE);
            }
            for (int i = 0; i < optionBeanlist.size(); i++) {
                // At most five options are shown, so a sixth and later are skipped; an option with
                // a null name is skipped along with its images.
                if (i < 5 && optionBeanlist.get(i).getName() != null) {
                    radioButtons[i].setVisibility(View.VISIBLE);
                    if (optionBeanlist.get(i).getName().length() > 0) {
                // The cast follows the same type test as the array swap above, so it always
                // matches the button kind in radioButtons.
                if ("2".equals(resultBean.getType())) {
                    ((CheckBox) radioButtons[i]).setText(optionBeanlist.get(i).getName());
                } else {
                    ((RadioButton) radioButtons[i]).setText(optionBeanlist.get(i).getName());
                }
                    }
                    // Option images go into that option's row; none are added when the first path
                    // is blank.
                    if (optionBeanlist.get(i).getUrl().trim().length() > 0) {
                        DBAnswerSheetBean dbAnswerSheetBean = new DBAnswerSheetBean();
                        List<String> stringList = dbAnswerSheetBean.stringTolist(optionBeanlist.get(i).getUrl());
                        if (stringList != null && stringList.size() > 0) {
                            if (stringList.get(0).trim().length() > 0) {
                                for (final String path : stringList) {
                                    ImageView imageView = getimageView();
                                    Glide.with((Context) mContext).load(path).into(imageView);
                                    imageView.setTag(R.id.imageUrl, path);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("path", v.getTag(R.id.imageUrl).toString());
                                            openActivity(DialogActivity.class, bundle);
                                        }
                                    });
                                llradios[i].addView(imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Initial answer text; showAnswerAndRight replaces it once the user picks.
        if (!TextUtils.isEmpty(resultBean.getAnswer())) {
            tvAnswer.setText(("答案：" + resultBean.getAnswer()));
        } else {
            tvAnswer.setText("");
        }
        // The knowledge line is filled only when explanations exist, and is left unchanged
        // otherwise.
        if (!TextUtils.isEmpty(resultBean.getExplains())) {
            tvAnswerResolution.setText("解析：" + resultBean.getExplains());
            tv_answerTitle_knowledge.setText("知识点：" + resultBean.getKnowledge());
        } else {
            tvAnswerResolution.setText("");
        }
        // Listeners are attached only after the option rows are built.
        setOnClickListener();
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void noFetchData() {

    }

    private ImageView getimageView() {
        ImageView imageView = new ImageView(getActivity());
        // Fixed width of 550 pixels, height wraps the loaded image.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(550, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private void setOnClickListener() {
        /*
         * 多选题通过点击事件录入答案，单选题通过RadioGroup监听录入答案。*/
        cbanswerTitle_A.setOnClickListener(this);
        cbanswerTitle_B.setOnClickListener(this);
        cbanswerTitle_C.setOnClickListener(this);
        cbanswerTitle_D.setOnClickListener(this);
        cbanswerTitle_E.setOnClickListener(this);
        llrb_A.setOnClickListener(this);
        llrb_B.setOnClickListener(this);
        llrb_C.setOnClickListener(this);
        llrb_D.setOnClickListener(this);
        llrb_E.setOnClickListener(this);
        llcb_A.setOnClickListener(this);
        llcb_B.setOnClickListener(this);
        llcb_C.setOnClickListener(this);
        llcb_D.setOnClickListener(this);
        llcb_E.setOnClickListener(this);
        tvshowre.setOnClickListener(this);
        // 监听RadioGroup的选中项变化
        rgALlItem.setOnCheckedChangeListener((radioGroup, i) -> {
            //根据选中项的id进行判断
            seletedId.setLength(0);
                // Each checked id maps to one digit, so after the clear the buffer holds just that
                // digit, e.g. B gives "2". Any other id, such as -1 when the group is cleared,
                // leaves the buffer empty and nothing is saved.
                if (i == R.id.rb_answerTitle_A) {
                    seletedId = seletedId.append("1");
                    saveAnswerProgress();
                    showAnswer(true);
                } else if (i == R.id.rb_answerTitle_B) {
                    seletedId = seletedId.append("2");
                    saveAnswerProgress();
                    showAnswer(true);
                } else if (i == R.id.rb_answerTitle_C) {
                    seletedId = seletedId.append("3");
                    saveAnswerProgress();
                    showAnswer(true);
                } else if (i == R.id.rb_answerTitle_D) {
                    seletedId = seletedId.append("4");
                    saveAnswerProgress();
                    showAnswer(true);
                } else if (i == R.id.rb_answerTitle_E) {
                    seletedId = seletedId.append("5");
                    saveAnswerProgress();
                    showAnswer(true);
                }

        });
    }

    /**
     * Grades the current seletedId and stores the result: state 1 if right, 0 if nothing is
     * picked, 2 otherwise.
     */
    private void saveAnswerProgress() {
        //本地记录考试成绩,数据库:0未选择，1正确，2错误。
        DBAnswerSheetBean dbAnswerSheetBean = new DBAnswerSheetBean();
        StringBuffer selectid = new StringBuffer(seletedId);
        if (seletedId.length() > 1) {
            StringBuffer buffer = new StringBuffer(seletedId);
            buffer.replace(buffer.indexOf("0"), buffer.indexOf("0") + 1, "");
        }
        // For multiple choice, the leading "0" is dropped from a copy, so ticks "013" compare as
        // "13" against the stored answer.
        StringBuffer buffer = new StringBuffer(seletedId);
        if ("2".equals(resultBean.getType())) {
            if (seletedId.length() > 1) {
                buffer = new StringBuffer(seletedId);
                buffer.replace(buffer.indexOf("0"), buffer.indexOf("0") + 1, "");
            }
        }
        // Either form may match: single-choice digits match as they are, multiple-choice digits
        // after the strip. Example: answer "13", buffer "013", stripped "13", state 1; buffer
        // "01", stripped "1", state 2.
        if (resultBean.getAnswer().equals(seletedId.toString()) || resultBean.getAnswer().equals(buffer.toString())) {
            dbAnswerSheetBean.setStateId(1);
        } else {
            if ("0".equals(seletedId.toString())) {
                dbAnswerSheetBean.setStateId(0);
            } else {
                dbAnswerSheetBean.setStateId(2);
            }
        }
        // The saved row copies the question fields plus the state and user; isindex is parsed from
        // the id, so the id must be numeric text or parseLong throws.
        dbAnswerSheetBean.setAnswer(resultBean.getAnswer());
        dbAnswerSheetBean.setIsindex(Long.parseLong(resultBean.getId()));
        dbAnswerSheetBean.setId(resultBean.getId());
        dbAnswerSheetBean.setKcid(resultBean.getKcid());
        dbAnswerSheetBean.setQuestion(resultBean.getQuestion());
        dbAnswerSheetBean.setExplains(resultBean.getExplains());
        dbAnswerSheetBean.setUrl(resultBean.getUrl());
        dbAnswerSheetBean.setKnowledge(resultBean.getKnowledge());
        dbAnswerSheetBean.setOptions(resultBean.getOptions());
        dbAnswerSheetBean.setTrialType(resultBean.getTrialType());
        dbAnswerSheetBean.setType(resultBean.getType());
        dbAnswerSheetBean.setExerType(resultBean.getExerType());
        dbAnswerSheetBean.setZjid(resultBean.getZjid());
        dbAnswerSheetBean.setImgurl_ex(resultBean.getImgurl_ex());
        dbAnswerSheetBean.setUserId(userid);
        DBAnswerSheetDao.updateBean(dbAnswerSheetBean);
        // Only a wrong answer (state 2) adds an entry through EasyErrorDao. Unanswered and correct
        // states do not add one. A multiple-choice question keeps one entry for its latest ticks,
        // and none once they are right or all taken back.
        if (dbAnswerSheetBean.getStateId() == 2) {
            DBErrorBean dbErrorBean = new DBErrorBean();
            // For multiple choice this carries the index kept from the last wrong insert; for
            // other types errorIndex stays null.
            dbErrorBean.setIsindex(errorIndex);
            dbErrorBean.setAnswer(resultBean.getAnswer());
            dbErrorBean.setId(resultBean.getId());
            dbErrorBean.setKcid(resultBean.getKcid());
            dbErrorBean.setQuestion(resultBean.getQuestion());
            dbErrorBean.setExplains(resultBean.getExplains());
            dbErrorBean.setUrl(resultBean.getUrl());
            dbErrorBean.setKnowledge(resultBean.getKnowledge());
            dbErrorBean.setOptions(resultBean.getOptions());
            dbErrorBean.setTrialType(resultBean.getTrialType());
            dbErrorBean.setType(resultBean.getType());
            dbErrorBean.setZjid(resultBean.getZjid());
            dbErrorBean.setImgurl_ex(resultBean.getImgurl_ex());
            dbErrorBean.setUserId(userid);
            dbErrorBean.setExerType(resultBean.getExerType());
            // The Date constructor counts years from 1900 and months from 0, so the parts are
            // shifted back: the date is the start of today.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Date date = new Date(year - 1900, month - 1, day);
            dbErrorBean.setAddDate(date);
            // The new entry's date is the start of today as built above.
            EasyErrorDao.insert(dbErrorBean);
            // Only multiple choice remembers the entry index, so later tick changes can point at,
            // or delete, the same entry.
            if ("2".equals(resultBean.getType())) {
                errorIndex = dbErrorBean.getIsindex();
            }
        } else if (errorIndex != null) {
            // Reached when the answer is now right or empty: the remembered entry is deleted and
            // forgotten, so the next wrong ticks start a fresh one.
            EasyErrorDao.deleteLove(errorIndex);
            errorIndex = null;
        }
    }

    /*展示答案方法*/
    private void showAnswerAndRight(StringBuffer seletedId) {
        // Same strip-and-compare as saveAnswerProgress, so the screen and the stored state always
        // agree.
        StringBuffer typeSeletedId = new StringBuffer(seletedId);
        // The colour is reset on each call, because an earlier right answer may have left it
        // green.
        tvAnswer.setTextColor(getResources().getColor(R.color.title_theme));
        if ("2".equals(resultBean.getType())) {
            if (seletedId.length() > 1) {
                typeSeletedId = new StringBuffer(seletedId);
                typeSeletedId.replace(typeSeletedId.indexOf("0"), typeSeletedId.indexOf("0") + 1, "");
            }
        }
        if (resultBean.getAnswer().equals(seletedId.toString()) || resultBean.getAnswer().equals(typeSeletedId.toString())) {
            llIsShow.setVisibility(View.VISIBLE);
            tvAnswer.setText("正确");
            tvAnswer.setTextColor(getResources().getColor(R.color.color_green));
        } else {
            // Nothing picked: shows the correct letters in green without the wrong-answer marker.
            if ("0".equals(seletedId.toString())) {
                // choiceItem must run first, because typeNumber is read in the text built below.
                choiceItem();
                llIsShow.setVisibility(View.VISIBLE);
                tvAnswer.setText(StringDesignUtil.getSpannableStringBuilder("正确答案为：" + typeNumber, new String[]{typeNumber},
                        new int[]{getResources().getColor(R.color.color_green)}));
            } else {
                choiceItem();
                llIsShow.setVisibility(View.VISIBLE);
                tvAnswer.setText(StringDesignUtil.getSpannableStringBuilder("错误，正确答案为："
                        + typeNumber, new String[]{"错误，"}, new int[]{getResources().getColor(R.color.color_red)}));
            }
        }
    }

    /*把正确答案转为选项字母，存入typeNumber*/
    private void choiceItem() {
        // Multiple-choice answers map each digit to its letter and skip zeros, e.g. "013" → "AC".
        // Other types parse the whole answer, e.g. "3" → "C". Any non-digit character makes
        // parseInt throw.
        if ("2".equals(resultBean.getType())) {
            char[] select = resultBean.getAnswer().toCharArray();
            if (select != null && select.length > 0) {
                typeNumber = "";
                for (int i = 0; i < select.length; i++) {
                    if (Integer.parseInt(select[i] + "") != 0) {
                        typeNumber += getSelect(Integer.parseInt(select[i] + ""));
                    }
                }
            }
        } else {
            typeNumber = getSelect(Integer.parseInt(resultBean.getAnswer()));
        }
    }

    /**
     * 这个方法是处理checkBox的处理答案位置
     *
     * @param b
     */
    private void initanwer(boolean b, String value) {
        // A tick appends the digit; an untick removes its first occurrence, e.g. "013" untick C →
        // "01".
        if (b) {//1
            seletedId = seletedId.append(value);
        } else {
            seletedId.replace(seletedId.indexOf(value), seletedId.indexOf(value) + 1, "");
        }
        char[] number = seletedId.toString().toCharArray();
        // Sorting only runs above two characters, since "0" plus one digit is already in order.
        if (number != null && number.length > 2) {
            //这个方法其实就是一个简单的排序，由小到大。
            for (int i = 0; i < number.length - 1; ++i) {
                int k = i + 1;
                for (int j = k; j < number.length; ++j) {
                    if (Integer.parseInt(number[i] + "") > Integer.parseInt(number[j] + "")) {
                        char tem = number[i];
                        number[i] = number[j];
                        number[j] = tem;
                    }
                }
            }
            // The sorted digits replace the buffer's contents, so ticks in any order give the same
            // text, e.g. "031" → "013".
            seletedId.setLength(0);
            seletedId = seletedId.append(number);
        }
    }

    /*答案的点击事件*/
    @Override
    public void onClick(View view) {
        // Tapping a row toggles its button by hand, whereas a checkbox tap has already toggled the
        // box; both then read the new checked state.
        int id = view.getId();
        if (id == R.id.btn_answerTitle_submit) {
            openActivity(TestGradeActivity.class);
        } else if (id == R.id.llcb_A) {
            // Row tap: flip the box, then update the digits and regrade, just as a direct box tap
            // does.
            cbanswerTitle_A.setChecked(!cbanswerTitle_A.isChecked());
            initanwer(cbanswerTitle_A.isChecked(), "1");
            saveAnswerProgress();
        } else if (id == R.id.cb_answerTitle_A) {
            initanwer(cbanswerTitle_A.isChecked(), "1");
            saveAnswerProgress();
        } else if (id == R.id.llcb_B) {
            cbanswerTitle_B.setChecked(!cbanswerTitle_B.isChecked());
            initanwer(cbanswerTitle_B.isChecked(), "2");
            saveAnswerProgress();
        } else if (id == R.id.cb_answerTitle_B) {
            initanwer(cbanswerTitle_B.isChecked(), "2");
            saveAnswerProgress();
        } else if (id == R.id.llcb_C) {
            cbanswerTitle_C.setChecked(!cbanswerTitle_C.isChecked());
            initanwer(cbanswerTitle_C.isChecked(), "3");
            saveAnswerProgress();
        } else if (id == R.id.cb_answerTitle_C) {
            initanwer(cbanswerTitle_C.isChecked(), "3");
            saveAnswerProgress();
        } else if (id == R.id.llcb_D) {
            cbanswerTitle_D.setChecked(!cbanswerTitle_D.isChecked());
            initanwer(cbanswerTitle_D.isChecked(), "4");
            saveAnswerProgress();
        } else if (id == R.id.cb_answerTitle_D) {
            initanwer(cbanswerTitle_D.isChecked(), "4");
            saveAnswerProgress();
        } else if (id == R.id.llcb_E) {
            cbanswerTitle_E.setChecked(!cbanswerTitle_E.isChecked());
            initanwer(cbanswerTitle_E.isChecked(), "5");
            saveAnswerProgress();
        } else if (id == R.id.cb_answerTitle_E) {
            initanwer(cbanswerTitle_E.isChecked(), "5");
            saveAnswerProgress();
        } else if (id == R.id.llrb_A) {
            // Row tap for a radio option: toggle its button, then regrade and show the answer
            // using the current seletedId.
            rbAnswerA.setChecked(!rbAnswerA.isChecked());
            saveAnswerProgress();
            showAnswer(true);
        } else if (id == R.id.llrb_B) {
            rbAnswerB.setChecked(!rbAnswerB.isChecked());
            saveAnswerProgress();
            showAnswer(true);
        } else if (id == R.id.llrb_C) {
            rbAnswerC.setChecked(!rbAnswerC.isChecked());
            saveAnswerProgress();
            showAnswer(true);
        } else if (id == R.id.llrb_D) {
            rbAnswerD.setChecked(!rbAnswerD.isChecked());
            saveAnswerProgress();
            showAnswer(true);
        } else if (id == R.id.llrb_E) {
            rbAnswerE.setChecked(!rbAnswerE.isChecked());
            saveAnswerProgress();
            showAnswer(true);
        } else if (id == R.id.tvshowre) {
            // Toggles the answer panel; the label is then set from the panel's new visibility.
            showAnswer(llIsShow.getVisibility() == View.GONE);
            if(llIsShow.getVisibility()==View.GONE){
                tvshowre.setText(R.string.tvshowre);
            }else{
                tvshowre.setText(R.string.tvgone);
            }
        }
    }


    /*收藏*/
    public void collection(boolean isCollection) {
        // Only true does anything; false removes nothing.
        if (isCollection) {
            DBAnswerSheetBean dbAnswerSheetBean = new DBAnswerSheetBean();
            dbAnswerSheetBean.setId(resultBean.getId());
            dbAnswerSheetBean.setQuestion(resultBean.getQuestion());
            dbAnswerSheetBean.setExplains(resultBean.getExplains());
            dbAnswerSheetBean.setAnswer(resultBean.getAnswer());
            dbAnswerSheetBean.setType(resultBean.getType());
            // FavoriteActivity finds favourites by user "" and type 2 (DBAnswerSheetDao.queryAll("")).
            dbAnswerSheetBean.setUserId("");
            dbAnswerSheetBean.setExerType(2);
            // The favourite row carries only id, question, explanation, answer and type, with no
            // grading state.
            DBAnswerSheetDao.insertLove(dbAnswerSheetBean);
            ToastUtils.makeToast("收藏成功");
        }
    }

    /*展示答案*/
    public void showAnswer(boolean isshow) {
        // Showing regrades the current seletedId each time; hiding just collapses the panel.
        if (isshow) {
            showAnswerAndRight(seletedId);
        } else {
            llIsShow.setVisibility(View.GONE);
        }
    }

    /*展示题卡页*/
    public void showQuestion(List<DBAnswerSheetBean> result, String exerType, String zjid) {
        // Passes the course id (kcid), exercise type, chapter id and the whole list; the list is
        // cast to Serializable, so it must be a serializable List such as ArrayList.
        Bundle bundle = new Bundle();
        bundle.putString("id", resultBean.getKcid());
        bundle.putString("exerType", exerType);
        bundle.putString("zjid", zjid);//章节
        bundle.putSerializable("listdetail",(Serializable) result);
        openActivity(QuestionChoiceActivity.class,bundle);
    }

    /**
     * 把数据库中转为的答案转为文字选项
     */
    private String getSelect(int positon) {
        // Digits 1 to 5 map to A to E; any other value gives "", so it adds nothing to typeNumber.
        String seltype = "";
        switch (positon) {
            case 1:
                seltype = "A";
                break;
            case 2:
                seltype = "B";
                break;
            case 3:
                seltype = "C";
                break;
            case 4:
                seltype = "D";
                break;
            case 5:
                seltype = "E";
                break;
        }
        return seltype;
    }

    /**
     * Empty overrides; this fragment loads no remote data and shows no loading or network states.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void setPresenter(Object o) {

    }
}
