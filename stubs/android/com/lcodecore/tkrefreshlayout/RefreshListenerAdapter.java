// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout) RefreshListenerAdapter, written from the app's calls.
package com.lcodecore.tkrefreshlayout;

/** Callbacks of a TwinklingRefreshLayout; override the ones needed. */
public abstract class RefreshListenerAdapter {

    /** The pull was released past the header height: a refresh has started. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Content pulled down; fraction is the pull distance over the header height. */
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    /** Pull released; fraction is where the content is (1 = header height, 0 = back at rest). */
    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }
}
