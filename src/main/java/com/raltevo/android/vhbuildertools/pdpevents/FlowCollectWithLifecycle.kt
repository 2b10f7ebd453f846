/*
 * Collects the flow only while the owner's lifecycle is at least minActiveState, suspending the
 * caller until collection ends or is cancelled.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.FlowCollectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    // flowWithLifecycle cancels upstream collection when the lifecycle drops below minActiveState
    // and restarts it on returning.
    this.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(action)
}
