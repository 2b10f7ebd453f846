package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.mz.c0
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus

// Emits the failure message of a wishlist status, or a generic one when it has none.
class StatusErrorEmitter(
    private val viewModel: WishlistViewModel,
    private val status: WishlistStatus
) : suspend (c0) -> Unit {

    override suspend fun invoke(scope: c0) {
        // The cast throws ClassCastException unless status is a Failure, so this emitter must only
        // be launched for failed statuses.
        val message = (status as WishlistStatus.Failure).message ?: "Sorry, something went wrong. Please try again later."
        val errorEvent = ErrorMessageState(message)

        viewModel.events.emit(errorEvent)
    }
}
