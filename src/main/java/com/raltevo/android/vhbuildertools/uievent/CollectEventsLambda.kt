package com.raltevo.android.vhbuildertools.uievent

import kotlinx.coroutines.CoroutineScope

// Coroutine block that collects the event stream; the collection never completes.
internal fun OfferViewModel2.collectEvents(): suspend CoroutineScope.() -> Unit = {
    _event.collect {
        // Each event is handled in order; a slow handler delays every later event.
        handleEvents(it)
    }
}
