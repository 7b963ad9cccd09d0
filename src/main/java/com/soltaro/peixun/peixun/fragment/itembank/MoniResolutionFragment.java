/*
 * Shows a question's text, its correct option letter and its explanation, all taken from a
 * DBAnswerSheetBean passed in the arguments. Everything is filled once in initView and the option
 * buttons get no listeners. The fragment must be created through newInstance so that the bean is
 * present.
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

/**
 * 模拟错题解析页面
 */
public class MoniResolutionFragment extends LazyLoadFragment {
    /**
     * Used by both newInstance and initView; both must use the same key.
     */
    private static final String ARG_PARAM1 = "param3";




    private String typeNumber;

    TextView tvMoniTitleTitle;
    RadioButton rbMoniTitleA;
    RadioButton rbMoniTitleB;
    RadioButton rbMoniTitleC;
    RadioButton rbMoniTitleD;
    TextView tvMoniAnswer;
    TextView tvMoniResolution;



    DBAnswerSheetBean resultBean;


    public static MoniResolutionFragment newInstance(DBAnswerSheetBean bean) {
        MoniResolutionFragment fragment = new MoniResolutionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_moni_resolution_top;
    }

    @Override
    protected void initView(View view) {
        // The bean comes only from newInstance; without it the toString call below throws.
        resultBean = (DBAnswerSheetBean) getArguments().getSerializable(ARG_PARAM1);
        LogUtils.logE("TAG+TestItem+reslutBean", resultBean.toString());
        if (!TextUtils.isEmpty(resultBean.getQuestion()))
            tvMoniTitleTitle.setText("单选题：" + resultBean.getQuestion());
        if (!TextUtils.isEmpty(resultBean.getAnswer())) {
            // The stored answer is a number as text. "1" to "4" become A to D, so "2" shows B.
            // Integer.parseInt throws NumberFormatException for non-numeric text, and other
            // numbers match no case.
            switch (Integer.parseInt(resultBean.getAnswer())) {
                case 1:
                    typeNumber = "A";
                    break;
                case 2:
                    typeNumber = "B";
                    break;
                case 3:
                    typeNumber = "C";
                    break;
                case 4:
                    typeNumber = "D";
                    break;
            }
            tvMoniAnswer.setText("答案：" + typeNumber);
        } else {
            // Empty answer or explanation text clears the view rather than leaving the layout's
            // placeholder text.
            tvMoniAnswer.setText("");
        }
        if (!TextUtils.isEmpty(resultBean.getExplains())) {
            tvMoniResolution.setText("解析：" + resultBean.getExplains());
        } else {
            tvMoniResolution.setText("");
        }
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
        tvMoniTitleTitle = view.findViewById(R.id.tv_MoniResolutionTitle_title);
        rbMoniTitleA = view.findViewById(R.id.rb_MoniResolutionTitle_A);
        rbMoniTitleB = view.findViewById(R.id.rb_MoniResolutionTitle_B);
        rbMoniTitleC = view.findViewById(R.id.rb_MoniResolutionTitle_C);
        rbMoniTitleD = view.findViewById(R.id.rb_MoniResolutionTitle_D);
        tvMoniAnswer = view.findViewById(R.id.tv_MoniResolutionTitle_answer);
        tvMoniResolution = view.findViewById(R.id.tv_MoniResolutionTitle_resolution);
    }


    private void setOnClickListener() {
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
