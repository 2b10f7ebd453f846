/*
 * Collects the flow straight into scope through StateCollectorInContext, with no context switch or
 * lifecycle gating.
 */
package com.raltevo.android.vhbuildertools.lifecycle2

import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.ProduceStateScope

suspend fun ProduceStateCollector(
    flow: Flow<Any?>,
    scope: ProduceStateScope<Any?>,
) {
    flow.collect(StateCollectorInContext(scope))
}
