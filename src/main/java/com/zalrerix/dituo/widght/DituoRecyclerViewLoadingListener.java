package com.zalrerix.dituo.widght;

public interface DituoRecyclerViewLoadingListener {

    /**
     * The list was pulled down at its top.
     */
    void onRefresh();

    /**
     * The list was scrolled to its last item.
     */
    void onLoadMore();
}
