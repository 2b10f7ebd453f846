/*
 * Suspend callback that ignores its coroutine scope and sends DismissEvent to the view model when
 * invoked.
 */
package com.raltetia.roktsdk.ui

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.ui.DismissEvent

private class RoktScreen7Lambda5(
    private val viewModel: RoktViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setEvent(DismissEvent)
    }
}
