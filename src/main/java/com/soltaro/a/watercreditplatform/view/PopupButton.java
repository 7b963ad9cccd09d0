/*
 * Pairs a button with a PopupWindow it owns. setPopupView replaces the popup and closes any open
 * one first. performClick toggles between showPopup and hidePopup, and each of them does nothing
 * when there is no popup or it is already in the wanted state.
 */
package com.soltaro.a.watercreditplatform.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that drops down a popup under itself: setPopupView gives the popup's content, a click
 * opens or closes it, hidePopup closes it (e.g. once a choice is made and shown with setText).
 */
public class PopupButton extends AppCompatButton {

    private PopupWindow popupWindow;

    public PopupButton(Context context) {
        super(context);
    }

    public PopupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPopupView(View view) {
        hidePopup();
        // The popup is full width, as tall as its content, and focusable (last argument), so it
        // takes key events such as back while it is open.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showPopup() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Anchored to this button, so the popup appears just below it.
            popupWindow.showAsDropDown(this);
        }
    }

    public void hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean performClick() {
        if (isPopupShowing()) {
            hidePopup();
        } else {
            showPopup();
        }
        // The superclass call still runs, so an OnClickListener on the button fires after the
        // popup is toggled.
        return super.performClick();
    }
}
