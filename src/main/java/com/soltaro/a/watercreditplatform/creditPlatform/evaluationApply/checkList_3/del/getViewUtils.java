/*
 * Builds TableLayout rows in code: header rows, data rows, and data rows whose last cell is a
 * button. Each builder creates a TableRow and adds one equally weighted cell per string, so three
 * values give three columns of equal width. Cells get margins on the left and bottom, and only the
 * last cell gets a right margin. The row's background color shows through these gaps as cell
 * borders. Pixel sizes are read from dimension resources once per instance.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.soltaro.a.watercreditplatform.R;
import com.xuexiang.xui.widget.button.ButtonView;

import org.json.JSONObject;

public class getViewUtils {
    private Context context;
    private int padding;
    private int margin;

    /**
     * Creates a new instance on every call, so each call re-reads the padding and margin
     * dimensions.
     */
    public static getViewUtils getInstance(Context context) {
        return new getViewUtils(context);
    }

    public getViewUtils(Context context) {
        this.context = context;
        // Padding applies inside every text cell and button wrapper; margin is the gap that forms
        // the grid lines.
        padding = context.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        margin = context.getResources().getDimensionPixelOffset(R.dimen.dp_0_5);
    }

    /**
     * Returns null when values is null or empty. Otherwise only the last cell gets a right margin.
     */
    public TableRow getTitleView(String[] values) {
        TableRow tabRow = null;
        if (values != null && values.length > 0) {
            tabRow = getTabRow(true);
            for (int i = 0; i < values.length; i++) {
                if (i == (values.length - 1)) {
                    tabRow.addView(getTitleTextView(values[i], true));
                } else {
                    tabRow.addView(getTitleTextView(values[i], false));
                }
            }
        }
        return tabRow;
    }

    /**
     * A last value equal to one of three action labels becomes a button with no tag or listener;
     * any other last value stays text.
     */
    public TableRow getContextView(String[] values) {
        TableRow tabRow = null;
        if (values != null && values.length > 0) {
            tabRow = getTabRow(false);
            for (int i = 0; i < values.length; i++) {
                if (i == (values.length - 1)) {
                    if ("查看".equals(values[i]) || "下载".equals(values[i]) || "详情".equals(values[i])) {
                        tabRow.addView(getButtonView(values[i], null, null));
                    } else
                        tabRow.addView(getContextView(values[i], true));
                } else {
                    tabRow.addView(getContextView(values[i], false));
                }
            }
        }
        return tabRow;
    }

    /**
     * Same as the overload above, except that the action button takes the object as its tag and
     * the listener as its click handler. One listener can then serve many rows by reading the tag.
     */
    public TableRow getContextView(String[] values, View.OnClickListener listener, JSONObject object) {
        TableRow tabRow = null;
        if (values != null && values.length > 0) {
            tabRow = getTabRow(false);
            for (int i = 0; i < values.length; i++) {
                if (i == (values.length - 1)) {
                    if ("查看".equals(values[i]) || "下载".equals(values[i]) || "详情".equals(values[i])) {
                        tabRow.addView(getButtonView(values[i], object, listener));
                    } else
                        tabRow.addView(getContextView(values[i], true));
                } else {
                    tabRow.addView(getContextView(values[i], false));
                }
            }
        }
        return tabRow;
    }

    private TableRow getTabRow(boolean isTitle) {
        TableRow tblRow = new TableRow(context);
        // This color fills the margins between cells and so draws the table's lines.
        tblRow.setBackgroundColor(context.getResources().getColor(R.color.list_news_item));

        TableLayout.LayoutParams tblLayoutParam = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tblLayoutParam.gravity = Gravity.CENTER;
        tblRow.setLayoutParams(tblLayoutParam);
        return tblRow;
    }

    private TextView getTitleTextView(String text, boolean l) {
        TextView textView = getBaseView(text);
        // Zero width with weight 1 splits the row width equally among all cells.
        TableRow.LayoutParams tblRowParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        if (l) {
            // Header cells also get a top margin, which draws the line above the row.
            tblRowParam.setMargins(margin, margin, margin, margin);
        } else {
            tblRowParam.setMargins(margin, margin, 0, margin);
        }
        textView.setBackgroundColor(context.getResources().getColor(R.color.listBgCol));
        tblRowParam.gravity = Gravity.CENTER;
        textView.setLayoutParams(tblRowParam);
        return textView;

    }

    private TextView getContextView(String text, boolean l) {
        TextView textView = getBaseView(text);
        TableRow.LayoutParams tblRowParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        if (l) {
            // No top margin here, because the row above already ends with a bottom margin, so
            // stacked rows show one gap, not two.
            tblRowParam.setMargins(margin, 0, margin, margin);
        } else {
            tblRowParam.setMargins(margin, 0, 0, margin);
        }
        tblRowParam.gravity = Gravity.CENTER;
        textView.setLayoutParams(tblRowParam);
        textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        return textView;
    }

    private TextView getBaseView(String text) {
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.checkText);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    private LinearLayout getButtonView(String text, JSONObject object, View.OnClickListener listener) {
        LinearLayout linearLayout = new LinearLayout(context);
        TableRow.LayoutParams tblRowParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        // The button cell is always last in its row, so it takes the full data-cell margins,
        // including the right one.
        tblRowParam.setMargins(margin, 0, margin, margin);
        tblRowParam.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(tblRowParam);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.addView(getButton(text, object, listener));
        return linearLayout;
    }

    private ButtonView getButton(String text, JSONObject object, View.OnClickListener listener) {
        ButtonView buttonView = new ButtonView(context);
        buttonView.setTextAppearance(context, R.style.Button_Blue);
        buttonView.setText(text);
        buttonView.setBackground(context.getDrawable(R.drawable.xui_config_bg_blue_btn));
        buttonView.setTextColor(context.getResources().getColor(R.color.white));
        buttonView.setGravity(Gravity.CENTER);
        // Buttons have a fixed width taken from dp_70 instead of filling the cell, and the wrapper
        // centers them.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_70);
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParam.gravity = Gravity.CENTER;
        // Tag and listener are set only when given, so the plain getContextView overload makes
        // buttons that do nothing on click.
        if (object != null) {
            buttonView.setTag(object);
        }
        buttonView.setLayoutParams(buttonParam);

        if (listener != null)
            buttonView.setOnClickListener(listener);
        return buttonView;
    }
}
