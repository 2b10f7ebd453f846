package com.raltevo.android.vhbuildertools.compose2

import com.raltevo.android.vhbuildertools.network.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a Result2 flow into shop UI states; it is cold and collects upstream once per
 * collector.
 */
class ActFlowSource(
    private val upstream: Flow<Result2<*>>,
) : Flow<ShopUiState> {

    override suspend fun collect(collector: FlowCollector<ShopUiState>) {
        upstream.collect(
            collector = ShopUiStateCollector(
                downstream = collector,
            ),
        )
    }
}
