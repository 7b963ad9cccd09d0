/*
 * Wraps an Android Dialog that shows a progress layout with one message TextView, through
 * chainable setters that return this. The constructor builds the dialog cancelable by the back key
 * but not by touches outside it. Both setMessage overloads route the text change through
 * MainHandler.runOnUI, while show, dismiss and cancel act on the dialog directly. show skips an
 * already visible dialog, and dismiss logs exceptions instead of throwing them.
 */
package com.soltaro.peixun.peixun.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.soltaro.peixun.peixun.R;
import com.soltaro.peixun.peixun.handler.MainHandler;
import com.soltaro.peixun.peixun.utils.LogUtils;

/**
 * 显示 提示进度条
 */
public class ProgressDialogBuilder {

    private static final String TAG = "ProgressDialogBuilder";
    private Dialog dialog;
    private Context context;
    private TextView tv_msg;

    public ProgressDialogBuilder(Context context){
        this.context=context;

        dialog=new Dialog(this.context,R.style.CustomProgressDialog);
        dialog.setCancelable(true);
        View view= View.inflate(context, R.layout.progress_dialog_top,null);

        tv_msg=(TextView)view.findViewById(R.id.tv_progress_msg);

        view.setClickable(true);
        tv_msg.setClickable(true);

        dialog.setContentView(view);
        // Outside taps do not close the progress dialog by default; the back key still cancels it
        // because setCancelable(true) was called above.
        setCanceledOnTouchOutside(false);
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
    public ProgressDialogBuilder setTitle(String mTitle){
        dialog.setTitle(mTitle);
        return this;
    }
    /**
     * 设置显示的文字
     */
    public ProgressDialogBuilder setMessage(final String mMessage){
        MainHandler.runOnUI(()->{
            tv_msg.setText(mMessage);
        });
        return this;
    }
    /**
     * TextView.setText(int) treats the value as a string resource id, so an id that does not exist
     * throws Resources.NotFoundException.
     */
    public ProgressDialogBuilder setMessage(final int mMessage){
        MainHandler.runOnUI(()->{
            tv_msg.setText(mMessage);
        });
        return this;
    }
    public ProgressDialogBuilder setCanceledOnTouchOutside(boolean flag){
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
            // Dismissing when not showing is a no-op, and failures are only logged, so callers may
            // call dismiss more than once.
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

    public ProgressDialogBuilder show(){
        // Repeated show calls while visible return without showing the dialog again.
        if(dialog.isShowing()){
            return this;
        }
        dialog.show();
        return this;
    }
}
