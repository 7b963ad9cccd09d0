/*
 * Reads either a unit name or a tap on a unit-type tile and starts the matching search screen;
 * nothing is fetched here. The name field is looked up in initView and read only when the search
 * button is pressed. setOnListener routes all six clickable views to the single onClick switch.
 */
package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.activity.unitsearch.UnitSearchActivity;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

/**
 * 单位查询: a unit name is searched in CompanySearchDetailActivity (extra "company"); a unit type
 * lists its units in UnitSearchActivity (extra "flag", the TYPE GetUNIT takes: 1 施工, 2 监理,
 * 3 质量检测, 4 招标代理).
 */
public class SearchCompanyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Held from initView onward because onClick reads its text at search time.
     */
    EditText etName;

    @Override
    public int loadView() {
        return R.layout.activity_search_company;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ImageView ivLeft = findViewById(R.id.iv_left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("单位查询");
        etName = findViewById(R.id.et_searchCompany_name);
    }

    @Override
    public void setOnListener() {
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.btn_searchCompany_search).setOnClickListener(this);
        findViewById(R.id.tv_searchCompany_type1).setOnClickListener(this);
        findViewById(R.id.tv_searchCompany_type2).setOnClickListener(this);
        findViewById(R.id.tv_searchCompany_type3).setOnClickListener(this);
        findViewById(R.id.tv_searchCompany_type4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_searchCompany_search:
                // Leading and trailing blanks are dropped, so a field holding only spaces counts
                // as empty and is refused below with a toast, opening nothing.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.makeToast("单位名称不能为空");
                    return;
                }
                // The trimmed name travels under "company", so for input "  X  " the detail screen
                // receives "X".
                Intent intent = new Intent(this, CompanySearchDetailActivity.class);
                intent.putExtra("company", name);
                startActivity(intent);
                break;
            case R.id.tv_searchCompany_type1:
                openType("1");
                break;
            case R.id.tv_searchCompany_type2:
                openType("2");
                break;
            case R.id.tv_searchCompany_type3:
                openType("3");
                break;
            case R.id.tv_searchCompany_type4:
                openType("4");
                break;
            default:
                break;
        }
    }

    /**
     * The type goes out as a String extra, so the receiving screen must read "flag" as a string;
     * tapping the third type tile, for example, sends "3".
     */
    private void openType(String type) {
        Intent intent = new Intent(this, UnitSearchActivity.class);
        intent.putExtra("flag", type);
        startActivity(intent);
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {

    }
}
