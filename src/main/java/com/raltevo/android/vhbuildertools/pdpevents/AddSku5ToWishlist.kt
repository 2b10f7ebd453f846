/*
 * Asks the wishlist repository to remove this sku, then updates the wishlist state from the
 * repository's callback.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.utils.Sku5

internal class AddSku5ToWishlist(
    private val viewModel: PdpViewModel,
    private val sku: Sku5,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wishlistRepository.removeItems(
            listOf(sku),
            { result: Boolean ->
                viewModel.isInWishlist.value = !result
            }
        )
    }
}
