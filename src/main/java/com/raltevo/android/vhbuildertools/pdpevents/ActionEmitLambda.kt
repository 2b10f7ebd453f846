/*
 * Coroutine block that, when launched, emits ItemAddedToWishlistMessage.INSTANCE on the view
 * model's eventFlow and ignores the scope it receives.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.CoroutineScope

class ActionEmitLambda(private val viewModel: PdpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(ItemAddedToWishlistMessage.INSTANCE)
    }
}
