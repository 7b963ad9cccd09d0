/*
 * Asks a server for the newest app version and offers an update when it is newer than the
 * installed one. cheakV posts to a fixed URL through NetworkUtils with the extra strings "ID" and
 * "1" and reads the JSON reply in the callback. When the reply's code is 1 and its Ver exceeds the
 * installed versionCode, an AlertDialog appears whose confirm button hands the reply's src link to
 * openBrowser. openBrowser wraps the link in an ACTION_VIEW intent and starts it through a chooser
 * only when some installed activity can handle it.
 */
package com.soltaro.peixun.peixun.utils.updateApp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*版本更新*/
public class CheckVersion {
    /**
     * 获取版本号
     * @param Show   当无更新时 是否弹出 已是最新版本的提示
     */
    public static void cheakV(final Context context, final boolean Show){
        String url = "http://training.example/API/GETAPPVER";

        // onError is empty, so a network failure shows no dialog or toast, even when Show is true.
        NetworkUtils.getInstance().post(url, new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                // getInt, getJSONObject and getString throw JSONException when a key is missing,
                // which leaves onSuccess before any dialog or toast.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // Any code other than 1 ends the check with no feedback.
                if(code == 1){
                    JSONObject data = jsonObject.getJSONObject("data");
                    int ver = data.getInt("Ver");
                    //下载链接
                    final String DowPath= data.getString("src");

                    int verCode ;
                    //获取package
                    PackageManager manager = context.getPackageManager();
                    // If the package lookup fails, info stays null and the check ends with neither
                    // dialog nor toast.
                    PackageInfo info = null;//调用自己的包
                    try {
                        info = manager.getPackageInfo(context.getPackageName(), 0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(info!=null){
                        verCode = info.versionCode;//获取包版本号
                        // Example: server Ver 12 with installed versionCode 11 shows the dialog;
                        // Ver 11 with versionCode 11 falls to the else branch.
                        if(ver>verCode) {
                            // 创建对话框创建器
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // 设置标题
                            builder.setTitle("版本更新");
                            builder.setMessage("下载新版本");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // DowPath is final so this listener can capture it.
                                    openBrowser(context, DowPath);
                                }
                            });
                            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closing only shows a reminder toast; the update is not
                                    // started.
                                    ToastUtils.makeToast("建议更新到最新版本");
                                }
                            });
                            // 显示对话框
                            builder.show();
                        }else{
                            // Show lets callers keep automatic checks quiet and only confirm
                            // "latest version" on a manual check.
                            if(Show) {
                                ToastUtils.makeToast("已是最新版本");
                            }
                        }
                    }
                }
            }
        },"ID","1");
    }

    /**
     * 从当前页面打开浏览器
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_uri_browsers = Uri.parse(url);
        intent.setData(content_uri_browsers);
        //判断是否可以启动
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            //显示一个选择对话框，如果不执行以下代码，则每次都会从上述代码中查找可以打开指定文件的选项，而不显示选择菜单
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
    }
}
