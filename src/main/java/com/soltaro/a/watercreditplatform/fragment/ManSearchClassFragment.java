/*
 * Builds a search form for people by name, by unit, and by a category picked from a fixed spinner
 * list, then opens ManClassSearchActivity with the entered values. init fills the spinner, and the
 * selection listener keeps jindex in step with the chosen row. The search handler reads the text
 * fields and jindex at the moment of the tap. The other lifecycle hooks overridden here are empty.
 */
package com.soltaro.a.watercreditplatform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.ManClassSearchActivity;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class ManSearchClassFragment extends LazyLoadingFragment {

    @BindView(R.id.et_manClassSearch_name)
    EditText etName;
    @BindView(R.id.et_manClassSearch_company)
    EditText etCompany;

    @BindView(R.id.spinner_engineer)
    Spinner mySpinner;

    /**
     * These hold the last values read by ToManClassSearch, and each tap overwrites them.
     */
    String name;
    String unitName;


    private ArrayAdapter<String> adapter;
    /**
     * Backing list for the spinner adapter, filled with the category labels by initUI.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * One-based index of the selected spinner row, which stays 0 until the listener first reports
     * a selection and is then sent as a string extra.
     */
    int jindex = 0;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_man_search02;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initUI();
    }

    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }

    private void initUI() {
        // The order of these entries fixes the number sent as jindex: the first entry gives 1 and
        // the eleventh gives 11.
        list.add("总监");
        list.add("监理工程师");
        list.add("监理员");
        list.add("造价工程师");
        list.add("质量检测员");
        list.add("建造师");
        list.add("安全工程师");
        list.add("造价员");
        list.add("五大员");
        list.add("三类人员");
        list.add("其它执业人员");
        /*
         * 把分类信息添加到适配器中
         */
        adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item,
                list);
        // 设置下拉列表框的样式
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        // 给spinner设置adapter
        mySpinner.setAdapter(adapter);
        mySpinner
                // 当spinner中的子项被选择后，会有一个listener响应
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View itemView,
                                               int position, long id) {
                        parent.setVisibility(View.VISIBLE);
                        // Shifts the zero-based position to one-based, so position 2 gives jindex
                        // 3.
                        jindex = position + 1;

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        parent.setVisibility(View.VISIBLE);
                    }
                });
        // Returning false leaves the touch to the spinner's own handling, so it still opens its
        // drop-down.
        mySpinner.setOnTouchListener((view, event) -> false);
        mySpinner.setOnFocusChangeListener((view, hasFocus) -> {
        });
    }

    @OnClick(R.id.btn_manClassSearch)
    public void ToManClassSearch(){
        name = etName.getText().toString();
        unitName = etCompany.getText().toString();
        Intent intent = new Intent(getActivity(), ManClassSearchActivity.class);
        // Name and unit are attached only when non-empty, so the opened screen sees a missing
        // extra instead of an empty string. jindex is always sent, as text such as "3".
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("name", name);
        }
        if (!TextUtils.isEmpty(unitName)) {
            intent.putExtra("unitName", unitName);
        }
        intent.putExtra("jindex", "" + jindex);
        startActivity(intent);
    }

    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected boolean onFirstVisibleToUser() {
        return false;
    }

}
