/*
 * Shows one image, from the address passed in the intent, in a PhotoView, which adds pinch and
 * double-tap zoom to an ImageView.
 */
package com.soltaro.a.watercreditplatform.activity;

import com.bumptech.glide.Glide;
import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.ServerUrl;

import uk.co.senab.photoview.PhotoView;

/**
 * des:查看网页中的图片（可缩放）。Intent extra "image": the address of the tapped image.
 */
public class ShowWebImageActivity extends BaseActivity {
    PhotoView photoView;
    String imageUrl;

    @Override
    public int loadView() {
        return R.layout.activity_show_web_image;
    }

    @Override
    public void initData() {
        // Null when the extra is missing; initView then loads nothing and the view stays blank.
        imageUrl = getIntent().getStringExtra("image");
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.pv_show_web_image);
        if (imageUrl != null) {
            // The address goes through ServerUrl.rewrite before Glide fetches it into the view.
            Glide.with(this).load(ServerUrl.rewrite(imageUrl)).into(photoView);
        }
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }
}
