/*
 * Wraps an Android Dialog that shows a single image in a custom layout, with chainable setters
 * that return this. The image can be loaded three ways: a URL string through Glide inside
 * MainHandler.runOnUI, a drawable resource set directly, or a Bitmap stored in a field and then
 * loaded by a Handler created in the constructor. show skips an already visible dialog, and
 * dismiss logs instead of throwing.
 */
package com.soltaro.peixun.peixun.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.handler.MainHandler;
import com.soltaro.peixun.peixun.utils.LogUtils;

/**
 * 显示 提示图片
 */
public class ImageDialogBuilder{

    private static final String TAG = "ImageDialogBuilder";
    private Dialog dialog;
    private Context context;
    private ImageView ivshowimg;
    /**
     * Written by setImageSrc(Bitmap) and read when the handler runs, so if two bitmaps are set
     * before the first message is handled, both loads use the second.
     */
    private Bitmap bitmap;

    /**
     * Created by the no-arg constructor, it is bound to the Looper of the thread that built this
     * object, so the constructor must run on a Looper thread (normally the main thread) or Handler
     * throws.
     */
    private Handler handler;

    public ImageDialogBuilder(final Context context){
        this.context=context;

        dialog=new Dialog(this.context,R.style.CustomProgressDialog);
        // Cancelable by default, so the back key closes the dialog until setCancelable(false) is
        // called.
        dialog.setCancelable(true);
        View view= View.inflate(context, R.layout.image_dialog_top,null);

        ivshowimg=(ImageView)view.findViewById(R.id.ivshowimg);

        view.setClickable(true);
        ivshowimg.setClickable(true);

        dialog.setContentView(view);

        // 在主线程中加载设置的位图
        handler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is acted on; it is the value setImageSrc(Bitmap) sends.
                if(msg.what==1){
                    Glide.with(ImageDialogBuilder.this.context).load(bitmap).into(ivshowimg);
                }
            }
        };
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public void setCancelable(boolean canCancel){
        dialog.setCancelable(canCancel);
    }
    /**
     * 设置标题
     */
    public ImageDialogBuilder setTitle(String mTitle){
        dialog.setTitle(mTitle);
        return this;
    }
    /**
     * 设置图片
     */
    public ImageDialogBuilder setImageSrc(final  String src){
        MainHandler.runOnUI(()->{
            Glide.with(context).load(src).into(ivshowimg);
        });
        return this;
    }
    public ImageDialogBuilder setImageSrc(final  int res){
        // Unlike the other two overloads, this sets the view on the calling thread, so it must be
        // called on the UI thread.
        ivshowimg.setImageResource(res);
        return this;
    }
    public ImageDialogBuilder setImageSrc(final  Bitmap bitmap){
        this.bitmap=bitmap;
        Message m=new Message();
        m.what=1;
        handler.sendMessage(m);
        return this;
    }
    
    public ImageDialogBuilder setCanceledOnTouchOutside(boolean flag){
        dialog.setCanceledOnTouchOutside(flag);
        return this;
    }
    /**
     * 取消dialog窗口
     */
    public void cancel(){
        LogUtils.logE(TAG,"cancel");
        dialog.cancel();
    }

    /**
     * 关闭dialog窗口
     */
    public void dismiss(){
        LogUtils.logE(TAG,"dismiss");
        try {
            // Dismissing a dialog that is not showing does nothing, and any exception from dismiss
            // is logged rather than passed to the caller.
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }catch (Exception e){
            LogUtils.logE(TAG,e.toString());
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener){
        dialog.setOnCancelListener(onCancelListener);
    }

    public ImageDialogBuilder show(){
        // A second show on a visible dialog returns without showing it again.
        if(dialog.isShowing()){
            return this;
        }

        dialog.show();
        return this;
    }
}
