/*
 * Form screen that sets a title and back icon and lets the user choose a unit-belong value.
 * initData loads the R.array.unitBelong strings. Tapping the unit-belong row opens a
 * BottomAnimDialog listing them; picking an entry stores it, shows it in tvUnitBelong and
 * dismisses the dialog. The back icon is wired through the @OnClick binding, while the row uses
 * this activity's own onClick.
 */
package com.soltaro.a.watercreditplatform.activity;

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

public class ZaojiaDeclareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_zaojia_unitBelong)
    LinearLayout llUnitBelong;
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.tv_zaojia_unitBelong)
    TextView tvUnitBelong;
    /**
     * Options from R.array.unitBelong; the click handler reads them, so initData must already have
     * filled them.
     */
    private String[] strBelong;
    /**
     * Last chosen entry; it keeps its previous value when a click does not match any index.
     */
    private String oneBelong;
    @BindView(R.id.iv_leftIcon)
    ImageView leftIV;

    @Override
    public void initView() {
        textView.setText("造价工程师信息报送");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        strBelong = getResources().getStringArray(R.array.unitBelong);
    }

    @Override
    public void setOnListener() {
        llUnitBelong.setOnClickListener(this);
    }

    @Override
    public int loadView() {
        return R.layout.activity_zaojia_declare;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }

    @OnClick(R.id.iv_leftIcon)
    public void jumpToBack() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zaojia_unitBelong:
                final BottomAnimDialog bottomAnimDialog = new BottomAnimDialog(this, strBelong);
                // The loop assigns strBelong[position] only when position is an index of the
                // array. For example, position 2 in a four-item array sets oneBelong to
                // strBelong[2].
                bottomAnimDialog.setClickListener(position -> {
                    for (int i = 0; i < strBelong.length; i++) {
                        if (i == position) {
                            oneBelong = strBelong[position];
                        }
                    }
                    tvUnitBelong.setText(oneBelong.toString());
                    bottomAnimDialog.dismiss();
                });
                bottomAnimDialog.show();
                break;
        }
    }
}
