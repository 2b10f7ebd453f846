/*
 * Sends one batch of diagnostic events. It maps each event to a request, posts them with the
 * store's current session id, then adds them to the collector's pending set. Any throwable instead
 * becomes an EVENT diagnostic report carrying the error description and the first event's session
 * id.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.event.DiagnosticEvent
import com.raltevo.android.vhbuildertools.logging.MessageType
import com.raltevo.android.vhbuildertools.util.SdkUtils

internal class SendEventsLambda(
    private val eventCollector: EventCollector,
    private val events: List<DiagnosticEvent>,
) {

    suspend operator fun invoke(): Any {
        return try {
            val datasource = eventCollector.datasource
            val eventRequests = events.map { eventCollector.domainMapper.toEvent(it) }
            val sessionStore = eventCollector.sessionStore
            datasource.sendEvents(events = eventRequests, sessionId = sessionStore.sessionId)
            // Reached only when sendEvents returns without throwing, so a failed batch is not
            // added.
            eventCollector.pendingEvents.addAll(events)
        } catch (e: Throwable) {
            eventCollector.roktDiagnosticRepository.reportDiagnostic(
                message = MessageType.EVENT,
                callStack = SdkUtils.describeError(e),
                sessionId = events.firstOrNull()?.sessionId
            )
        }
    }
}
