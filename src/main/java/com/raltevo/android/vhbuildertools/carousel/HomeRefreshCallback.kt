/*
 * Runs one of two refresh actions on the owner: operation 0 resyncs wishlist state in the feed
 * adapter, and any other value reloads home items.
 */
package com.raltevo.android.vhbuildertools.carousel

internal class HomeRefreshCallback(private val owner: HomeFragment, private val operation: Int) :
    Function0<Unit> {

    override fun invoke() {
        with(owner) {
            when (operation) {
                0 -> (binding.recyclerView.adapter as HomeFeedAdapter?)?.syncWishlistState()
                else -> viewModel.loadHomeItems(viewStateHolder)
            }
        }
    }
}
