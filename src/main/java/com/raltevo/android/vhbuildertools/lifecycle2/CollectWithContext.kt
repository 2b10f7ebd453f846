/*
 * Collects a flow into a ProduceStateScope. With an empty context it collects in the calling
 * coroutine through StateCollector; otherwise it collects inside L(context) through
 * StateCollectorInContext.
 */
package com.raltevo.android.vhbuildertools.lifecycle2

import com.raltevo.android.vhbuildertools.coroutines.util.L
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend fun CollectWithContext(
    context: CoroutineContext,
    flow: Flow<Any?>,
    scope: ProduceStateScope<Any?>,
) {
    // Only EmptyCoroutineContext itself takes the direct branch.
    when(context) {
        EmptyCoroutineContext -> flow.collect(StateCollector(scope))
        // Switch to the given context, then collect there
        else -> L(context) {
            flow.collect(StateCollectorInContext(scope))
        }
    }
}
