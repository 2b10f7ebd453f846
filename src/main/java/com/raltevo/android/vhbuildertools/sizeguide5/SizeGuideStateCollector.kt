/*
 * Maps each upstream size guide event to a SizeGuideState and emits it downstream, reading the
 * view model's sku and args for app-side guides. A loaded event with a RemoteSizeGuide becomes
 * SizeGuideLoaded2, and one with a LocalSizeGuide becomes SizeGuideLoaded. A null guide or a
 * loading event becomes SizeGuideEmpty.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideEvent
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadedEvent
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadingEvent
import com.raltevo.android.vhbuildertools.sizeguide6.LocalSizeGuide
import com.raltevo.android.vhbuildertools.sizeguide6.RemoteSizeGuide
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideResponse

class SizeGuideStateCollector(
    @JvmField val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    @JvmField val viewModel: SizeGuideViewModel2,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value passes this cast but is neither event type, so it ends in the exception
        // below.
        val event = value as SizeGuideEvent?
        val emitted: SizeGuideState = if (event is SizeGuideLoadedEvent) {
            val localOrRemote = event.sizeGuide as SizeGuideResponse?
            if (localOrRemote is RemoteSizeGuide) {
                SizeGuideLoaded2(
                    localOrRemote.product.id,
                    localOrRemote.product.name,
                    localOrRemote.product.description,
                )
            } else if (localOrRemote is LocalSizeGuide) {
                SizeGuideLoaded(viewModel.sku, viewModel.args.sizes, viewModel.args.showBack)
            } else {
                // Any other non-null response type is rejected with NoWhenBranchMatchedException
                // rather than being dropped.
                if (localOrRemote != null) {
                    throw NoWhenBranchMatchedException()
                }
                SizeGuideEmpty
            }
        } else {
            if (event !is SizeGuideLoadingEvent) {
                throw NoWhenBranchMatchedException()
            }
            SizeGuideEmpty
        }
        downstream.emit(emitted)
    }
}
