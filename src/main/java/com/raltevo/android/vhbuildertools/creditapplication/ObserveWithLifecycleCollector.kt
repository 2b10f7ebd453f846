/*
 * Collects flow and runs action on each value only while lifecycleOwner is at least
 * minActiveState, cancelling upstream below it, restarting on re-entry, and finishing once
 * destroyed.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> ObserveWithLifecycleCollector(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState)
        .collect { action(it) }
}
