package com.raltetia.roktsdk

import com.raltevo.android.vhbuildertools.rokt.prefixViewName
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Streams events for one view into this producer until the flow is closed, then unregisters.
 */
internal suspend fun ProducerScope<RoktEvent>.collectEvents(viewName: String, isGlobal: Boolean) {
    // A global subscription without a view name falls back to the default init event key
    val timeStampedViewName =
        prefixViewName(if (viewName.isEmpty() && isGlobal) "DEFAULT_ROKT_INIT_EVENT" else viewName)
    Rokt.roktImplementation.registerRoktEventListener(object : RoktEventListener {
        override fun onEvent(event: RoktEvent) {
            // trySend does not suspend, so an event is dropped if the channel is full or closed.
            trySend(event)
        }
    }, timeStampedViewName)
    // Unregisters by the same prefixed key used to register.
    this.awaitClose { Rokt.roktImplementation.unregisterRoktEventListener(timeStampedViewName) }
}
