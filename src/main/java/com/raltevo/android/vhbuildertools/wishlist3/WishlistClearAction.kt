package com.raltevo.android.vhbuildertools.wishlist3

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.preferences.PreferenceStore
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

class WishlistClearAction(
    private val viewModel: WishlistViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Setting cachedWishlist to null before the reload ensures stale data is not shown while
     * loading.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Step 1: Set loading state and clear the cached wishlist
        viewModel.loadingState.j(true)
        viewModel.cachedWishlist = null

        // Step 2: Reload the wishlist whose id is stored under "wishlistId"
        val repository = viewModel.wishlistRepo as WishlistRepositoryImpl
        repository.loadWishlist(
            (repository.preferences as PreferenceStore).get("wishlistId"),
            null
        )

        // This only runs if loadWishlist returns normally. If it throws, loadingState stays true.
        viewModel.loadingState.j(false)
    }}
