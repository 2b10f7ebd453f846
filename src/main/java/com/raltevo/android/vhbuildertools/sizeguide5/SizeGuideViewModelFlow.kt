package com.raltevo.android.vhbuildertools.sizeguide5

/**
 * Wraps the query flow so each collection maps its events through SizeGuideStateCollector.
 */
class SizeGuideViewModelFlow(
    @JvmField val upstream: com.raltevo.android.vhbuildertools.pz.j<Any?>,
    @JvmField val viewModel: SizeGuideViewModel2,
) : com.raltevo.android.vhbuildertools.pz.j<Any?> {
    override suspend fun collect(collector: com.raltevo.android.vhbuildertools.pz.k<Any?>) {
        upstream.collect(SizeGuideStateCollector(collector, viewModel))
    }
}
