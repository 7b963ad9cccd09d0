/*
 * Shows a fixed five-row menu of check-list sections and opens a detail screen for the tapped row.
 * initView sets the title and back icon and then builds the rows through initList. Each row stores
 * its position as a view tag, and the click handler passes that position to itemClick. itemClick
 * maps the position to a target activity and forwards the incoming intent extras unchanged. The
 * screen for row 0 is chosen by the "jType" extra, which CheckListActivity.opDel puts in before
 * opening this activity.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_1_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_1_Activity_jc;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_1_Activity_jl;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_1_Activity_zbdl;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_2_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_3_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_4_Activity;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.Quality_5_Activity;
import com.soltaro.a.watercreditplatform.event.EventMessage;

public class CheckDel_1_Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.iv_left)
    ImageView leftIV;

    @BindView(R.id.lllist)
    LinearLayout lllist;

    /**
     * Row labels in display order. A label's index becomes the tag that itemClick receives, so
     * reordering this array changes which screen each row opens.
     */
    String[] itemList = new String[]{"综合素质", "财务状况","管理水平","信用记录 ","市场行为"};
    @Override
    protected void onNotifyThisClass(EventMessage msg) {

    }

    @Override
    public int loadView() {
        return R.layout.activity_check_del_1_;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        textView.setText("施工核对表");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        initList();
    }

    @Override
    public void initData() {

    }
    /**
     * Inflates one item layout per label and appends it to lllist, so calling this more than once
     * would add duplicate rows. It is only called from initView.
     */
    private void initList() {
        for (int i = 0;i<itemList.length;i++){
            View viewInflate = View.inflate(this, R.layout.activity_evaluation_apply_item, null);
            if (viewInflate!=null){
                View viewLins = viewInflate.findViewById(R.id.viewLins);
                // The first row hides its separator view, so no divider line appears above the
                // list.
                if (i==0){
                    viewLins.setVisibility(View.GONE);
                }
                TextView tvEATitle = viewInflate.findViewById(R.id.tvEATitle);
                tvEATitle.setText(itemList[i]);
                LinearLayout llEAItem = viewInflate.findViewById(R.id.llEAitem);
                // The tag is stored as a boxed Integer; the listener unboxes it with an int cast
                // to recover the row index.
                llEAItem.setTag(i);
                llEAItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int jType = (int)view.getTag();
                        itemClick(jType);
                    }
                });
                lllist.addView(viewInflate);
            }
        }
    }

    /**
     * The parameter is the row index (0 to 4), not the "jType" extra. An index with no matching
     * case falls through the switch and opens nothing.
     */
    private void itemClick(int jType) {
        // the first item's screen depends on the check-list type passed in (5..8)
        Class[] clazz = new Class[]{
                Quality_1_Activity.class,
                Quality_1_Activity_jl.class,
                Quality_1_Activity_jc.class,
                Quality_1_Activity_zbdl.class,
        };
        switch (jType) {
            case 0:
                // The extra is shifted by 5 to index clazz. For example, an extra of 7 gives
                // clazz[2], Quality_1_Activity_jc, and 8 gives clazz[3], Quality_1_Activity_zbdl.
                openActivity(clazz[getIntent().getExtras().getInt("jType")-5], getIntent().getExtras());
                break;
            case 1:
                openActivity(Quality_2_Activity.class, getIntent().getExtras());
                break;
            case 2:
                openActivity(Quality_3_Activity.class, getIntent().getExtras());
                break;
            case 3:
                openActivity(Quality_4_Activity.class, getIntent().getExtras());
                break;
            case 4:
                openActivity(Quality_5_Activity.class, getIntent().getExtras());
                break;
        }
    }


    /**
     * The back icon closes this screen. The generated binding routes the click here through a
     * debouncing listener.
     */
    @OnClick({R.id.iv_left})
    public void finishIt() {
        finish();
    }
}
