/*
 * Coroutine block that emits the message of a failed wishlist result as a MessageEvent on the view
 * model's eventFlow.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2

class WishlistStatusLambda(
    private val viewModel: PdpViewModel,
    private val status: Result2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = viewModel.eventFlow
        // status must be a Failure; a null message becomes an empty string.
        val message = (status as Result2.Failure).message ?: ""
        events.emit(MessageEvent(message))
    }
}
