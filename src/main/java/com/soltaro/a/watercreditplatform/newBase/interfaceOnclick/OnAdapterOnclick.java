package com.soltaro.a.watercreditplatform.newBase.interfaceOnclick;

import com.soltaro.a.watercreditplatform.newBase.bean.BaseBean;

/**
 * Row click of a newBase.BaseAdapter list: the adapter position and the row's item.
 */
public interface OnAdapterOnclick {
    /**
     * position is the adapter position; baseBean arrives as the common supertype of the row beans.
     */
    void onClickListener(int position, BaseBean baseBean);
}
