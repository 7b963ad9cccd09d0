/*
 * Supplies the rows of a popup choice list from a string array. getView inflates the given layout
 * only when no recycled row is passed in, writes the item into the first TextView found, and gives
 * the row whose index equals pressPosition the press background and every other row the normal
 * one. setPressPostion only stores the index, so the change shows once the list redraws its rows.
 */
package com.soltaro.a.watercreditplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List of choices for a PopupButton popup: each row (the given layout, whose first TextView shows
 * the text) has the normal background, the pressed row the press background.
 */
public class PopupAdapter extends BaseAdapter {

    private final Context context;
    private final int resource;
    private final String[] items;
    private final int normalBg;
    private final int pressBg;
    /**
     * -1 matches no row index, so until setPressPostion is called every row gets normalBg.
     */
    private int pressPosition = -1;

    public PopupAdapter(Context context, int resource, String[] items, int normalBg, int pressBg) {
        this.context = context;
        this.resource = resource;
        this.items = items;
        this.normalBg = normalBg;
        this.pressBg = pressBg;
    }

    public void setPressPostion(int position) {
        this.pressPosition = position;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list instead of failing here.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView textView = findText(convertView);
        if (textView != null) {
            textView.setText(items[position]);
        }
        // The background is set on every bind, not only on inflate, because a recycled row may
        // still carry the press background of its earlier position.
        convertView.setBackgroundResource(position == pressPosition ? pressBg : normalBg);
        return convertView;
    }

    /**
     * Depth-first: checks the view itself, then each child in order, recursing into groups; for
     * LinearLayout[ImageView, TextView] it returns that TextView. When none is found it returns
     * null and getView leaves the text unset.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
