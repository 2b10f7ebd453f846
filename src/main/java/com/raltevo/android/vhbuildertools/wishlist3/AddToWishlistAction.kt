package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.cache.WishlistFailureEmitter
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * Replaces the wishlist entry for sku5 with variant sku7. The repository calls back to the view
 * model through WishlistFailureEmitter.
 */
class AddToWishlistAction(
    private val viewModel: WishlistViewModel,
    private val sku5: Sku5,
    private val sku7: Sku7
) : suspend (CoroutineScope) -> Unit {

    /**
     * The repository is cast to WishlistRepository, so any other WishlistDataMarker
     * implementation throws here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Delegate to the wishlist repository to replace the wishlist item
        (viewModel.wishlistRepo as WishlistRepository).replaceItem(
            sku5,
            sku7,
            { result -> WishlistFailureEmitter(viewModel).invoke(result) }
        )
    }
}
