package com.raltevo.android.vhbuildertools.lifecycle2

import com.raltevo.android.vhbuildertools.pz.j
import androidx.compose.runtime.ProduceStateScope

/**
 * Always uses StateCollectorInContext, never the plain StateCollector.
 */
suspend fun ProduceStateCollector(
    flow: j<Any?>,
    scope: ProduceStateScope<Any?>,
) {
    flow.collect(StateCollectorInContext(scope))
}
