/*
 * View contract typed by its presenter, with loading and network-error callbacks.
 */
package com.soltaro.peixun.peixun.base;

public interface IBaseView<T> {

    void setPresenter(T mPresenter);


    void onShowLoading();

    void onHideLoading();

    void onShowNetError();
}
