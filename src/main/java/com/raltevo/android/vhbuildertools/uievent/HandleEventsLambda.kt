package com.raltevo.android.vhbuildertools.uievent

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands a single event to the view model's handler.
internal fun OfferViewModel2.handleEventsLambda(
    event: Any?
): suspend CoroutineScope.() -> Unit = {
    handleEvents(event)
}
