package com.raltevo.android.vhbuildertools.wishlist3

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.x20.SharedPrefServiceImpl
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class WishlistClearAction(
    private val viewModel: WishlistViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Setting cachedWishlist to null before the reload ensures stale data is not shown while
     * loading.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Step 1: Set loading state and clear the cached wishlist
        val repository = viewModel.wishlistRepo as WishlistRepository
        repository.loadingState.value = true
        repository.wishlistState.value = null

        // Step 2: Reload the wishlist whose id is stored under "wishlistId"
        repository.loadWishlist(
            (repository.sharedPrefService as SharedPrefServiceImpl).getString("wishlistId"),
            null
        )

        // This only runs if loadWishlist returns normally. If it throws, loadingState stays true.
        repository.loadingState.value = false
    }}
