package com.raltevo.android.vhbuildertools.actions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raltevo.android.vhbuildertools.carousel.HomeFragment

/**
 * Swipe-to-refresh listener chosen by kind. Kind 13 (the home feed, owner a HomeFragment) reloads
 * the feed items; the refresh spinner stops when the new list is submitted.
 */
class RefreshActionListener(private val owner: Any, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            13 -> with(owner as HomeFragment) { viewModel.loadHomeItems(viewStateHolder) }
        }
    }
}
