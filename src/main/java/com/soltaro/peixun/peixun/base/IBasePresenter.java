/*
 * Presenter contract: reload data or show a network error.
 */
package com.soltaro.peixun.peixun.base;

public interface IBasePresenter {
    void doRefresh();
    void doShowNetError();
}
