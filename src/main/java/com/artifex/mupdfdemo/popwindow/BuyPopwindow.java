package com.artifex.mupdfdemo.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;

import java.util.Locale;

/**
 * The sheet that offers an unbought standard for sale: its name and price, and a WeChat Pay and
 * an Alipay button that hand over to the listener. Only one sheet is open at a time; dismissPop
 * closes it (the screens do so once the payment succeeded).
 */
public class BuyPopwindow {

    /**
     * The pay buttons only call these; closing the sheet after payment is left to the caller.
     */
    public interface onBookBuyListen {
        void oneChatWPay();

        void onAliPay();
    }

    /**
     * The one open sheet. Because it is static, it keeps its context until dismissPop clears it.
     */
    private static BuyPopwindow current;

    private final View anchor;
    private final PopupWindow popupWindow;

    private BuyPopwindow(Context context, View anchor, String bookName, float price, final onBookBuyListen listener) {
        this.anchor = anchor;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_buy_book, null);
        ((TextView) view.findViewById(R.id.tv_buyPop_name)).setText(bookName);
        ((TextView) view.findViewById(R.id.tv_buyPop_price)).setText(String.format(Locale.CHINA, "￥%.2f", price));
        // The price is shown with two decimals, e.g. 12.5 becomes "￥12.50".
        view.findViewById(R.id.tv_buyPop_wechat).setOnClickListener(v -> listener.oneChatWPay());
        view.findViewById(R.id.tv_buyPop_alipay).setOnClickListener(v -> listener.onAliPay());
        view.findViewById(R.id.tv_buyPop_cancel).setOnClickListener(v -> dismissPop());
        // Focusable. Together with the background drawable and outside touch, a tap outside closes
        // the sheet.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    /** A new sheet for this book; an open sheet is closed first. */
    public static BuyPopwindow getBuypop(Context context, View anchor, String bookName, float price, onBookBuyListen listener) {
        // Closes the previous sheet first, so at most one is open.
        dismissPop();
        current = new BuyPopwindow(context, anchor, bookName, price, listener);
        return current;
    }

    /** Shows the sheet at the bottom of the anchor's window. */
    public void showPop() {
        // Showing a sheet that is already open is a no-op.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Can be called when no sheet is open. current is always cleared, even if the window was
     * already closed.
     */
    public static void dismissPop() {
        if (current != null) {
            // a sheet whose screen is gone went with its window
            if (current.popupWindow.isShowing() && current.anchor.isAttachedToWindow()) {
                current.popupWindow.dismiss();
            }
            current = null;
        }
    }
}
