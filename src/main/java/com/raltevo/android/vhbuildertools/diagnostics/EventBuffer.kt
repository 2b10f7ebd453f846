/*
 * Declares an event sink that holds a set of pending diagnostic events, next to a coroutine mutex,
 * an I/O dispatcher and the event repository.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.event.DiagnosticEvent
import com.raltevo.android.vhbuildertools.repository.EventRepository
import com.raltevo.android.vhbuildertools.repository.EventSink
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex

internal class EventBuffer(
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: EventRepository,
) : EventSink {

    /**
     * Because this is a set, equal events are held only once.
     */
    private val pendingEvents = mutableSetOf<DiagnosticEvent>()
    private val mutex = Mutex()

}
