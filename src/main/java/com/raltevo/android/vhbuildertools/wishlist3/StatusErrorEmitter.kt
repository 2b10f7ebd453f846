package com.raltevo.android.vhbuildertools.wishlist3

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus

// Emits the failure message of a wishlist status, or a generic one when it has none.
class StatusErrorEmitter(
    private val viewModel: WishlistViewModel,
    private val status: WishlistStatus
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless status is a Failure, so this emitter must only
        // be launched for failed statuses.
        val message = (status as Result2.Failure).message ?: "Sorry, something went wrong. Please try again later."
        val errorEvent = ErrorMessageState(message)

        viewModel.events.emit(errorEvent)
    }
}
