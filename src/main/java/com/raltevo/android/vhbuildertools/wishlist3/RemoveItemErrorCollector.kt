/*
 * Emits a fixed wishlist removal error message on the view model's events stream.
 */
package com.raltevo.android.vhbuildertools.wishlist3

internal class RemoveItemErrorCollector(private val viewModel: WishlistViewModel) {
    suspend operator fun invoke() {
        viewModel.events.emit(ErrorMessageState("Error removing item from wishlist"))
    }
}
