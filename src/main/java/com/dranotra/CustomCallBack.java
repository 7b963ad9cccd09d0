package com.dranotra;

/**
 * Answer of a {@link com.dranotra.NetworkUtils} request: the app's one callback, delivered on the
 * main thread.
 */
public abstract class CustomCallBack extends com.soltaro.a.watercreditplatform.base.CustomCallBack {
}
