/*
 * Collects a flow only while the lifecycle owner is at least in the given state and passes each
 * value to the action. Collection stops below that state and starts again when the state is
 * reached.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class StartLifecycleCollection(
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val flow: Flow<Any>,
    private val minActiveState: androidx.lifecycle.Lifecycle.State,
    private val action: suspend (Any) -> Unit
) {
    fun start(scope: CoroutineScope) {
        // Each start call launches another collector in the given scope, and cancelling that scope
        // ends collection.
        scope.launch {
            flow
                .flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
                .collect { action(it) }
        }
    }
}
