/*
 * Shows a message screen with no entries. On the shared training list layout it sets the title,
 * turns on the back icon that closes the screen, and shows the empty note; nothing is loaded or
 * listed.
 */
package com.soltaro.peixun.peixun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

/**
 * 消息: the training module's message centre. The backend sends the module no messages, so it
 * says that there are none.
 */
public class MessageActivity extends BaseActivity {
    ImageView ivLeftIcon;
    TextView tvTitle, tvEmpty;

    @Override
    public int loadView() {
        return R.layout.activity_training_list_top;
    }

    @Override
    public void initFindViewById() {
        ivLeftIcon = findViewById(R.id.iv_leftIcon);
        tvTitle = findViewById(R.id.tv_title);
        tvEmpty = findViewById(R.id.tv_training_list_empty);
        // The back click is wired here rather than in setOnListener, which is left empty.
        ivLeftIcon.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("消息");
        ivLeftIcon.setVisibility(View.VISIBLE);
        ivLeftIcon.setImageResource(R.mipmap.ic_back1);
        tvEmpty.setText("暂无消息");
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnListener() {
    }
}
