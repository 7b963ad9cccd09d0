/*
 * Shows one collapsible table of projects for the unit named in the launching intent, fetched with
 * a single POST request. initView reads usName and jType from the extras, shows the loading state,
 * starts getData and toggles the section. On success each project adds a header row and a data row
 * whose detail button carries that project's JSON object. Clicking the button opens a popup of
 * seven labelled fields. An error code or a network failure shows the error state, whose retry
 * calls getData again.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.base.BaseActivity;
import com.soltaro.a.watercreditplatform.base.CustomCallBack;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow.DelPopupWindow;
import com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow.PWindowEntity;
import com.soltaro.a.watercreditplatform.event.EventMessage;
import com.soltaro.a.watercreditplatform.uitl.NetworkUtils;
import com.soltaro.a.watercreditplatform.uitl.ToastUtils;
import com.xuexiang.xui.widget.layout.ExpandableLayout;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Quality_5_Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.sfView)
    StatefulLayout statefulLayout;
    @BindView(R.id.llsgyjhz)
    LinearLayout llsgyjhz;
    @BindView(R.id.ivsgyjhz)
    ImageView ivsgyjhz;
    @BindView(R.id.tbsgyjhz)
    TableLayout tbsgyjhz;
    @BindView(R.id.expandsgyjhz)
    ExpandableLayout expandsgyjhz;
    /**
     * Both are read from the extras in initView and sent as request parameters on every getData
     * call, retries included.
     */
    private String usName;
    private int jType;

    @Override
    protected void onNotifyThisClass(EventMessage message) {

    }

    @Override
    public void setOnListener() {

    }

    @Override
    public int loadView() {
        return R.layout.activity_quality_5_;
    }

    @Override
    public void initView() {
        textView.setText("市场行为");
        leftIV.setVisibility(View.VISIBLE);
        leftIV.setImageResource(R.drawable.ic_back);
        llsgyjhz.setOnClickListener(this);
        statefulLayout.showLoading();
        // The activity must be started with extras, since getExtras returns null when there are
        // none; a missing jType reads as 0.
        Bundle bundle = getIntent().getExtras();
        usName = bundle.getString("usName");
        jType = bundle.getInt("jType");
        getData();
        // state 0 is the collapsed state
        ivsgyjhz.setRotation(expandsgyjhz.getState() == 0 ? 360 : 180);
        // The rotation set just above comes from the state before this toggle. Collapsed gives 360
        // degrees, which draws the same as 0, and expanded gives 180.
        expandsgyjhz.toggle();
    }

    private void getData() {
        // Posts UNSTID set to usName and JTYPE set to jType as text; the concatenation turns 2
        // into "2".
        NetworkUtils.getInstance().post("http://credit.example/APIIXH/JG/GetPROJ", new CustomCallBack() {
            @Override
            public void onSuccess(Call call, String s) throws JSONException {
                JSONObject jsonObject = new JSONObject(s);
                // Only a reply code of 1 counts as success; any other code shows the error state
                // with retry.
                if (jsonObject.getInt("code") == 1) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        statefulLayout.showContent();
                        // Each project appends two rows, a header row and a row holding its name
                        // and a detail button, so n projects yield 2n rows.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String projectName = jsonObject1.getString("PRJNM");
                            String xm = "项目名称";
                            String xq = "详情";
                            tbsgyjhz.addView(getViewUtils.getInstance(Quality_5_Activity.this).getTitleView(new String[]{xm, xq}));
                            // The project's JSON object goes to getViewUtils, which stores it as
                            // the button's tag. The listener reads it back, so each button shows
                            // the data of its own row.
                            tbsgyjhz.addView(getViewUtils.getInstance(Quality_5_Activity.this).getContextView(new String[]{projectName, xq}, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JSONObject object = (JSONObject) v.getTag();
                                    try {
                                        String projectName = object.getString("PRJNM");
                                        String projectLocation = object.getString("PROVINCE");
                                        String startTime = object.getString("STIME");
                                        String endTime = object.getString("ETIME");
                                        String stateText = object.getString("STEXT");
                                        String contractPrice = object.getString("CTRMNY");
                                        // getString throws JSONException when any of these keys is
                                        // missing. The catch then shows a data-error toast instead
                                        // of opening the popup.
                                        String legalCompanyName = object.getString("CSTUN");

                                        // All seven entries use type 1 and pair a fixed label with
                                        // the value read above.
                                        List<PWindowEntity> list = new ArrayList<>();
                                        list.add(new PWindowEntity(1, "项目名称", projectName));
                                        list.add(new PWindowEntity(1, "项目所在地", projectLocation));
                                        list.add(new PWindowEntity(1, "开工日期", startTime));
                                        list.add(new PWindowEntity(1, "完工日期", endTime));
                                        list.add(new PWindowEntity(1, "状态", stateText));
                                        list.add(new PWindowEntity(1, "合同金额", contractPrice));
                                        list.add(new PWindowEntity(1, "法人单位", legalCompanyName));
                                        new DelPopupWindow(Quality_5_Activity.this, list).showWindow();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils.makeToast("数据异常");
                                    }
                                }
                            }, jsonObject1));
                        }
                    } else {
                        // An empty array still shows the content state, with one single-cell
                        // placeholder row instead of project rows.
                        statefulLayout.showContent();
                        tbsgyjhz.addView(getViewUtils.getInstance(Quality_5_Activity.this).getTitleView(new String[]{"暂无数据"}));
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Call call, IOException e) {
                showError();
            }
        }, "UNSTID", usName, "JTYPE", jType + "");
    }

    private void showError() {
        // The retry listener reruns getData with the same usName and jType.
        statefulLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        ToastUtils.makeToast("服务器异常 请重试");
    }

    /**
     * The generated binding calls this from the back icon's debounced click listener.
     */
    @OnClick(R.id.leftIV)
    public void finishIt() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llsgyjhz:
                // This repeats the rotate-then-toggle step from initView. Each tap flips the
                // section and sets the arrow from the state it had before the tap.
                ivsgyjhz.setRotation(expandsgyjhz.getState() == 0 ? 360 : 180);
                expandsgyjhz.toggle();
                break;
        }
    }

    @Override
    public void initData() {

    }
}
