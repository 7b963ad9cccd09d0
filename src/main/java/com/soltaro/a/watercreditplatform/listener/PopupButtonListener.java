/*
 * Two-method callback interface for reacting when a popup is shown or hidden.
 */
package com.soltaro.a.watercreditplatform.listener;

public interface PopupButtonListener {
    void onShow();
    void onHide();
}
