/*
 * Shows a query screen with two selectable rows, area and practice state, each backed by a string
 * array loaded in initData. The area row opens a bottom dialog. The chosen entry goes into its
 * text view and a field, along with a number derived from its position that is also logged. The
 * state row opens a list dialog, and the chosen entry goes into its own text view and field. Both
 * handlers read the arrays, so initData must run before either row is tapped.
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
import com.soltaro.a.watercreditplatform.uitl.LogUtils;
import com.soltaro.a.watercreditplatform.view.BottomAnimDialog;

public class InstiInfoZlyActivity extends BaseActivity {
    @BindView(R.id.iv_left_icon)
    ImageView leftIV;

    @BindView(R.id.tv_instiInfo_zly_area)
    TextView tvInstiInfoZlyArea;
    @BindView(R.id.ll_instiInfo_zly_area)
    LinearLayout llInstiInfoZlyArea;
    @BindView(R.id.tv_instiInfo_zly_state)
    TextView tvInstiInfoZlyState;
    @BindView(R.id.ll_instiInfo_zly_state)
    LinearLayout llInstiInfoZlyState;

    private String oneBelong;
    private String oneInstiState;
    private int prvid;
    String[] strBelong;
    String[] strInstiState;
    @BindView(R.id.tv_title)
    TextView textView;


    @Override
    public int loadView() {
        return R.layout.activity_insti_info_zly;
    }

    @Override
    public void initView() {
        textView.setText("质量员信息查询");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // Both arrays are loaded once and stay the same for each dialog, so the positions a dialog
        // reports index into them.
        strBelong = getResources().getStringArray(R.array.unitBelong);
        strInstiState = getResources().getStringArray(R.array.instiInfoZLYState);
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @OnClick({R.id.iv_left_icon})
    public void jumpToBack() {
        finish();
    }

    @OnClick(R.id.ll_instiInfo_zly_area)
    public void choiceAdminArea() {
        BottomAnimDialog dialog = new BottomAnimDialog(this, strBelong);
        // The listener receives the zero-based position of the tapped entry in strBelong.
        dialog.setClickListener(position -> {
            // The loop acts only on the index equal to the position. For position 3 it stores
            // strBelong[3] and sets prvid to 3 + 5 = 8, which is then logged.
            for (int i = 0; i < strBelong.length; i++) {
                if (i == position) {
                    oneBelong = strBelong[position];
                    prvid=(i+5);
                    LogUtils.logE("TAG","省份ID"+prvid);
                }
            }
            // Shows the chosen area in the row, then closes the dialog.
            tvInstiInfoZlyArea.setText(oneBelong.toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    @OnClick(R.id.ll_instiInfo_zly_state)
    public void choiceUnitForm() {
        // The builder gets an explicit Holo light dialog theme without an action bar, in its
        // minimum-width form.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        builder.setTitle("执业状态");
        // setItems lists strInstiState and reports the tapped index as which. An item tap closes
        // the list, which is why this path calls no dismiss.
        builder.setItems(strInstiState, (dialogInterface, which) -> {
            // Only the index equal to which is stored. Choosing the first state stores
            // strInstiState[0].
            for (int i = 0; i < strInstiState.length; i++) {
                if (i == which) {
                    oneInstiState = strInstiState[which];
                }
            }
            tvInstiInfoZlyState.setText(oneInstiState.toString());
        });
        builder.show();
    }

}
