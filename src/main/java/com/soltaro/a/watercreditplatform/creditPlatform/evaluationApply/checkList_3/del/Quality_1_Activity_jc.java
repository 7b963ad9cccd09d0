/*
 * Shows one record's overall-quality details, loaded from the server and keyed by the "usName"
 * intent extra. initData puts the stateful layout into loading and calls getData, which posts
 * "UNSTID" and, on code 1, fills the text fields and builds a qualification table. Each table row
 * can open a popup with that entry's details. Any failure shows an error state whose retry runs
 * getData again. Three header rows each toggle their own expandable section and rotate its arrow
 * icon.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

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

public class Quality_1_Activity_jc extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.leftIV)
	ImageView leftIV;
	@BindView(R.id.textView)
	TextView textView;
	@BindView(R.id.lljyms)
	LinearLayout lljyms;
	@BindView(R.id.expanJYMS)
	ExpandableLayout expanJYMS;
	@BindView(R.id.lljynx)
	LinearLayout lljynx;
	@BindView(R.id.expadjynx)
	ExpandableLayout expadjynx;
	@BindView(R.id.llrysz)
	LinearLayout llrysz;
	@BindView(R.id.expandrysz)
	ExpandableLayout expandrysz;

	@BindView(R.id.ivjygm)
	ImageView ivjygm;
	@BindView(R.id.ivjynx)
	ImageView ivjynx;
	@BindView(R.id.ivrysz)
	ImageView ivrysz;
	@BindView(R.id.tvCHNM)
	TextView tvCHNM;
	@BindView(R.id.tvUNSTID)
	TextView tvUNSTID;

	@BindView(R.id.sfView)
	StatefulLayout statefulLayout;

	/**
	 * Sent as the "UNSTID" form value in getData, so it must be read from the extras before the
	 * first request.
	 */
	private String usName;
	private String tName;
	@BindView(R.id.tlView)
	TableLayout tlView;
	@BindView(R.id.tvNCZH)
	TextView tvNCZH;
	@BindView(R.id.tvFTIME)
	TextView tvFTIME;
	@BindView(R.id.tvNX)
	TextView tvNX;
	@BindView(R.id.tvTECH_NAME)
	TextView tvTECH_NAME;
	@BindView(R.id.tvTECH_TITLE)
	TextView tvTECH_TITLE;
	@BindView(R.id.tvTECH_NX)
	TextView tvTECH_NX;
	@BindView(R.id.tvPNUM1)
	TextView tvPNUM1;
	@BindView(R.id.tvPNUM2)
	TextView tvPNUM2;
	@BindView(R.id.tvJCPARA)
	TextView tvJCPARA;
	@BindView(R.id.tvJCYZ)
	TextView tvJCYZ;
	@BindView(R.id.tvJCJY)
	TextView tvJCJY;

	@Override
	public int loadView() {
		return R.layout.activity_quality_1_jc;
	}

	@Override
	public void initView() {
		textView.setText("综合素质");
		leftIV.setVisibility(View.VISIBLE);
		leftIV.setImageResource(R.drawable.ic_back);
		lljyms.setOnClickListener(this);
		lljynx.setOnClickListener(this);
		llrysz.setOnClickListener(this);
	}

	@OnClick(R.id.leftIV)
	public void finishIt() {
		finish();
	}

	@Override
	protected void onNotifyThisClass(EventMessage message) {

	}

	@Override
	public void setOnListener() {

	}

	@Override
	public void initData() {
		// Loading is shown before the request goes out; only a successful response switches to
		// content, and every failure path calls showError.
		statefulLayout.showLoading();

		// getExtras() is dereferenced directly, so this screen expects to be started with an
		// extras bundle that carries these keys.
		usName = getIntent().getExtras().getString("usName");
		tName = getIntent().getExtras().getString("tName");
//		请求数据
		getData();
	}

	/*数据的展示*/
	private void getData() {
		// The trailing "UNSTID", usName pair is the request parameter; onSuccess treats any "code"
		// other than 1 as an error.
		NetworkUtils.getInstance().post("http://api.example/APIIXH/JG/GetCBASE", new CustomCallBack() {
			@Override
			public void onSuccess(Call call, String res) throws JSONException {
				JSONObject jsonObject1 = new JSONObject(res);   //        把json字符串转换成jsonobject
				int code = jsonObject1.getInt("code");
				if (code == 1) {
					JSONObject jsonObject = jsonObject1.getJSONObject("data");  //data对应的值转换成JSONObject
					if (jsonObject != null) {
						statefulLayout.showContent();
						tvCHNM.setText(jsonObject.getString("CHNM"));
						tvUNSTID.setText(jsonObject.getString("UNSTID"));
						JSONArray zyhjs = jsonObject.getJSONArray("lstAPTI");
						// With a non-empty "lstAPTI" the table gets a header row plus one row per
						// entry, for example 3 entries give 4 rows; otherwise it gets a single
						// "暂无数据" row.
						if (zyhjs != null && jsonObject.getJSONArray("lstAPTI").length() > 0) {
							tlView.addView(getViewUtils.getInstance(Quality_1_Activity_jc.this).getTitleView(
									new String[]{"专业类别", "详情"}));
							for (int i = 0; i < zyhjs.length(); i++) {
								JSONObject jsonObject2 = zyhjs.getJSONObject(i);
								// The entry object is passed as the last argument because the
								// click handler below reads it back with v.getTag() and casts it
								// to JSONObject.
								tlView.addView(getViewUtils.getInstance(Quality_1_Activity_jc.this).getContextView(
										new String[]{jsonObject2.getString("SPECTY"), "查看"}, new View.OnClickListener() {
											@Override
											public void onClick(View v) {   //点击查看弹出详情
												JSONObject tag = (JSONObject) v.getTag();
												try {
													String specty = tag.getString("SPECTY");         //    获取details
													String grade = tag.getString("GRADE");
													String rtime = tag.getString("RTIME");
													String vtime = tag.getString("VTIME");
													// FILEX is read from the loop's entry rather than
													// the tag, and a JSON null becomes "" so that the
													// trim check below can run.
													String filex = JSONObject.NULL.equals(jsonObject2.get("FILEX")) ? "" : jsonObject2.getString("FILEX");

													List<PWindowEntity> pWindowEntityList = new ArrayList<>();
													pWindowEntityList.add(new PWindowEntity(1, "专业类别", specty));
													pWindowEntityList.add(new PWindowEntity(1, "等级", grade));
													pWindowEntityList.add(new PWindowEntity(1, "获取时间", rtime));
													pWindowEntityList.add(new PWindowEntity(1, "有效期至", vtime));
													// The upload row depends on FILEX after trimming:
													// "a.pdf" gives "已上传" with type 2, while "" or "  "
													// gives "未上传" with type 1, like the other rows.
													pWindowEntityList.add(new PWindowEntity(1, "证明材料",
															filex.trim().length() > 0 ? "已上传" : "未上传", filex.trim().length() > 0?2:1));
													new DelPopupWindow(Quality_1_Activity_jc.this, pWindowEntityList).showWindow();
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
										}, jsonObject2));
							}
						} else {
							tlView.addView(getViewUtils.getInstance(Quality_1_Activity_jc.this).getContextView(
									new String[]{"暂无数据"}));
						}

						// These fields are filled whether or not "lstAPTI" had entries.
						tvNCZH.setText(jsonObject.getString("NCZH"));
						tvFTIME.setText(jsonObject.getString("FTIME"));
						tvNX.setText(jsonObject.getString("NX"));
						tvTECH_NAME.setText(jsonObject.getString("TECH_NAME"));
						tvTECH_TITLE.setText(jsonObject.getString("TECH_TITLE"));
						tvTECH_NX.setText(jsonObject.getString("TECH_NX"));
						tvPNUM1.setText(jsonObject.getString("PNUM1"));
						tvPNUM2.setText(jsonObject.getString("PNUM2"));
						tvJCPARA.setText(jsonObject.getString("JCPARA"));
						tvJCYZ.setText(jsonObject.getString("JCYZ"));
						tvJCJY.setText(jsonObject.getString("JCJY"));

					} else {
						showError();
					}
				} else {
					showError();
				}
			}

			@Override
			public void onError(Call call, IOException e) {
				showError();
			}
		}, "UNSTID", usName);
	}

	private void showError() {
		// The error view's click reissues the same request with the same usName.
		statefulLayout.showError(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getData();
			}
		});
		ToastUtils.makeToast("服务器异常 请重试");
	}

	@Override
	public void onClick(View view) {
		// state 0 means collapsed: arrow at 360, otherwise at 180
		switch (view.getId()) {
			case R.id.lljyms:
				// The rotation is picked from the state before toggle() runs, so the arrow
				// reflects the state that the section is leaving.
				ivjygm.setRotation(expanJYMS.getState() == 0 ? 360 : 180);
				expanJYMS.toggle();
				break;
			case R.id.lljynx:
				ivjynx.setRotation(expadjynx.getState() == 0 ? 360 : 180);
				expadjynx.toggle();
				break;
			case R.id.llrysz:
				ivrysz.setRotation(expandrysz.getState() == 0 ? 360 : 180);
				expandrysz.toggle();
				break;
		}
	}
}
