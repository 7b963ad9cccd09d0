/*
 * Holds the data for one row of DelPopupWindow: a title plus either text with a color code or a
 * list of Buttons. The constructor chosen decides which kind of row it becomes. The nested Buttons
 * class pairs a label with the click listener that DelPopupWindow attaches to it.
 */
package com.soltaro.a.watercreditplatform.creditPlatform.evaluationApply.checkList_3.del.PopupWindow;

import android.view.View;

import java.util.List;

public class PWindowEntity {

    //标识
    private int Id;
    //标题
    private String Title;
    //内容描述
    private String Text;
    //字体颜色
    private int Color;
    //按钮
    private List<Buttons> list;

    /**
     * Text row with an explicit color code: 1 renders red and 2 renders green in
     * DelPopupWindow.geText.
     */
    public PWindowEntity(int id,String title,String text,int color) {
        Id = id;
        Title = title;
        Text = text;
        Color = color;
    }

    /**
     * Button row. Text stays null, so if the list is empty the row renders as a text row with no
     * text.
     */
    public PWindowEntity(int id,String title,List<Buttons> list) {
        Id = id;
        Title = title;
        Color = Color;
        this.list = list;
    }

    /**
     * Text row with color 0, which keeps the text style's default color.
     */
    public PWindowEntity(int id,String title,String text) {
        Id = id;
        Title = title;
        Text = text;
        Color = 0;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public int getColor() {
        return Color;
    }

    public void setColor(int color) {
        Color = color;
    }

    /**
     * A non-empty list makes DelPopupWindow draw buttons instead of the Text field.
     */
    public List<Buttons> getList() {
        return list;
    }

    public void setList(List<Buttons> list) {
        this.list = list;
    }

    /**
     * Label plus listener for one popup button. A null listener leaves the button inert.
     */
    public static class Buttons{
        private String Text;
        private View.OnClickListener clickListener;


        public Buttons(String text, View.OnClickListener clickListener) {
            Text = text;
            this.clickListener = clickListener;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

    }



}
