/*
 * Shows one single-choice question taken from a DBAnswerSheetBean passed in the arguments.
 * Choosing option A to D maps to 1 to 4, and that number is compared with the bean's answer text.
 * A correct choice raises a shared preference counter, and the per-fragment counted flag keeps
 * each question from adding more than one. The fragment must be created through newInstance,
 * because initView reads the bean straight from the arguments.
 */
package com.soltaro.peixun.peixun.fragment.itembank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.utils.LogUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;

/**
 * 模拟试卷
 */
public class MoniExamFragment extends LazyLoadFragment {

    /**
     * newInstance writes the bean under this key and initView reads it back under the same key.
     */
    private static final String FLAG_PARAM = "moniExamFLAG";



    private String typeNumber;

    TextView tvAnserTitle;
    RadioGroup rgAnswerTitle;
    RadioButton rbAnswerA;
    RadioButton rbAnswerB;
    RadioButton rbAnswerC;
    RadioButton rbAnswerD;
    /**
     * The last chosen option as 1 to 4, matching the format of the bean's answer text.
     */
    private int seletedId;

    private int countCorrect = 0;// 答对的题的个数
    private boolean counted;// 本题已计入答对


    DBAnswerSheetBean resultBean;

    /**
     * Stores the bean as a Serializable in the arguments, so it is restored along with the
     * fragment's arguments.
     */
    public static MoniExamFragment newInstance(DBAnswerSheetBean bean) {
        MoniExamFragment fragment = new MoniExamFragment();
        Bundle args = new Bundle();
        args.putSerializable(FLAG_PARAM, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_moni_exam_top;
    }

    @Override
    protected void initView(View view) {
          // getArguments is null unless the fragment came from newInstance, and a missing bean
          // makes the toString call below throw.
          resultBean = (DBAnswerSheetBean) getArguments().getSerializable(FLAG_PARAM);
        LogUtils.logE("TAG+TestItem+reslutBean", resultBean.toString());
         // An empty question leaves the layout's own text in place.
         if(!TextUtils.isEmpty(resultBean.getQuestion()))tvAnserTitle.setText("单选题：" +resultBean.getQuestion());
         setOnClickListener();
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void noFetchData() {

    }



    @Override
    protected void initFindViewById(View view) {
        tvAnserTitle = view.findViewById(R.id.tv_moniExam_title);
        rgAnswerTitle = view.findViewById(R.id.rg_moniExam);
        rbAnswerA = view.findViewById(R.id.rb_moniExam_A);
        rbAnswerB = view.findViewById(R.id.rb_moniExam_B);
        rbAnswerC = view.findViewById(R.id.rb_moniExam_C);
        rbAnswerD = view.findViewById(R.id.rb_moniExam_D);
    }



    /**
     * 选项的点击事件
     */
    private void setOnClickListener() {


        // rgAnswerTitle is looked up in initFindViewById, which runs before initView calls this.
        rgAnswerTitle.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Ids other than the four buttons, such as the -1 RadioGroup reports after clearCheck,
            // match no branch and leave the count untouched.
            if (checkedId == R.id.rb_moniExam_A) {
                seletedId = 1;
                showAnswerAndRight(seletedId);

            } else if (checkedId == R.id.rb_moniExam_B) {
                seletedId = 2;
                showAnswerAndRight(seletedId);

            } else if (checkedId == R.id.rb_moniExam_C) {
                seletedId = 3;
                showAnswerAndRight(seletedId);

            } else if (checkedId == R.id.rb_moniExam_D) {
                seletedId = 4;
                showAnswerAndRight(seletedId);
            }
        });
    }


    /**
     * 答对时累计答对题数
     */
    private void showAnswerAndRight(int checkedId) {
        // The answer is compared as text. For example, an answer of "3" matches only option C,
        // since String.valueOf(3) is "3".
        if(resultBean.getAnswer().equals(String.valueOf(checkedId))){
         // The count comes from the shared "countCorrect" preference rather than the field, so it
         // adds up across every question fragment. A question counts once while its right option
         // is chosen.
         if (!counted) {
         counted = true;
         // Example: with the preference at 5, choosing the right option writes 6 and sets counted.
         // A wrong option then writes 5 and clears counted, and choosing right again writes 6.
         countCorrect = SharedPreferencesHelper.getPrefInt(getActivity(),"countCorrect",0)+1 ;
            LogUtils.logE("TAG+countCorrect",countCorrect+"");
            SharedPreferencesHelper.setPrefInt(getActivity(),"countCorrect",countCorrect);
         }

        }else {
            // Moving away from the right option takes its count back.
            if (counted) {
                counted = false;
                SharedPreferencesHelper.setPrefInt(getActivity(),"countCorrect",SharedPreferencesHelper.getPrefInt(getActivity(),"countCorrect",0)-1);
            }
            DBAnswerSheetBean bean=new DBAnswerSheetBean();

            bean.setId(resultBean.getId());
            bean.setAnswer(resultBean.getAnswer());
            bean.setQuestion(resultBean.getQuestion());
            bean.setExplains(resultBean.getExplains());

        }
    }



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
