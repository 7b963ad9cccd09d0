/*
 * Shows one saved favorite question with its type label, question text, answer letters and
 * explanation. newInstance stores a DBAnswerSheetBean in the arguments, and initFindViewById binds
 * the title, four option buttons and two text views. initView then reads the bean back and fills
 * the title, answer and explanation views. The answer is translated digit by digit into letters A
 * to E.
 */
package com.soltaro.peixun.peixun.fragment.itembank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.LazyLoadFragment;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.utils.LogUtils;

public class FavoriteFragment extends LazyLoadFragment {

    /**
     * newInstance and initView both use this constant, so the stored and read keys stay the same.
     */
    private static final String ARG_PARAM1 = "param2";

    private String typeNumber;
    DBAnswerSheetBean resultBean;

    TextView tvFavoriteTitleTitle;
    RadioButton rbFavoriteTitleA;
    RadioButton rbFavoriteTitleB;
    RadioButton rbFavoriteTitleC;
    RadioButton rbFavoriteTitleD;

    TextView tvFavoriteTitleAnswer;//答案
    TextView tvFavoriteTitleResolution;//解析

    public FavoriteFragment() {
        // Required empty public constructor
    }
    public static FavoriteFragment newInstance(DBAnswerSheetBean param1) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_favorite_top;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    /**
     * The title, answer and explanation views must be bound here before initView sets their text.
     */
    @Override
    protected void initFindViewById(View view) {
        tvFavoriteTitleTitle = (TextView) view.findViewById(R.id.tv_favoriteTitle_title);
        rbFavoriteTitleA = (RadioButton) view.findViewById(R.id.rb_favoriteTitle_A);
        rbFavoriteTitleB = (RadioButton) view.findViewById(R.id.rb_favoriteTitle_B);
        rbFavoriteTitleC = (RadioButton) view.findViewById(R.id.rb_favoriteTitle_C);
        rbFavoriteTitleD = (RadioButton) view.findViewById(R.id.rb_favoriteTitle_D);
        tvFavoriteTitleAnswer = (TextView) view.findViewById(R.id.tv_favoriteTitle_answer);
        tvFavoriteTitleResolution = (TextView) view.findViewById(R.id.tv_favoriteTitle_resolution);
    }

    @Override
    protected void initView(View view) {
        // Requires the arguments set by newInstance; the bean is logged before any of its fields
        // is read.
        resultBean = (DBAnswerSheetBean) getArguments().getSerializable(ARG_PARAM1);
        LogUtils.logE("TAG+TestItem+reslutBean", resultBean.toString());
        if(!TextUtils.isEmpty(resultBean.getQuestion())){
            // Labelled by the question's type, as AnswerTitleFragment does.
            String type = "1".equals(resultBean.getType()) ? "单选题：" : "2".equals(resultBean.getType()) ? "多选题："
                    : "3".equals(resultBean.getType()) ? "判断题：" : "未知题型：";
            tvFavoriteTitleTitle.setText(type + resultBean.getQuestion());
        }
        if(!TextUtils.isEmpty(resultBean.getAnswer())){
            // Each digit of the answer is one option: "124" shows ABD.
            typeNumber = "";
            for (char digit : resultBean.getAnswer().toCharArray()) {
                // A non-digit character makes Integer.parseInt throw NumberFormatException; the
                // digits 0 and 6 to 9 fall to the default case and add no letter.
                int data = Integer.parseInt(digit + "");
                switch (data) {
                    case 1:
                        typeNumber += "A";
                        break;
                    case 2:
                        typeNumber += "B";
                        break;
                    case 3:
                        typeNumber += "C";
                        break;
                    case 4:
                        typeNumber += "D";
                        break;
                    case 5:
                        typeNumber += "E";
                        break;
                    default:
                        break;
                }
            }
            tvFavoriteTitleAnswer.setText("答案：" + typeNumber);
        }else {
            // An empty or null answer leaves the answer view blank instead of showing a bare
            // label.
            tvFavoriteTitleAnswer.setText("");
        }

        // The explanation follows the same rule: labelled text when present, otherwise an empty
        // view.
        if(!TextUtils.isEmpty(resultBean.getExplains())){
            tvFavoriteTitleResolution.setText("解析：" + resultBean.getExplains());
        }else {
            tvFavoriteTitleResolution.setText("");
        }

        setOnClickListener();

    }

    private void setOnClickListener() {


    }

    @Override
    protected void noFetchData() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
