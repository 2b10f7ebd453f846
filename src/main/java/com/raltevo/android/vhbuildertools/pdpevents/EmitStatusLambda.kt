/*
 * Sends the failure's message to the view model's event flow as a MessageEvent when invoked.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2

internal class EmitStatusLambda(
    private val viewModel: PdpViewModel,
    private val status: Result2.Failure,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message becomes an empty string, so an event is still emitted.
        viewModel.eventFlow.emit(MessageEvent(status.message ?: ""))
    }
}
