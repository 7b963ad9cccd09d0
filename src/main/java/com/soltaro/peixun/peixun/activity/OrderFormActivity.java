/*
 * Lists the payments returned by PayResultDao.queryAll in a vertical RecyclerView through
 * MyOrderAdapter, on the shared training list layout, and shows 暂无订单 when that query yields none.
 * The query runs once, in initView, so payments stored while the screen is open appear only when
 * it is opened again.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.adapter.MyOrderAdapter;
import com.soltaro.peixun.peixun.base.BaseActivity;
import com.soltaro.peixun.peixun.bean.PayResultBean;
import com.soltaro.peixun.peixun.utils.db_greenDao.PayResultDao;

import java.util.List;

/**
 * 我的订单: the training module's finished payments kept on this device (PayResultBean), or a
 * note that there are none.
 */
public class OrderFormActivity extends BaseActivity {
    ImageView ivLeftIcon;
    TextView tvTitle, tvEmpty;
    RecyclerView recyclerView;

    @Override
    public int loadView() {
        return R.layout.activity_training_list_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        tvEmpty = findViewById(R.id.tv_training_list_empty);
        recyclerView = findViewById(R.id.recycler_view_training_list);
        ivLeftIcon.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        List<PayResultBean> orders = PayResultDao.queryAll();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set even for an empty list, so the list area stays blank under the note.
        recyclerView.setAdapter(new MyOrderAdapter(orders));
        // Only the empty case touches tvEmpty; with at least one order it keeps whatever
        // visibility the layout gives it.
        if (orders.isEmpty()) {
            tvEmpty.setText("暂无订单");
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnListener() {
    }
}
