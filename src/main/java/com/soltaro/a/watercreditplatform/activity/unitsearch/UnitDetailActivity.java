/*
 * Shows a menu screen for one unit. It reads the unit id from the launching intent, sets the title
 * and back icon, and registers itself as the click listener on six rows. Each row opens its own
 * activity and passes the same id on under "unitId". Row taps arrive through onClick. The back
 * icon is wired separately through its @OnClick method, which finishes the screen.
 */
package com.soltaro.a.watercreditplatform.activity.unitsearch;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class UnitDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_unitDetail_basic)
    LinearLayout rlBasic;
    @BindView(R.id.ll_unitDetail_intelligence)
    LinearLayout rlIntelligence;
    @BindView(R.id.ll_unitDetail_manInfo)
    LinearLayout rlManInfo;
    @BindView(R.id.ll_unitDetail_achievement)
    LinearLayout rlAvhievement;
    @BindView(R.id.ll_unitDetail_evaluate)
    LinearLayout rlEvaluate;
    @BindView(R.id.ll_unitDetail_good)
    LinearLayout rlGood;
    /**
     * 单位id
     */
    int unitId;

    @Override
    public int loadView() {
        return R.layout.activity_unit_detail;
    }

    @Override
    public void initView() {
        // Read here before any row can be tapped, since every branch of onClick forwards it.
        // getExtras() must be non-null, and a missing key yields 0 from Bundle.getInt.
        unitId = getIntent().getExtras().getInt("unitId");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("单位详情");
        // Registering this activity on all six rows routes every tap to the one onClick switch
        // below; a row left out here would do nothing when tapped.
        rlBasic.setOnClickListener(this);
        rlIntelligence.setOnClickListener(this);
        rlManInfo.setOnClickListener(this);
        rlAvhievement.setOnClickListener(this);
        rlEvaluate.setOnClickListener(this);
        rlGood.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

    /**
     * Called by the view binding class through a debouncing listener; finishing takes the user
     * back to the screen that launched this one.
     */
    @OnClick(R.id.iv_left)
    public void ToBack() {
        this.finish();
    }

    /**
     * 监听当前类的对象
     */
    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }


    /**
     * Chooses the target activity by the tapped view's id and starts it with the current unitId
     * under "unitId", the key the shown target screens read with getInt. An id matching no case
     * starts nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_unitDetail_achievement:
                Intent achieveIntent = new Intent(this, UnitAchieveActivity.class);
                achieveIntent.putExtra("unitId", unitId);
                startActivity(achieveIntent);
                break;
            case R.id.ll_unitDetail_basic:
                Intent basicIntent = new Intent(this, UnitBasicActivity.class);
                basicIntent.putExtra("unitId", unitId);
                startActivity(basicIntent);
                break;
            case R.id.ll_unitDetail_evaluate:
                Intent evaluateIntent = new Intent(this, UnitEvaluateActivity.class);
                evaluateIntent.putExtra("unitId", unitId);
                startActivity(evaluateIntent);
                break;
            case R.id.ll_unitDetail_good:
                Intent goodIntent = new Intent(this, UnitGoodActivity.class);
                goodIntent.putExtra("unitId", unitId);
                startActivity(goodIntent);
                break;
            case R.id.ll_unitDetail_intelligence:
                Intent intelligenceIntent = new Intent(this, UnitIntelligenceActivity.class);
                intelligenceIntent.putExtra("unitId", unitId);
                startActivity(intelligenceIntent);
                break;
            case R.id.ll_unitDetail_manInfo:
                Intent manIntent = new Intent(this, UnitManActivity.class);
                manIntent.putExtra("unitId", unitId);
                startActivity(manIntent);
                break;
        }
    }


}
