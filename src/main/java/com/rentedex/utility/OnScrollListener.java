/*
 * RecyclerView scroll listener for paging: after each scroll it calls loadMore once the last
 * visible row is within visibleThreshold of the end, then blocks further calls until
 * setIsLast(false).
 */
package com.rentedex.utility;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class OnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager linearLayoutManager;

    private int visibleThreshold = 1;
    private int lastVisibleItem, totalItemCount;
    private boolean isLast;

    public OnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        totalItemCount = linearLayoutManager.getItemCount();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        // Example: with 20 items, last visible position 19 gives 20 <= 20 and loads; position 18
        // gives 20 <= 19 and waits.
        if (!isLast && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
            loadMore();
            isLast = true;
        }
    }

    public abstract void loadMore();

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
