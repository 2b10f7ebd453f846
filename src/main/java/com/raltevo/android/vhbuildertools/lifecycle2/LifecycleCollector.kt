/*
 * Works like CollectWithContext, but collection runs inside repeatOnLifecycle, and the collectors
 * are given the i2 receiver.
 */
package com.raltevo.android.vhbuildertools.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.vhbuildertools.coroutines.util.L
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun i2<Any?>.LifecycleCollector(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<Any?>,
) {
    // Whenever the lifecycle falls below minActiveState, the block is cancelled. When the state is
    // reached again, it restarts with a fresh collect. The call suspends until the lifecycle is
    // destroyed.
    lifecycle.repeatOnLifecycle(minActiveState) {
        when(context) {
            EmptyCoroutineContext -> flow.collect(StateCollector(this@LifecycleCollector))
            // Switch to the given context, then collect there
            else -> L(context) {
                flow.collect(StateCollectorInContext(this@LifecycleCollector))
            }
        }
    }
}
