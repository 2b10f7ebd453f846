/*
 * Launches ObserveWithLifecycleCollector in the owner's lifecycleScope, so callers need not
 * suspend; it returns at once, and destroying the lifecycle cancels the collection.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> ObserveWithLifecycleLauncher(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<T>,
    minActiveState: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        ObserveWithLifecycleCollector(flow, lifecycleOwner, minActiveState, action)
    }
}
