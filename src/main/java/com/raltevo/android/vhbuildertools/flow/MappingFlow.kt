package com.raltevo.android.vhbuildertools.flow

import com.raltevo.android.vhbuildertools.event.SizeGuideEvent
import com.raltevo.android.vhbuildertools.event.SizeGuideLoadedEvent
import com.raltevo.android.vhbuildertools.event.SizeGuideLoadingEvent
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.za.m
import com.raltevo.android.vhbuildertools.za.v0

/**
 * A collector that maps responses to events and forwards them to another collector.
 */
class MappingFlow(
    val upstream: FlowCollector<SizeGuideEvent>,
    val transform: (v0) -> Any
) : FlowCollector<m<*>> {
    override suspend fun emit(value: m<*>) {
        val data = value.c
        val event = if (data == null) {
            // A response with no data becomes a loading event carrying its errors, or an empty
            // list when there are none.
            SizeGuideLoadingEvent(value.d ?: emptyList())
        } else {
            // Only non-null data is passed to transform.
            SizeGuideLoadedEvent(transform.invoke(data))
        }
        upstream.emit(event)
    }
}
