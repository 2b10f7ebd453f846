package com.raltevo.android.vhbuildertools.compose2

import com.raltevo.android.vhbuildertools.network.Result2 as DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a DataResult flow into shop UI states; it is cold and collects upstream once per
 * collector.
 */
class ActFlowSource(
    private val upstream: Flow<DataResult<*>>,
) : Flow<ShopUiState> {

    override suspend fun collect(collector: FlowCollector<ShopUiState>) {
        upstream.collect(
            collector = ShopUiStateCollector(
                downstream = collector,
            ),
        )
    }
}
