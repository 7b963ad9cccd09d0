/*
 * Shows one image full screen from the path extra, loaded with Glide after ServerUrl.rewrite, and
 * closes on a tap on the image.
 */
package com.soltaro.peixun.peixun.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.base.BaseActivity;

/**
 * A question's picture (extra "path", its address), shown whole; a tap closes it.
 */
public class DialogActivity extends BaseActivity {

    ImageView ivImage;

    @Override
    public int loadView() {
        return R.layout.activity_dialog_top;
    }

    @Override
    public void initFindViewById() {
        ivImage = findViewById(R.id.iv_dialog_image);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        // Without the extra nothing is loaded and the image view stays empty.
        if (path != null) {
            Glide.with(this).load(ServerUrl.rewrite(path)).into(ivImage);
        }
    }

    @Override
    public void setOnListener() {
        ivImage.setOnClickListener(v -> finish());
    }
}
