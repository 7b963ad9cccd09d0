/*
 * Shows three lists of yearly financial records fetched for the name passed in the launching
 * intent, plus three header rows that expand and collapse sections of the layout. initData puts
 * the page into its loading state, reads usName and then calls getData, so the request always
 * carries the value from the intent. A successful reply with code 1 inflates one row per entry of
 * lstASSET, lstPFIT and lstREP into their containers, while any other code or a network error
 * switches to the error state with a retry. Each row's button keeps its FILEX string as its view
 * tag and hands it to openDow, which opens it as a URI through an ACTION_VIEW intent.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Quality_2_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * The three ExpandableLayout fields are paired with the ImageView and LinearLayout fields that
     * share their suffix; onClick rotates the image and toggles the layout when the matching row
     * is tapped.
     */
    @BindView(R.id.expandcwsjbg) ExpandableLayout expandcwsjbg;
    @BindView(R.id.expandfzb) ExpandableLayout expandfzb;
    @BindView(R.id.expandlrb) ExpandableLayout expandlrb;
    @BindView(R.id.ivcwsjbg) ImageView ivcwsjbg;
    @BindView(R.id.ivfbz) ImageView ivfzb;
    @BindView(R.id.ivlrb) ImageView ivlrb;
    @BindView(R.id.leftIV) ImageView leftIV;
    @BindView(R.id.llcwsjbg) LinearLayout llcwsjbg;
    @BindView(R.id.llfzb) LinearLayout llfzb;
    @BindView(R.id.lllrb) LinearLayout lllrb;
    @BindView(R.id.lllstPFIT) LinearLayout lllstPFIT;
    @BindView(R.id.lllstREP) LinearLayout lllstREP;
    /**
     * Switches the page between loading, content and error views: loading in initData, content on
     * code 1, error through showError.
     */
    @BindView(R.id.sfView) StatefulLayout statefulLayout;
    @BindView(R.id.titleTV) TextView textView;
    @BindView(R.id.llstASSET) LinearLayout llstASSET;
    /**
     * Set in initData from the intent extras and sent with every request, including retries, so it
     * must be assigned before getData runs.
     */
    private String usName;

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        textView.setText("财务状况");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);

        // The three header rows share this activity as their listener, and onClick tells them
        // apart by view id.
        llfzb.setOnClickListener(this);
        lllrb.setOnClickListener(this);
        llcwsjbg.setOnClickListener(this);
    }

    @OnClick({R.id.leftIV})
    public void finishIt() {
        finish();
    }

    @Override
    public void initData() {
        statefulLayout.showLoading();

        Bundle extras = getIntent().getExtras();
        // Read before getData so the first request already has the value.
        usName = extras.getString("usName");

        getData();
    }

    private void getData() {
        // The trailing "UNSTID" and usName arguments go to NetworkUtils with the request; the
        // reply is handled in onSuccess or onError below.
        NetworkUtils.getInstance().post("http://credit.example/APIIXH/JG/GetFINA", new CustomCallBack() {

            @Override
            public void onSuccess(Call call, String responseString) throws JSONException {
                JSONObject jsonObjectM = new JSONObject(responseString);
                int code = jsonObjectM.getInt("code");
                // Only code 1 builds rows; any other code, such as 0, goes to showError and the
                // page never leaves the error state until a retry succeeds.
                if (code == 1) {
                    statefulLayout.showContent();

                    JSONObject data = jsonObjectM.getJSONObject("data");
                    if (data != null) {
                        // With org.json, a missing key makes getJSONArray throw JSONException,
                        // which onSuccess declares instead of catching; an empty array simply adds
                        // no rows.
                        JSONArray lstASSET = data.getJSONArray("lstASSET");
                        if (lstASSET != null && lstASSET.length() > 0) {
                            for (int i = 0; i < lstASSET.length(); i++) {
                                JSONObject jsonObject = lstASSET.getJSONObject(i);

                                // Each entry gets its own inflated row, so the ids looked up below
                                // are found inside that row rather than in the activity layout.
                                View inflate = View.inflate(Quality_2_Activity.this, R.layout.accivity_quality_item1, null);
                                TextView tvYEAR = inflate.findViewById(R.id.tvYEAR);
                                tvYEAR.setText(jsonObject.getString("YEAR"));

                                TextView tvBALANCE_START = inflate.findViewById(R.id.tvBALANCE_START);
                                tvBALANCE_START.setText(jsonObject.getString("BALANCE_START"));

                                TextView tvBALANCE_END = inflate.findViewById(R.id.tvBALANCE_END);
                                tvBALANCE_END.setText(jsonObject.getString("BALANCE_END"));

                                TextView tvCURRENT_END = inflate.findViewById(R.id.tvCURRENT_END);
                                tvCURRENT_END.setText(jsonObject.getString("CURRENT_END"));

                                TextView tvTOTALASSETS_START = inflate.findViewById(R.id.tvTOTALASSETS_START);
                                tvTOTALASSETS_START.setText(jsonObject.getString("TOTALASSETS_START"));

                                TextView tvTOTALASSETS_END = inflate.findViewById(R.id.tvTOTALASSETS_END);
                                tvTOTALASSETS_END.setText(jsonObject.getString("TOTALASSETS_END"));

                                TextView tvFLOWLIABILITIES_END = inflate.findViewById(R.id.tvFLOWLIABILITIES_END);
                                tvFLOWLIABILITIES_END.setText(jsonObject.getString("FLOWLIABILITIES_END"));

                                TextView tvLIABILITIES_END = inflate.findViewById(R.id.tvLIABILITIES_END);
                                tvLIABILITIES_END.setText(jsonObject.getString("LIABILITIES_END"));

                                TextView tvEQUITY_START = inflate.findViewById(R.id.tvEQUITY_START);
                                tvEQUITY_START.setText(jsonObject.getString("EQUITY_START"));

                                TextView tvEQUITY_END = inflate.findViewById(R.id.tvEQUITY_END);
                                tvEQUITY_END.setText(jsonObject.getString("EQUITY_END"));

                                ButtonView btFILEXdow = inflate.findViewById(R.id.btFILEXdow);
                                // The FILEX value is kept on the button itself so the click
                                // handler reads the value of its own row and not that of the last
                                // row built.
                                btFILEXdow.setTag(jsonObject.getString("FILEX"));
                                btFILEXdow.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        String tag = (String) v.getTag();
                                        openDow(tag);
                                    }
                                });

                                llstASSET.addView(inflate);
                            }
                        }


                        // The lstPFIT rows use a different item layout whose button id is
                        // btFILEXDow, with a capital D.
                        JSONArray lstPFIT = data.getJSONArray("lstPFIT");
                        if (lstPFIT != null && lstPFIT.length() > 0) {
                            for (int i = 0; i < lstPFIT.length(); i++) {
                                JSONObject jsonObject = lstPFIT.getJSONObject(i);

                                View inflate = View.inflate(Quality_2_Activity.this, R.layout.activity_quality_2_item2, null);
                                TextView tvYEAR = inflate.findViewById(R.id.tvYEAR);
                                tvYEAR.setText(jsonObject.getString("YEAR"));

                                TextView tvMAIN_INCOME_THYE = inflate.findViewById(R.id.tvMAIN_INCOME_THYE);
                                tvMAIN_INCOME_THYE.setText(jsonObject.getString("MAIN_INCOME_THYE"));

                                TextView tvMAIN_PROFIT_THYE = inflate.findViewById(R.id.tvMAIN_PROFIT_THYE);
                                tvMAIN_PROFIT_THYE.setText(jsonObject.getString("MAIN_PROFIT_THYE"));

                                TextView tvNET_PROFIT_THYE = inflate.findViewById(R.id.tvNET_PROFIT_THYE);
                                tvNET_PROFIT_THYE.setText(jsonObject.getString("NET_PROFIT_THYE"));

                                TextView tvCORPORATE_TAX_THYE = inflate.findViewById(R.id.tvCORPORATE_TAX_THYE);
                                tvCORPORATE_TAX_THYE.setText(jsonObject.getString("CORPORATE_TAX_THYE"));

                                ButtonView btFILEXDow = inflate.findViewById(R.id.btFILEXDow);
                                btFILEXDow.setTag(jsonObject.getString("FILEX"));
                                btFILEXDow.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        String tag = (String) v.getTag();
                                        openDow(tag);
                                    }
                                });

                                lllstPFIT.addView(inflate);
                            }
                        }

                        // Unlike the other two lists, lstREP rows check FILEX before wiring the
                        // button and fall back to the tvWSC text when it is empty.
                        JSONArray lstREP = data.getJSONArray("lstREP");
                        if (lstREP != null && lstREP.length() > 0) {
                            for (int i = 0; i < lstREP.length(); i++) {
                                JSONObject jsonObject = lstREP.getJSONObject(i);

                                View inflate = View.inflate(Quality_2_Activity.this, R.layout.activity_quality_2_item3, null);
                                TextView tvYEAR = inflate.findViewById(R.id.tvYEAR);
                                tvYEAR.setText(jsonObject.getString("YEAR"));

                                // A JSON null comes back from getString as the four-letter string
                                // "null", which is why the check below compares against that
                                // literal as well as a blank value.
                                String string = jsonObject.getString("FILEX");
                                ButtonView btFILEXdow = inflate.findViewById(R.id.btFILEXdow3);
                                // Example: FILEX of "  " or null shows tvWSC and hides the button;
                                // a non-blank value such as a file URI shows the button and hides
                                // tvWSC.
                                if (string != null && string.trim().length() > 0 && !"null".equals(string)) {
                                    btFILEXdow.setVisibility(View.VISIBLE);
                                    inflate.findViewById(R.id.tvWSC).setVisibility(View.GONE);

                                    btFILEXdow.setTag(jsonObject.getString("FILEX"));
                                    btFILEXdow.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            String tag = (String) v.getTag();
                                            openDow(tag);
                                        }
                                    });
                                } else {
                                    inflate.findViewById(R.id.tvWSC).setVisibility(View.VISIBLE);
                                    btFILEXdow.setVisibility(View.GONE);
                                }

                                lllstREP.addView(inflate);
                            }
                        }
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                showError();
            }

            // Applies the same blank-or-"null" guard as the lstREP rows, because the lstASSET and
            // lstPFIT buttons are wired without checking their value first.
            private void openDow(String tag) {
                if (tag == null || tag.trim().length() == 0 || "null".equals(tag)) {
                    return;
                }
                Intent intent = new Intent();
                // Uses the ACTION_VIEW action string, so the system picks an app that can open the
                // parsed URI, for example a browser for an http address.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(tag);
                intent.setData(content_url);
                startActivity(intent);
            }
        }, "UNSTID", usName);
    }

    /**
     * Shared by a non-1 reply code and a network failure; both end in the same error view and
     * toast.
     */
    private void showError() {
        statefulLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry runs the same request with the usName already stored, without reading
                // the intent again.
                getData();
            }
        });
        ToastUtils.makeToast("服务器异常 请重试");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llfzb:
                // The rotation is chosen from the state before toggle runs: state 0 sets 360
                // degrees, which looks the same as no rotation, and any other state sets 180,
                // flipping the icon.
                ivfzb.setRotation(expandfzb.getState() != 0 ? 180 : 360);
                expandfzb.toggle();
                break;
            case R.id.lllrb:
                ivlrb.setRotation(expandlrb.getState() != 0 ? 180 : 360);
                expandlrb.toggle();
                break;

            case R.id.llcwsjbg:
                ivcwsjbg.setRotation(expandcwsjbg.getState() != 0 ? 180 : 360);
                expandcwsjbg.toggle();
                break;
        }
    }

    @Override
    public int loadView() {
        // Layout resource that this activity returns to BaseActivity as its content view.
        return R.layout.activity_quality_2_;
    }

    @Override
    protected void onNotifyThisClass(EventMessage eventMessage) {
    }
}
