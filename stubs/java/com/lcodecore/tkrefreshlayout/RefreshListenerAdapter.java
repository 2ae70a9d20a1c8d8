// Stand-in for RefreshListenerAdapter of the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout).
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
