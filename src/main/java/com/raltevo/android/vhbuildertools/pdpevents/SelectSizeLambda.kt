package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.CoroutineScope

/**
 * When invoked, emits the given size to the view model's itemFlow; the size may be null.
 */
internal class SelectSizeLambda(
    private val viewModel: PdpViewModel,
    private val size: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.itemFlow.emit(size)
    }
}
