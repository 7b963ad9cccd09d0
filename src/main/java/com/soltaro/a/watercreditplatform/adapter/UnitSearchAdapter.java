/*
 * Builds list rows for search results, each with a 1-based row number, the CHNM value and six
 * radio buttons split over two groups. getView reuses or inflates the row and fills in the text.
 * It then sets a click handler on each button that passes the clicked view and the row's position
 * to the InnerItemOnclickListener set through setOnInnerItemOnClickListener.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.bean.UnitSearchBean;

import java.util.List;

public class UnitSearchAdapter extends MyBaseAdapter<UnitSearchBean.DataBean>{
    /**
     * The handlers read this field when a button is clicked, not when getView runs, so the
     * listener may be set after rows exist; a click while it is still null throws
     * NullPointerException.
     */
    public InnerItemOnclickListener mListener;

    public UnitSearchAdapter(Context context, List<UnitSearchBean.DataBean> list) {
        super(context, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, @Nullable View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_unitsearch_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UnitSearchBean.DataBean bean = getItem(position);
        holder.tvRN.setText(String.valueOf(position+1));
        if (!TextUtils.isEmpty(bean.getCHNM())) {
            holder.tvPRJNM.setText(bean.getCHNM());
        } else {
            holder.tvPRJNM.setText("");
        }
        // Handlers are replaced on every getView call, so a recycled row reports its current
        // position rather than the one it had when first inflated. Each button is found by id
        // inside its group.
        holder.rgOne.findViewById(R.id.rb_unitSearch_item04_01).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgOne.findViewById(R.id.rb_unitSearch_item04_02).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgOne.findViewById(R.id.rb_unitSearch_item04_03).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgTwo.findViewById(R.id.rb_unitSearch_item04_04).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgTwo.findViewById(R.id.rb_unitSearch_item05_01).setOnClickListener(v -> mListener.itemClick(v,position));
        holder.rgTwo.findViewById(R.id.rb_unitSearch_item05_02).setOnClickListener(v -> mListener.itemClick(v,position));

        return convertView;
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        this.mListener = listener;
    }

    /**
     * Receives the clicked radio button, so the caller can tell the buttons apart by id, together
     * with the row's position in the list.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v,int position);
    }

    public class ViewHolder {
        @BindView(R.id.tv_UnitSearch_RN)
        TextView tvRN;
        @BindView(R.id.tv_UnitSearch_name)
        TextView tvPRJNM;
        @BindView(R.id.rg_unitSearch_item04)
        RadioGroup rgOne;
        @BindView(R.id.rg_unitSearch_item05)
        RadioGroup rgTwo;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
