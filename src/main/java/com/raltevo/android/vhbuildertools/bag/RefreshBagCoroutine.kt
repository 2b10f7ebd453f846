/*
 * Reloads the cart for the bag fragment with CartRefreshCallback as the result handler;
 * shouldRefresh zeroes the repository's lastFetchTime first, and guest carts are merged only when
 * the user is not logged in.
 */
package com.raltevo.android.vhbuildertools.bag

suspend fun BagFragment.refreshBag(isRetry: Boolean, shouldRefresh: Boolean) {
    if (shouldRefresh) {
        cartRepository.lastFetchTime = 0L
    }
    cartRepository.loadCart(
        CartRefreshCallback(this, isRetry),
        viewModel.useRemoteBag,
        isWishListCall = true,
        mergeGuestCart = !loginUserHelper.isLoggedIn()
    )
}
