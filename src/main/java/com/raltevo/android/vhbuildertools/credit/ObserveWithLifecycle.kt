/*
 * Runs observeWithLifecycle in a coroutine of the owner's lifecycleScope, passing through the
 * owner, the minimum state and the action.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Starts the flow collection in the lifecycle owner's scope.
class ObserveWithLifecycle(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Any?>,
    private val minActiveState: Lifecycle.State,
    private val action: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine belongs to lifecycleScope, not the given scope, and invoke returns without
        // waiting for collection.
        lifecycleOwner.lifecycleScope.launch {
            flow.observeWithLifecycle(lifecycleOwner, minActiveState, action)
        }
    }
}
