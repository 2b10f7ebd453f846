/*
 * Collects diagnostic events from a shared flow and sends them in batches. On construction it
 * starts a coroutine in the given application scope. That coroutine groups emitted events by count
 * and time and hands each batch to SendEventsLambda. SendEventsLambda maps, sends and records the
 * batch through this collector's public data source, mapper, session store and pending set.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.chunk.chunkedByTime
import com.raltevo.android.vhbuildertools.datasource.DataSource
import com.raltevo.android.vhbuildertools.event.DiagnosticEvent
import com.raltevo.android.vhbuildertools.mapping.ModelMapper
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository
import com.raltevo.android.vhbuildertools.repository.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class EventCollector(
    roktCoroutineApplicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    val datasource: DataSource,
    val roktDiagnosticRepository: DiagnosticRepository,
    val domainMapper: ModelMapper,
    val sessionStore: SessionStore,
) : EventRepository {

    /**
     * With default settings there is no replay or buffer, so emit suspends until the collector
     * takes the event, and events emitted while nobody collects are dropped.
     */
    private val sharedFlow = MutableSharedFlow<DiagnosticEvent>()
    val pendingEvents = mutableSetOf<DiagnosticEvent>()

    init {
        // Collection lasts as long as the scope does; batches are sent one after another, because
        // collect waits for each send before taking the next batch.
        roktCoroutineApplicationScope.launch {
            sharedFlow
                .chunkedByTime(DEFAULT_VALUE.CHUNK_SIZE, DEFAULT_VALUE.CHUNK_DURATION)
                .collect { events ->
                    SendEventsLambda(this@EventCollector, events)()
                }
        }
    }

    /**
     * These are the size and duration limits passed to chunkedByTime for each batch.
     */
    private companion object DEFAULT_VALUE {
        const val CHUNK_SIZE = 20
        const val CHUNK_DURATION = 25L
    }
}
