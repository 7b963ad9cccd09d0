/*
 * Shows staff entries for a unit, one reused row per entry, with serial number, name, a masked ID
 * number, title, job text and validity date. Each field is written on every bind. An empty field
 * clears its text so a reused row shows nothing stale; the serial number is always set.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.UnitDefiniteBean;

import java.util.List;

/**
 * 单位认定
 */

public class UnitDefiniteAdapter extends MyBaseAdapter<UnitDefiniteBean.DataBean> {

	public UnitDefiniteAdapter(Context context, List<UnitDefiniteBean.DataBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means there is nothing to reuse, so a row is inflated and its holder is
		// saved in the tag for later calls.
		if (view == null) {
			view = inflater.inflate(R.layout.list_unitdefinite_item, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		UnitDefiniteBean.DataBean unitDefiniteBean = getItem(position);
		//序号
		if (!TextUtils.isEmpty(String.valueOf(unitDefiniteBean.getRN())))
			holder.tvRN.setText(String.valueOf(unitDefiniteBean.getRN()));
		//姓名
		if (!TextUtils.isEmpty(unitDefiniteBean.getNAME()))
			holder.tvNAME.setText(unitDefiniteBean.getNAME());
		else
			holder.tvNAME.setText("");
		//证件号码
		if (!TextUtils.isEmpty(unitDefiniteBean.getIDENTITYID())) {
			// Keeps the first 3 and from index 11 on, masking 8 characters: an 18-character ID
			// shows 3 + 8 stars + 7. An ID shorter than 11 characters is masked
			// completely.
			String id = unitDefiniteBean.getIDENTITYID();
			// Either branch keeps the ID's length, since 3 + 8 + (n − 11) = n. A 15-character ID
			// shows its first 3 characters, 8 stars and its last 4.
			StringBuilder str=new StringBuilder(id.length() >= 11 ? id.substring(0,3)+"********"+id.substring(11) : id.replaceAll(".", "*"));
			// The label is added only for a non-empty ID; an empty one leaves the view blank.
			holder.tvIDENTITYID.setText("身份证号："+str.toString());
		} else {
			holder.tvIDENTITYID.setText("");
		}

		//岗位
		if (!TextUtils.isEmpty(unitDefiniteBean.getTITLE()))
			holder.tvTITLE.setText(unitDefiniteBean.getTITLE());
		else
			holder.tvTITLE.setText("");
		//职位
		if (!TextUtils.isEmpty(unitDefiniteBean.getJTEXT()))
			holder.tvJTEXT.setText(unitDefiniteBean.getJTEXT());
		else
			holder.tvJTEXT.setText("");
		//有效期
		if (!TextUtils.isEmpty(unitDefiniteBean.getVTIME()))
			holder.tvVTIME.setText("有效期："+unitDefiniteBean.getVTIME());
		else
			holder.tvVTIME.setText("");
		return view;
	}

	/**
	 * ButterKnife binds the field IDs through UnitDefiniteAdapter$ViewHolder_ViewBinding when the
	 * constructor runs.
	 */
	public class ViewHolder {
		@BindView(R.id.tv_unitDefinite_RN)
		TextView tvRN;      //序号
		@BindView(R.id.tv_unitDefinite_name)
		TextView tvNAME;    //姓名
		@BindView(R.id.tv_unitDefinite_Idnum)
		TextView tvIDENTITYID;  //证件号码
		@BindView(R.id.tv_unitDefinite_post)
		TextView tvTITLE;     //岗位
		@BindView(R.id.tv_unitDefinite_position)
		TextView tvJTEXT;     //职位
		@BindView(R.id.tv_unitDefinite_time)
		TextView tvVTIME;     //有效期

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
