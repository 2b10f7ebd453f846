package com.raltevo.android.vhbuildertools.lifecycle2

import com.raltevo.android.vhbuildertools.pz.j
import com.raltevo.android.vhbuildertools.r1.i2

/**
 * Always uses StateCollectorInContext, never the plain StateCollector.
 */
suspend fun ProduceStateCollector(
    flow: j<Any?>,
    scope: i2<Any?>,
) {
    flow.collect(StateCollectorInContext(scope))
}
