/*
 * Shows a query screen with a title, a back arrow and an area row. Tapping the row opens a bottom
 * dialog listing the strings from the unitBelong array. The chosen entry is written into the row's
 * text view and also kept in fields with a number derived from its position. initData loads the
 * array and the click handler reads it, so initData must have run before the row is tapped.
 */
package com.soltaro.a.watercreditplatform.activity.zhiliangyuan.zhiliangyuaninstitute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

public class InstiInfoUnitMemberActivity extends BaseActivity {

    @BindView(R.id.iv_left_icon)
    ImageView leftIV;

    @BindView(R.id.tv_unitMember_area)
    TextView tvUnitMemberArea;
    @BindView(R.id.ll_unitMember_area)
    LinearLayout llUnitMemberArea;

    private String oneBelong;
    private int prvid;
    String[] strBelong;

    @BindView(R.id.tv_title)
    TextView textView;

    @Override
    public int loadView() {
        return R.layout.activity_insti_info_unit_member;
    }

    @Override
    public void initView() {
        textView.setText("单位会员查询");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // Loads the choices once. choiceAdminArea passes this same array to the dialog, so each
        // position the dialog reports indexes into it.
        strBelong= getResources().getStringArray(R.array.unitBelong);
    }

    @OnClick({R.id.iv_left_icon})
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_unitMember_area)
    public void choiceAdminArea() {
        BottomAnimDialog dialog = new BottomAnimDialog(this, strBelong);
        // The listener receives the zero-based position of the tapped entry in strBelong.
        dialog.setClickListener(position -> {
            // The loop acts only on the index equal to the position. For position 2 it stores
            // strBelong[2] and sets prvid to 2 + 5 = 7.
            for (int i = 0; i < strBelong.length; i++) {
                if (i == position) {
                    oneBelong = strBelong[position];
                    prvid=(i+5);
                }
            }
            // Shows the chosen entry in the area row, then closes the dialog.
            tvUnitMemberArea.setText(oneBelong.toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
