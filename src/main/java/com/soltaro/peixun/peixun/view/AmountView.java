/*
 * A LinearLayout widget for choosing a quantity with minus and plus buttons around an editable
 * text box. Both inputs meet at the text box: clicks rewrite its text, and afterTextChanged parses
 * that text back into the shared amount field, caps it at goods_storage, strips leading zeros and
 * only then notifies the listener. The constructor must inflate the layout and find the three
 * children before it wires listeners and applies the styled sizes.
 */
package com.soltaro.peixun.peixun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.soltaro.peixun.peixun.R;

/**
 * 增减数量的view
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";

    private EditText etAmount;//输入框
    private Button btnDecrease;//减按钮
    private Button btnIncrease;//加按钮

    private OnAmountChangeListener mListener;//监听器
    private int amount = 1;//初始化数量为1
    private int goods_storage = 1;//最大数量

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the children to this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_amount_top, this);

        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        //根据传入的参数，分别设置
        int btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The fallback of 80 is taken as raw pixels, because getDimensionPixelSize returns a
        // default without converting it.
        int tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, (int) 80);
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);

        // All four attributes are read before recycle, since a TypedArray must not be used once
        // recycled.
        typedArray.recycle();

        // Both buttons share this single LayoutParams instance.
        LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        LayoutParams tvParams = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvParams);

        if (tvTextSize != 0) {
            // The one-argument setTextSize reads the value as sp, while the buttons above pass px
            // explicitly.
            etAmount.setTextSize(tvTextSize);
            etAmount.setTextColor(getResources().getColor(R.color.title_theme));
        }
    }

    /**
     * 数量改变的监听器
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount, String method);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    //设置最大数量
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    //设置当前数量
    public void setnowNumber(int amount) {
        this.amount = amount;
        // setText triggers afterTextChanged, which applies the storage cap and notifies the
        // listener.
        etAmount.setText("" + this.amount);
        etAmount.clearFocus();
    }

    //返回当前数量
    public int getAmount() {
        String text = etAmount.getText().toString();
        // An empty box means afterTextChanged has not updated the field, so the last stored amount
        // is returned.
        if (text.isEmpty()) {
            return amount;
        }
        return Integer.parseInt(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDecrease:
                // Decrease stops at 0 and increase stops at goods_storage; with amount 3 and
                // storage 3, plus does nothing. Each setText goes through afterTextChanged, which
                // notifies the listener.
                if (amount > 0) {
                    --amount;
                    etAmount.setText("" + amount);
                }
                break;
            case R.id.btnIncrease:
                if (amount < goods_storage) {
                    ++amount;
                    etAmount.setText("" + amount);
                }
                break;
        }
        //不让输入框获取焦点
        etAmount.clearFocus();
    }

    //监听输入框的变化
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box leaves amount at its previous value and sends no notification.
        if (s.toString().isEmpty()) {
            return;
        }
        amount = Integer.valueOf(s.toString());

        // With storage 5 and 12 typed, the text becomes "5" and this method runs again, so the
        // listener gets 5 and never 12.
        if (amount > goods_storage) {
            //输入的数大于了库存
            etAmount.setText("" + goods_storage);
            return;
        } else if ((s.toString().length() > 1 && amount == 0) || ((s.toString().length() > 1 && "0".equals(s.toString().substring(0, 1))))) {
            etAmount.setText("" + amount);
            return;
        } else {
            if (mListener != null) {
                // The third argument always names this method as the source of the change.
                mListener.onAmountChange(this, amount, "afterTextChanged");
            }
        }
    }
}
