/*
 * Collector that turns each Apollo response into a size guide event and forwards it to `upstream`,
 * one event per response, in arrival order.
 */
package com.raltevo.android.vhbuildertools.flow

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideEvent
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadedEvent
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadingEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that maps responses to events and forwards them to another collector.
 */
class MappingFlow(
    val upstream: FlowCollector<SizeGuideEvent>,
    val transform: (Operation.Data) -> Any
) : FlowCollector<ApolloResponse<*>> {
    override suspend fun emit(value: ApolloResponse<*>) {
        val data = value.data
        // Null data yields a loading event carrying the response errors, or an empty list when
        // errors is null; any non-null data yields a loaded event wrapping `transform(data)`.
        val event = if (data == null) {
            SizeGuideLoadingEvent(value.errors ?: emptyList())
        } else {
            SizeGuideLoadedEvent(transform.invoke(data))
        }
        upstream.emit(event)
    }
}
