/*
 * Shows the legal representative and responsible person of one unit in eight text views. init
 * reads the unit id from the hosting activity's intent extras. The first time the fragment becomes
 * visible, it shows the inherited loading dialog and sends one GET request for that id. The
 * callback hides the dialog. When the response code is not 0, it copies eight string fields from
 * the data object into the views and masks both identity numbers; when the code is 0, it only
 * shows a short toast.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.base.LazyLoadingFragment;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitMan1Fragment extends LazyLoadingFragment {
    @BindView(R.id.tv_admin_name)
    TextView tvLR;//法人
    @BindView(R.id.tv_admin_idnum)
    TextView tvLIDENTITYID;//法人身份证号
    @BindView(R.id.tv_admin_post)
    TextView tvLTITLE;//法人职务
    @BindView(R.id.tv_admin_workTime)
    TextView tvLNX;//法人工作年限
    @BindView(R.id.tv_admin_responseName)
    TextView tvCHNM;//企业责任人
    @BindView(R.id.tv_admin_responseIdnum)
    TextView tvCHIDENTITYID;//企业责任人身份证号
    @BindView(R.id.tv_admin_responsePost)
    TextView tvCHTITLE;//企业责任人职务
    @BindView(R.id.tv_admin_responseWorkTime)
    TextView tvCHNX;//企业责任人工作年限
    /**
     * Id of the unit being shown; set once in init and sent as the ID query parameter.
     */
    int unitId;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_unit_man1;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getInt returns 0 when the extras lack the key, so the request would then carry ID=0.
        unitId = getActivity().getIntent().getExtras().getInt("unitId");
    }

    @Override
    protected boolean onFirstVisibleToUser() {
        // The dialog is dismissed in onSuccess and in onError.
        loadBaseDialog.show();
        loadSearchResult();
        return true;
    }


    @Override
    protected void onVisibleToUser() {

    }

    @Override
    protected void onInvisibleToUser() {

    }

    @Override
    protected void onNotifyThisClass(EventMessage event) {

    }

    private void loadSearchResult() {
        // The int is appended as decimal text, e.g. unitId 42 gives a query ending in ID=42.
        String url = "http://api.example/APIIXH/APP/GetPERBASE?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                // Dismissed before parsing, so the dialog also closes when the JSON below throws.
                loadBaseDialog.dismiss();
                try {
                    JSONObject jsonObjectMain = new JSONObject(response);
                    // A code of 0 leaves every view with the text it already had.
                    if (jsonObjectMain.getInt("code") == 0){
                        Toast.makeText(getActivity(),"没有记录",Toast.LENGTH_SHORT).show();
                    }else {
                        // All eight getString calls run before any setText, so a missing "data"
                        // object or a missing key throws into the catch and no view changes.
                        JSONObject data = jsonObjectMain.getJSONObject("data");
                        String lr = data.getString("LR");//法人
                        String lIdentityId = data.getString("LIDENTITYID");//法人身份证号
                        String lTitle = data.getString("LTITLE");//法人职务
                        String lNX = data.getString("LNX");//工作年限
                        String chNM = data.getString("CHNM");//企业责任人
                        String chIdentityId = data.getString("CHIDENTITYID");//企业责任人身份证号
                        String chTitle = data.getString("CHTITLE");//职务
                        String chNX = data.getString("CHNX");//工作年限

                        if (lr!=null){
                            tvLR.setText(lr.toString());//法人
                        }else {
                            tvLR.setText("");//法人
                        }

                        if (lIdentityId!=null){
                            // The number is masked by keeping indexes 0–2 and everything from
                            // index 11 on. An 18-character number becomes 3 characters, 8
                            // asterisks and the last 7 characters, 18 in total. A value shorter
                            // than 18 characters sets no text, so the view keeps its previous
                            // content.
                            if (lIdentityId.toString().length() >= 18){
                                String s=lIdentityId.substring(0,3)+"********"+ lIdentityId.substring(11);
                                tvLIDENTITYID.setText(s.toString());//法人身份证号
                            }
                        }else {
                            tvLIDENTITYID.setText("");//法人身份证号
                        }

                        if (lTitle!=null){
                            tvLTITLE.setText(lTitle.toString());//法人职务
                        }else {
                            tvLTITLE.setText("");//法人职务
                        }

                        if (lNX!=null){
                            tvLNX.setText(lNX.toString());//工作年限
                        }else {
                            tvLNX.setText("");//工作年限
                        }

                        if (chNM!=null){
                            tvCHNM.setText(chNM.toString());//企业责任人
                        }else {
                            tvCHNM.setText("");//企业责任人
                        }

                        if (chIdentityId!=null){
                            if (chIdentityId.length() >= 18){
                                // Same masking rule as for the legal representative: 18 characters
                                // or more are masked, and shorter values leave the view as it was.
                                String s1=chIdentityId.substring(0,3)+"********"+ chIdentityId.substring(11);
                                tvCHIDENTITYID.setText(s1.toString());//企业责任人身份证号
                            }
                        }else {
                            tvCHIDENTITYID.setText("");//企业责任人身份证号
                        }

                        if (chTitle!=null){
                            tvCHTITLE.setText(chTitle.toString());//职务
                        }else {
                            tvCHTITLE.setText("");//职务
                        }

                        if (chNX!=null){
                            tvCHNX.setText(chNX.toString());//工作年限
                        }else {
                            tvCHNX.setText("");//工作年限
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged; the dialog is already closed and no toast
                    // appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Runs on transport failure and says the request failed.
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("网络请求失败");
            }
        });
    }

}
