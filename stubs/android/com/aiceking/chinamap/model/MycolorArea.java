// Stand-in for the China map view library (com.aiceking.chinamap), written from the app's calls.
package com.aiceking.chinamap.model;

/** One entry of the colour key: a colour and what it stands for. */
public class MycolorArea {
    private int color;
    private String text;

    public void setColor(int color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
