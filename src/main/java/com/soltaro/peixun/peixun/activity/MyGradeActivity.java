/*
 * Lists this user's answered questions in a vertical RecyclerView through MyGradeAdapter, or shows
 * the empty picture when there are none. initView sets up the list, its divider and the adapter
 * over datas, then loadData fills datas once from DBAnswerSheetDao.queryByTypes and refreshes the
 * list.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.MyGradeAdapter;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.DBAnswerSheetBean;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.db_greenDao.DBAnswerSheetDao;
import com.soltaro.peixun.peixun.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MyGradeActivity extends BaseActivity{

    ImageView ivLeftIcon;
    TextView tvTitle;
    RecyclerView recyclerGrade;
    ImageView ivNoPic;
    MyGradeAdapter adapter;
    /**
     * Created before the adapter is built and filled later by loadData, which then calls
     * notifyDataSetChanged so the list redraws.
     */
    List<DBAnswerSheetBean>datas;

    @Override
    public int loadView() {
        return R.layout.activity_my_grade_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = (ImageView) findViewById(R.id.iv_leftIcon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        recyclerGrade = (RecyclerView) findViewById(R.id.recycler_view_myGrade);
        ivNoPic = (ImageView) findViewById(R.id.iv_my_grade_noPic);
        findViewById(R.id.iv_leftIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToBack();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        datas=new ArrayList<>();
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvTitle.setText("我的成绩");
        LinearLayoutManager manager=new LinearLayoutManager(this, OrientationHelper.VERTICAL,false);
        recyclerGrade.setLayoutManager(manager);
        // 36 is the divider size passed to RecycleViewDivider, drawn between rows in the
        // background_manage color.
        recyclerGrade.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,36,getResources().getColor(R.color.background_manage)));
        adapter=new MyGradeAdapter(datas);
        recyclerGrade.setAdapter(adapter);
        // loadData must come after setAdapter, because it calls notifyDataSetChanged on adapter
        // after adding to datas.
        loadData();
    }

    @Override
    public void setOnListener() {

    }


    public void jumpToBack() {
        finish();
    }

    /**
     * The questions this user answered in chapter practice, right or wrong; the empty picture
     * when there are none.
     */
    private void loadData() {
        // When no user id is stored, "-1" is used as the id for the query.
        String userId = "" + SharedPreferencesHelper.getPrefInt(this, "USERID", -1);
        datas.addAll(DBAnswerSheetDao.queryByTypes(userId));
        adapter.notifyDataSetChanged();
        // The picture is chosen after the load, so it shows only when the query returned no rows.
        ivNoPic.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
