/*
 * Shows one unit's staffing figures up to a cutoff time: a total, counts by title level, and
 * counts by education level. On first visibility the fragment shows the loading dialog and sends
 * one GET request for the unit id taken from the activity extras. The response is handled in this
 * order: the data object and code are read, the TYEAR string and eight integers are taken from
 * data, each value is written to its text view, and finally a toast appears if code is 0. JSON
 * errors are only logged; network errors close the dialog and show a failure toast.
 */
package com.soltaro.a.watercreditplatform.fragment.unitmanfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class UnitMan4Fragment extends LazyLoadingFragment {
    @BindView(R.id.tv_unitOnJob_year)
    TextView tvTYEAR;//截至时间
    @BindView(R.id.tv_unitOnJob_sum)
    TextView tvTNUM;//员工总数
    @BindView(R.id.tv_unitOnJob_highCount)
    TextView tvGNUM;//高级职称数量
    @BindView(R.id.tv_unitOnJob_middleCount)
    TextView tvZNUM;//中级职称数量
    @BindView(R.id.tv_unitOnJob_priCount)
    TextView tvCNUM;//初级职称数量
    @BindView(R.id.tv_unitOnJob_docCount)
    TextView tvBSNUM;//博士数量
    @BindView(R.id.tv_unitOnJob_masterCount)
    TextView tvSSNUM;//硕士数量
    @BindView(R.id.tv_unitOnJob_regularCount)
    TextView tvBKNUM;//本科数量
    @BindView(R.id.tv_unitOnJob_juniorCount)
    TextView tvZKNUM;//专科以下数量
    /**
     * Id of the unit being shown; read in init and sent as the ID query parameter.
     */
    int unitId;

    @Override
    protected int getLayRes() {
        return R.layout.fragment_unit_man4;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        unitId = getActivity().getIntent().getExtras().getInt("unitId");
    }

    @Override
    protected boolean onFirstVisibleToUser() {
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
        // The unit id is appended as decimal text after ID=.
        String url = "http://api.example/APIIXH/APP/GetPEREMP?ID=" + unitId;
        NetworkUtils.getInstance().get(url, new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String response) {
                // Closing the dialog first means it also closes when parsing throws below.
                loadBaseDialog.dismiss();
                try {
                    JSONObject jsonObjectMain = new JSONObject(response);
                    // "data" is read before "code". All nine values are read before any view is
                    // written, so a missing key throws into the catch and leaves every view
                    // unchanged.
                    JSONObject data = jsonObjectMain.getJSONObject("data");
                    int code = jsonObjectMain.getInt("code");
                    String tYEAR = data.getString("TYEAR");
                    // org.json's getInt also accepts a numeric string such as "12" and throws for
                    // text that is not a number.
                    int tNUM = data.getInt("TNUM");//员工总数
                    int gNUM = data.getInt("GNUM");//高级职称数量
                    int zNUM = data.getInt("ZNUM");//中级职称数量
                    int cNUM = data.getInt("CNUM");//初级职称数量
                    int bSNUM = data.getInt("BSNUM");//博士数量
                    int sSNUM = data.getInt("SSNUM");//硕士数量
                    int bKNUM = data.getInt("BKNUM");//本科数量
                    int zKNUM = data.getInt("ZKNUM");//专科以下数量

                    if (tYEAR != null) {
                        tvTYEAR.setText(tYEAR.toString());//截止时间
                    } else {
                        tvTYEAR.setText("");//截止时间
                    }
                    if (String.valueOf(tNUM)!=null){
                        // Concatenating with an empty string turns the count into text, e.g. 125
                        // becomes "125".
                        tvTNUM.setText("" + tNUM);//员工总数
                    }else {
                        tvTNUM.setText("-");//员工总数
                    }

                    if (String.valueOf(gNUM)!=null){
                        tvGNUM.setText("" + gNUM);//高级职称数量
                    }else {
                        tvGNUM.setText("-");//高级职称数量
                    }

                    if (String.valueOf(zNUM)!=null){
                        tvZNUM.setText("" + zNUM);//中级职称数量
                    }else {
                        tvZNUM.setText("-");//中级职称数量
                    }

                    if (String.valueOf(cNUM)!=null){
                        tvCNUM.setText("" + cNUM);//初级职称数量
                    }else {
                        tvCNUM.setText("-");//初级职称数量
                    }

                    if (String.valueOf(bSNUM)!=null){
                        tvBSNUM.setText("" + bSNUM);//博士数量
                    }else {
                        tvBSNUM.setText("-");//博士数量
                    }

                    if (String.valueOf(sSNUM)!=null){
                        tvSSNUM.setText("" + sSNUM);//硕士数量
                    }else {
                        tvSSNUM.setText("-");//硕士数量
                    }

                    if (String.valueOf(bKNUM)!=null){
                        tvBKNUM.setText("" + bKNUM);//本科数量
                    }else {
                        tvBKNUM.setText("-");//本科数量
                    }

                    if (String.valueOf(zKNUM)!=null){
                        tvZKNUM.setText("" + zKNUM);//专科以下数量
                    }else {
                        tvZKNUM.setText("-");//专科以下数量
                    }

                    // The toast comes after the views are filled, so a code of 0 with a data
                    // object present shows both the values and the toast.
                    if (code == 0) {
                        ToastUtils.makeToast(getString(R.string.toast_no_record));
                    }
                } catch (JSONException e) {
                    // Only a stack trace is logged; no toast tells the user that parsing failed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                // Network failure closes the loading dialog and says the request failed.
                loadBaseDialog.dismiss();
                ToastUtils.makeToast("网络请求失败");
            }
        });
    }

}
