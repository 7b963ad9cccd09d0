/*
 * Builds a dialog anchored to the bottom of the screen that lists the given strings as single-line
 * marquee rows and reports which row was tapped. The constructor stores the strings and builds the
 * whole view at once, so the list is fixed when the dialog is created. Taps go from the list view
 * through an inner adapter listener to the caller's listener, which must be set with
 * setClickListener before any row is tapped.
 */
package com.soltaro.a.watercreditplatform.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.soltaro.a.watercreditplatform.uitl.DensityUtil;

public class BottomAnimDialog extends Dialog {
    private final Context mContext;
    private ListView llBottomAnimDialog;
    ListView listView;

    /**
     * Each element becomes one row; a null array fails in initView, and an empty one gives an
     * empty list.
     */
    String[] stringsBelong;

    private OnItemClickListener mListener;

    public BottomAnimDialog(Context context, String[] stringsBelong) {
        super(context, R.style.dialog_zaojian);
        mContext = context;
        this.stringsBelong = stringsBelong;
        initView();
    }

    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.bottom_anim_dialog_zaojia_layout,null);

        // 获取dialog的window
        Window window = getWindow();

        if (window != null) {
            // 设置dialog的位置为底部居中
            window.setGravity(Gravity.BOTTOM);
            // 获取window的布局属性
            WindowManager.LayoutParams l = window.getAttributes();
            // 设置y偏移值
            l.y = DensityUtil.dp2px(mContext, 10);
            // 将属性设置给window
            window.setAttributes(l);
        }
        llBottomAnimDialog = (ListView) view.findViewById(R.id.ll_bottomAnimDialog);
        for (String s : stringsBelong) {
            TextView textView = new TextView(mContext);
            textView.setText(s.toString());
            textView.setTextSize(16);
            textView.setPadding(100, 20, 100, 20);
            textView.setLines(mContext.getResources().getColor(R.color.background_manage));
            textView.setSingleLine();
            textView.setMarqueeRepeatLimit(-1);
            textView.setHorizontallyScrolling(true);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Rows are added as header views in array order, so a row's list position equals its
            // array index.
            llBottomAnimDialog.addHeaderView(textView);
        }


        setContentView(view);

        // The adapter holds no items, so the header rows are the only entries in the list.
        llBottomAnimDialog.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_expandable_list_item_1));

        llBottomAnimDialog.setOnItemClickListener(new myOnItemClickListener());
    }



    private void setDate() {

    }

    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class myOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Called without a null check, so a listener must already be set. For strings
            // {"A","B"}, tapping "B" passes position 1.
            mListener.onItemClick(position);
        }
    }



}
