/*
 * Presents a menu of eleven category rows. Tapping a row opens ManSortDetailActivity with a
 * digit-string code as the "jindex" extra. setOnListener registers this activity as the click
 * listener on every row, and onClick maps the clicked view id to its code. The codes are not
 * consecutive: the first six rows send 1 to 6, and the other five send 15 and 17 to 20. The back
 * arrow is handled separately through the bound ToBack method. The fields name and jindex are not
 * read in this class.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class ManClassSearchOfBasicActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rl_manclasssearch_build)
    RelativeLayout rlBuild;
    @BindView(R.id.rl_manclasssearch_prospect)
    RelativeLayout rlPropect;
    @BindView(R.id.rl_manclasssearch_design)
    RelativeLayout rlDesign;
    @BindView(R.id.rl_manclasssearch_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.rl_manclasssearch_Construction)
    RelativeLayout rlConstruction;
    @BindView(R.id.rl_manclasssearch_supervisor)
    RelativeLayout rlSupervisor;
    @BindView(R.id.rl_manclasssearch_test)
    RelativeLayout rlTest;
    @BindView(R.id.rl_manclasssearch_agency)
    RelativeLayout rlAgency;
    @BindView(R.id.rl_manclasssearch_supply)
    RelativeLayout rlSupply;
    @BindView(R.id.rl_manclasssearch_safety)
    RelativeLayout rlSafety;
    @BindView(R.id.rl_manclasssearch_immigrant)
    RelativeLayout rlImmigrant;

    @BindView(R.id.btn_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    String name;

    int jindex = 0;


    @Override
    public void initView() {
        initUI();
    }

    @Override
    public void setOnListener() {

        // onClick is reached only through these registrations, so a row left out of this list
        // would display but do nothing when tapped.
        rlBuild.setOnClickListener(this);
        rlPropect.setOnClickListener(this);
        rlDesign.setOnClickListener(this);
        rlTalk.setOnClickListener(this);
        rlConstruction.setOnClickListener(this);
        rlSupervisor.setOnClickListener(this);
        rlTest.setOnClickListener(this);
        rlAgency.setOnClickListener(this);
        rlSupply.setOnClickListener(this);
        rlSafety.setOnClickListener(this);
        rlImmigrant.setOnClickListener(this);

    }

    private void initUI() {
        tvTitle.setText("人员分类查询");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
    }

    @OnClick(R.id.btn_left)
    public void ToBack() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Ids not matched here fall through without action. The back button never reaches this
        // switch because it has its own bound handler.
        switch (view.getId()) {
            case R.id.rl_manclasssearch_build:
                JumpToUnit("1");
                break;
            case R.id.rl_manclasssearch_prospect:
                JumpToUnit("2");
                break;
            case R.id.rl_manclasssearch_design:
                JumpToUnit("3");
                break;
            case R.id.rl_manclasssearch_talk:
                JumpToUnit("4");
                break;
            case R.id.rl_manclasssearch_Construction:
                JumpToUnit("5");
                break;
            case R.id.rl_manclasssearch_supervisor:
                JumpToUnit("6");
                break;
            case R.id.rl_manclasssearch_test:
                // The codes jump from 6 to 15 and then skip 16. Each string is passed unchanged as
                // the extra.
                JumpToUnit("15");
                break;
            case R.id.rl_manclasssearch_agency:
                JumpToUnit("17");
                break;
            case R.id.rl_manclasssearch_supply:

                JumpToUnit("18");
                break;
            case R.id.rl_manclasssearch_safety:
                JumpToUnit("19");
                break;
            case R.id.rl_manclasssearch_immigrant:
                JumpToUnit("20");
                break;
        }
    }

    /**
     * The parameter shadows the field of the same name, so the field stays 0. Each tap starts a
     * new detail activity.
     */
    private void JumpToUnit(String jindex) {
        Intent intent = new Intent(this, ManSortDetailActivity.class);
        intent.putExtra("jindex", jindex);
        startActivity(intent);
    }


    @Override
    public void initData() {

    }


    @Override
    public int loadView() {
        return R.layout.activity_man_class_search_of_basic;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
