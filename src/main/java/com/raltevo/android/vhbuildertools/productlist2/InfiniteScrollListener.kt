package com.raltevo.android.vhbuildertools.productlist2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(val adapter: PlpAdapter, private val layoutManager: GridLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Does nothing while loading or before pendingCount becomes positive.
        if (!adapter.isLoading && adapter.pendingCount > 0) {

            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            val items = adapter.items
            // The shared loadingItem is not counted, so it does not count as a loaded item.
            val currentItems =
                items.size - if (items.contains(adapter.loadingItem)) 1 else 0

            // Load more when not all pending items are shown (ignoring the loading view)
            // and the last visible item is within the threshold of the end of the list.
            if ((currentItems < adapter.pendingCount) && items.size - lastVisibleItem <= adapter.loadMoreThreshold) {
                // Set before the callback so later scroll events do not request the same page
                // again.
                adapter.isLoading = true
                // Passes the last index, which may be the loading view's slot.
                val startIndex = items.size - 1
                adapter.loadMoreListener(startIndex)
            }
        }
    }
}
