/*
 * Adds list callbacks to the view contract: onSetAdapter delivers loaded items and onShowNoMore
 * signals that no data remains.
 */
package com.soltaro.peixun.peixun.base;

import java.util.List;

public interface IBaseListView<T> extends IBaseView<T> {

    void setPresenter(T mPresenter);


    void onShowLoading();


    void onHideLoading();


    void onShowNetError();


    void onSetAdapter(List<?> datas);


    void onShowNoMore();
}
