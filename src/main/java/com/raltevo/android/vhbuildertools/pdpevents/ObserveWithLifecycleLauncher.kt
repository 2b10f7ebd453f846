/*
 * Launches a coroutine in the owner's lifecycleScope that collects the flow while the lifecycle is
 * at least minActiveState, and returns at once instead of suspending like
 * FlowCollectWithLifecycle.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.ObserveWithLifecycleLauncher(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    with(lifecycleOwner) {
        // lifecycleScope ends this coroutine when the owner is destroyed.
        lifecycleScope.launch {
            this@ObserveWithLifecycleLauncher.flowWithLifecycle(lifecycle, minActiveState).collect {
                action(it)
            }
        }
    }
}
