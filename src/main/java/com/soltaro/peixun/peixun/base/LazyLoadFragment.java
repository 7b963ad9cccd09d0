package com.soltaro.peixun.peixun.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Fragment that loads its data the first time it is both created and shown to the user: in a
 * ViewPager (setUserVisibleHint) as well as when added and switched with show/hide
 * (onHiddenChanged). fetchData runs once, when the view exists and the page is visible;
 * noFetchData runs whenever the view exists but the page is not visible.
 */
public abstract class LazyLoadFragment<T extends IBasePresenter> extends BaseFragment<T> {

    /**
     * True while the fragment has its view.
     */
    public boolean isViewInitiated;

    /**
     * True once fetchData has run.
     */
    private boolean isDataInitiated;

    public LazyLoadFragment() {
    }

    /**
     * First load of the page's data; called once, when the view exists and the page is visible.
     */
    protected abstract void fetchData();

    /**
     * Called when the view exists but the page is not visible.
     */
    protected abstract void noFetchData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before prepareFetchData, or that call returns early and a page already
        // visible would never load.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can arrive before the view exists. prepareFetchData then does nothing, and
        // onViewCreated tries again.
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isDataInitiated is not reset here. A view made again after this does not fetch by
        // itself; refreshData does.
        isViewInitiated = false;
    }

    private void prepareFetchData() {
        if (!isViewInitiated) {
            return;
        }
        // Both must hold: the ViewPager marks the page visible, and show/hide has not hidden it.
        if (getUserVisibleHint() && !isHidden()) {
            if (!isDataInitiated) {
                // Set before fetchData, so a call back into prepareFetchData during the fetch does
                // not load twice.
                isDataInitiated = true;
                fetchData();
            }
        } else {
            // This runs on every call while the page is not visible, so it can run many times,
            // unlike fetchData.
            noFetchData();
        }
    }

    /**
     * Loads the page's data again; does nothing before the view exists.
     */
    public void refreshData() {
        if (isViewInitiated) {
            // This ignores isDataInitiated and visibility and fetches even for a hidden page.
            fetchData();
        }
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }
}
