/*
 * Cold flow that, on each collect, wraps the collector in a SizeGuideStateCollector so every
 * upstream event reaches it mapped to a SizeGuideState.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

class SizeGuideViewModelFlow(
    @JvmField val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    @JvmField val viewModel: SizeGuideViewModel2,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        upstream.collect(SizeGuideStateCollector(collector, viewModel))
    }
}
