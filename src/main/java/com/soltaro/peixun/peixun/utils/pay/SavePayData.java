/*
 * Singleton that resets a refresh flag in shared preferences and holds two purchase calls that
 * POST a payment record to a server endpoint. Each call reads the stored USERID, defaulting to -1,
 * makes a fresh order number with getDDH and sends it with the caller's serial number, amount and
 * pay status. The course call also attaches a JSON array built by getRessu from counts in the
 * Intent extras. Success callbacks only show a toast; error callbacks do nothing.
 */
package com.soltaro.peixun.peixun.utils.pay;

import android.content.Context;
import android.content.Intent;

import com.soltaro.peixun.peixun.utils.CustomCallBack;
import com.soltaro.peixun.peixun.utils.NetworkUtils;
import com.soltaro.peixun.peixun.utils.SharedPreferencesHelper;
import com.soltaro.peixun.peixun.utils.ToastUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SavePayData {
    private static SavePayData savePayData;

    private SavePayData() {
    }

    public static SavePayData getInstance() {
        if (savePayData == null)
            savePayData = new SavePayData();
        return savePayData;
    }


    //重置刷新标记
    public void saveData(Context context){
        // Only writes false under isRefreshing.
        SharedPreferencesHelper.setPrefBoolean(context,"isRefreshing",false);
    }

    //购买课程接口
    private void saveDDEX(String lsh, String money, Context context, Intent intent, int payStatus){
        int userid = SharedPreferencesHelper.getPrefInt(context, "USERID", -1);
        // The trailing strings alternate parameter name and value; USID is the decimal text of
        // userid, for example "-1" when no user is stored.
        NetworkUtils.getInstance().post("http://api.example/API/BUY_KT",new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {

            }
            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                ToastUtils.makeToast("支付成功");
            }
        },"USID",""+userid,"ddh",getDDH(),"lsh",lsh,"money",
                money,"payst",""+payStatus,"JSONObj",getRessu(intent));
    }

    //案例购买接口
    private void saveALEX(String lsh, String money, Context context, Intent intent, int payStatus) {
        // Returns without posting unless the Intent has ex44 set to true; a missing extra counts
        // as false.
        if (!intent.getBooleanExtra("ex44",false))
            return;
        int userId = SharedPreferencesHelper.getPrefInt(context, "USERID", -1);
        NetworkUtils.getInstance().post("http://api.example/API/BUY_CASE", new CustomCallBack() {
            @Override
            public void onError(Call call, IOException e) {

            }

            @Override
            public void onSuccess(Call call, String response) throws JSONException {
                    ToastUtils.makeToast("支付成功");
            }

        }, "USID", "" + userId, "ddh", getDDH(), "lsh", lsh, "money", money, "payst", "" + payStatus);
    }



    //生成订单号：当前时间加10位随机数字
    private String getDDH() {
        //当前时间
        Date date = new Date();
        // A 14-digit local timestamp followed by ten random digits gives a 24-character order
        // number; each digit is (int)(Math.random()*10), so 0.37 becomes 3.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String norTime = sdf.format(date);
        String uuid = "";
        for (int i = 0; i < 10; i++) {
            String randomNumber = (int) (Math.random() * 10) + "";
            uuid += randomNumber;
        }
        return norTime + uuid;
    }

    private String getRessu(Intent intent) {
        String jsonRessu;
        JSONArray jsonArray = new JSONArray();

        intent.getIntExtra("exdan41", 0);

        // i 0..2 give single-amount items with kcid 41, 42, 43 read from exdan41..exdan43; i 3..5
        // wrap through i % 3 to the same kcids with type 2, read from exduo41..exduo43. For i = 4,
        // kcId = 4 % 3 + 41 = 42 and the key is exduo42.
        for (int i = 0; i < 6; i++) {
            JSONObject jsonObject = new JSONObject();
            //前三条数据是单金额  后面是双金额
            int type = 2;       //选项如果有双金额类型为2，单金额为1
            String itemKey;
            int kcId;
            try {
                if (i <= 2) {
                    type = 1;
                    kcId = i + 41;
                    itemKey = "exdan";
                } else {
                    kcId = i % 3 + 41;
                    itemKey = "exduo";
                }

                jsonObject.put("kcid", "" + kcId);
                jsonObject.put("jtype", type);
                //数据
                jsonObject.put("num", intent.getIntExtra(itemKey + kcId, 0));

                jsonArray.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Yields text such as [{"kcid":"41","jtype":1,"num":0}, ...] with six objects.
        jsonRessu = jsonArray.toString();
        return jsonRessu;
    }
}
