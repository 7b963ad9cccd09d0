/*
 * Drives a personal-member query form with two pickers: an administrative area chosen from a
 * bottom dialog, and a practice status chosen from a list dialog. initData loads both option
 * arrays from string resources. Each picker writes the chosen entry into a field and into its text
 * view. Picking an area also sets prvid from the entry's position. The back icon closes the
 * screen.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

/**
 * @description 个人会员查询页
 * <p>
 * 本地资源：
 * 1.所属行政区：strBelong
 * 2.个人会员状态：strInstiState
 */
public class InstiInfoPersonalMemberActivity extends BaseActivity {

    @BindView(R.id.tv_person_member_area)
    TextView tvPersonMemberArea;
    @BindView(R.id.ll_person_member_area)
    LinearLayout llPersonMemberArea;
    @BindView(R.id.tv_person_member_state)
    TextView tvPersonMemberState;
    @BindView(R.id.ll_person_member_state)
    LinearLayout llPersonMemberState;
    @BindView(R.id.imageView_back_zlylxrxx)
    ImageView leftIV;
    @BindView(R.id.textView_zlyzlcz)
    TextView textView;

    private String oneBelong;//所属行政区
    String[] strBelong;
    private int prvid;

    private String oneInstiState;//个人执业状态
    String[] strInstiState;

    @Override
    public void initView() {
        textView.setText("个人会员查询");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
        strInstiState = getResources().getStringArray(R.array.instiInfoZLYStateAnother);
    }

    @OnClick(R.id.imageView_back_zlylxrxx)
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_person_member_area)
    public void choiceAdminArea() {
        BottomAnimDialog dialog = new BottomAnimDialog(InstiInfoPersonalMemberActivity.this, strBelong);
        dialog.setClickListener((position) -> {
            // For position 0 the loop stores strBelong[0] and sets prvid to 5. Only the index
            // equal to position has any effect.
            for (int i = 0; i < strBelong.length; i++) {
                if (i == position) {
                    oneBelong = strBelong[position];
                    prvid = i + 5;//省份对应id为下标加5
                }
            }
            tvPersonMemberArea.setText(oneBelong.toString());
            // The bottom dialog stays open until it is dismissed here.
            dialog.dismiss();
        });
        dialog.show();
    }

    @OnClick(R.id.ll_person_member_state)
    public void choiceUnitForm() {
        // A Holo light, minimum-width dialog theme is passed explicitly rather than taken from the
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(InstiInfoPersonalMemberActivity.this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("执业状态");
        // which is the tapped row's index in strInstiState; a list set through setItems closes
        // itself on a tap, so no dismiss call follows.
        builder.setItems(strInstiState, (dialogInterface, which) -> {
            for (int i = 0; i < strInstiState.length; i++) {
                if (i == which) {
                    oneInstiState = strInstiState[which];
                }
            }
            tvPersonMemberState.setText(oneInstiState.toString());
        });
        builder.show();
    }

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_personal_member;
    }

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void setOnListener() {

    }

}
