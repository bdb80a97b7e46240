package com.landarel.heena.utilities;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when scrolling nears the end of the loaded items. Its second argument is the
 * new item limit, which grows by 20 each time, not the current item count.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 1;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // Store a member reference to the layout manager
    RecyclerView.LayoutManager mLayoutManager;
    int loadLimit = 20;
    int oldLoadLimit = 20;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = this.visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = this.visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest position in the array, or 0 for an empty array. For example, {4, 9, 7}
     * gives 9.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.getItemCount();
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // A smaller item count than before is treated as a reset, so page counting restarts. An
        // emptied list waits for its first load again.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            this.loadLimit = 20;
            this.oldLoadLimit = 20;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count is
        // bigger then the last time it was loading.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        Log.e("ssdsdsdaaa", "aaa" + totalItemCount);
        Log.e("ssdsdsddddd", "aaa" + previousTotalItemCount);
        Log.e("ssdsdsdeewee", "aaa" + lastVisibleItemPosition);

        // If it isn’t currently loading, we check to see if the last visible item
        // plus the visibleThreshold has passed the current load limit.
        // If so, the limit grows by 20 and onLoadMore is called to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > loadLimit) {
            // For example, with loadLimit at 20 and a threshold of 1, reaching last visible
            // position 20 fires the load. The limit becomes 40 and onLoadMore(1, 40) runs.
            loadLimit += 20;
            Log.e("ssdsdsdaaaaaaaaaaaa", "onLoadMore" + loadLimit);
            Log.e("ssdsdsdaaaaaaaaaaaaa", "onLoadMore" + loadLimit);
            oldLoadLimit = loadLimit;
            onLoadMore(++currentPage, oldLoadLimit);
            // Loading stays true until the item count rises above previousTotalItemCount, so each
            // crossing of the limit fires only one load.
            loading = true;
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount);
}
