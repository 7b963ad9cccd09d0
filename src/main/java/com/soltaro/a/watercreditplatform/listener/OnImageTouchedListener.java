/*
 * Single-method callback interface with no arguments, fired when an image is touched.
 */
package com.soltaro.a.watercreditplatform.listener;

public interface OnImageTouchedListener {
    void onImageTouched();
}
