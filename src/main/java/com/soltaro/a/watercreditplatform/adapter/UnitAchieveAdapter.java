/*
 * Fills an adapter-view list of achievement entries, showing each entry's RN and PRJNM. Each row
 * keeps its ViewHolder in its tag, so a reused row skips both inflation and view lookup.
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
import com.soltaro.a.watercreditplatform.bean.UnitAchieveBean;

import java.util.List;

public class UnitAchieveAdapter extends MyBaseAdapter<UnitAchieveBean.DataBean> {
	public UnitAchieveAdapter(Context context, List<UnitAchieveBean.DataBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means no row is available for reuse. Otherwise the holder stored by setTag
		// on an earlier call is read back.
		if (view == null) {
			view = inflater.inflate(R.layout.list_unitachieve_item, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// String.valueOf returns a non-empty string for any value, so the RN test below always
		// passes and RN is written on each bind.
		UnitAchieveBean.DataBean unitAchievementBean = getItem(position);
		//序号
		if (!TextUtils.isEmpty(String.valueOf(unitAchievementBean.getRN())))
			holder.tvRN.setText(String.valueOf(unitAchievementBean.getRN()));
		// An empty PRJNM clears the text left in a recycled row.
		if (!TextUtils.isEmpty(unitAchievementBean.getPRJNM()))
			holder.tvNAME.setText(unitAchievementBean.getPRJNM());
		else
			holder.tvNAME.setText("");
		return view;
	}

	public class ViewHolder {
		@BindView(R.id.tv_UnitAchieve_RN)
		TextView tvRN;
		@BindView(R.id.tv_UnitAchieve_name)
		TextView tvNAME;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
