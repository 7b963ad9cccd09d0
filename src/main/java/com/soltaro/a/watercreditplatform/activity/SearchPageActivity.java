package com.soltaro.a.watercreditplatform.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.adapter.SearchRecordadapter;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.bean.SearchRecordBean;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.soltaro.a.watercreditplatform.uitl.database.DBRecordUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索 (the credit-information tab's search box): a unit name is looked up in the unit search
 * results (CompanySearchDetailActivity, extra "company"). Each search text is kept once in the
 * search history (SearchRecordBean through DBRecordUtil), listed newest first under the box until
 * it is cleared.
 */
public class SearchPageActivity extends BaseActivity implements View.OnClickListener {

    EditText etContent;
    RecyclerView rvRecord;

    private DBRecordUtil dbRecordUtil;
    /**
     * Final and handed to the adapter once, so showRecords refills this same list in place instead
     * of replacing it.
     */
    private final List<SearchRecordBean> records = new ArrayList<>();
    private SearchRecordadapter adapter;

    @Override
    public int loadView() {
        return R.layout.activity_search_page;
    }

    @Override
    public void initData() {
        dbRecordUtil = new DBRecordUtil(this);
    }

    @Override
    public void initView() {
        etContent = findViewById(R.id.et_searchPage_content);
        rvRecord = findViewById(R.id.rv_searchPage_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchRecordadapter(this, records);
        rvRecord.setAdapter(adapter);
        // Needs dbRecordUtil, which initData creates.
        showRecords();
    }

    @Override
    public void setOnListener() {
        findViewById(R.id.iv_searchPage_back).setOnClickListener(this);
        findViewById(R.id.tv_searchPage_search).setOnClickListener(this);
        findViewById(R.id.tv_searchPage_clear).setOnClickListener(this);
        adapter.setOnItemClickListener((v, position) -> {
            // search() reads the box, so the tapped text is put there first; it is then stored and
            // searched like typed text.
            etContent.setText(records.get(position).getStrRecord());
            search();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_searchPage_back:
                finish();
                break;
            case R.id.tv_searchPage_search:
                search();
                break;
            case R.id.tv_searchPage_clear:
                // The list is read back from the database after deleting, so the screen shows
                // whatever remains stored.
                dbRecordUtil.deleted();
                showRecords();
                break;
        }
    }

    /**
     * Refuses an empty text; otherwise stores it in the history and opens the unit results for it.
     */
    private void search() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.makeToast("请输入单位名称");
            return;
        }
        SearchRecordBean record = new SearchRecordBean();
        record.setStrRecord(content);
        // Stored before the results open, so the text is already listed when the user comes back.
        dbRecordUtil.insert(record);
        showRecords();

        Intent intent = new Intent(this, CompanySearchDetailActivity.class);
        intent.putExtra("company", content);
        startActivity(intent);
    }

    /** Shows the stored history, the latest search first. */
    private void showRecords() {
        // Cleared first so each call shows the stored history once instead of adding it to the
        // last display.
        records.clear();
        records.addAll(dbRecordUtil.query());
        Collections.reverse(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }
}
