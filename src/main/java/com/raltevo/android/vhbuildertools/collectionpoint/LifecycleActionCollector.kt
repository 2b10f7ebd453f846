/*
 * Collects a flow only while the owner's lifecycle is at least the given state and hands each
 * value to the action. flowWithLifecycle stops collection when the state drops below that level
 * and restarts it when the state comes back.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

class LifecycleActionCollector<T>(
    private val thisObserveWithLifecycle: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val action: suspend (T) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends until the flow completes or the calling coroutine is cancelled.
        thisObserveWithLifecycle.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
            .collect(FlowCollector(action))
    }
}
