package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.model.AnalyticsEvent
import com.raltevo.android.vhbuildertools.model.DiagnosticEvent
import com.raltevo.android.vhbuildertools.model.SignalType2
import com.raltevo.android.vhbuildertools.mz.b

/**
 * Buffers a viewed signal while it is visible and sends it after a second if it is still pending;
 * a signal that is no longer visible is withdrawn from the buffer instead.
 */
suspend fun EventBuffer.viewedSignalJob(
    sessionId: String,
    token: String,
    parentGuid: String,
    pageInstanceGuid: String,
    attributes: List<AnalyticsEvent>,
    extraMetadata: List<AnalyticsEvent>,
    visible: Boolean
): Any {

    // Equality of this event decides the later membership check and removal, so a hidden signal
    // with the same fields withdraws a pending visible one.
    val viewedSignal = DiagnosticEvent(
        sessionId,
        SignalType2.SignalViewed,
        token,
        parentGuid,
        pageInstanceGuid,
        "",
        attributes = attributes,
        extraMetadata = extraMetadata
    )

    // Set in pending if visible, remove otherwise
    return if (visible) {
        // Each pendingEvents access is locked and unlocked in finally, so a failure while adding
        // or posting cannot leave the mutex held.
        pendingEventsMutex.e(null)
        try {
            pendingEvents.add(viewedSignal)
        } finally {
            pendingEventsMutex.g(null)
        }

        // Wait a second and then send the signal, if it is still pending
        b(1000L)
        pendingEventsMutex.e(null)
        try {
            // Sent only if still pending; a matching hidden call during the wait cancels the send.
            if (viewedSignal in pendingEvents) {

                eventRepository.postEvent(
                    viewedSignal.type,
                    viewedSignal.sessionId,
                    viewedSignal.parentGuid,
                    viewedSignal.token,
                    pageInstanceGuid = viewedSignal.pageInstanceGuid,
                    extraMetadata = viewedSignal.extraMetadata,
                    attributes = viewedSignal.attributes
                )

                // Removed after posting, so a failing postEvent leaves the signal in the buffer.
                pendingEvents.remove(viewedSignal)
            }
        } finally {
            pendingEventsMutex.g(null)
        }
        // The visible branch returns Unit; the hidden branch returns the result of remove.
        Unit
    } else {
        pendingEventsMutex.e(null)
        try {
            pendingEvents.remove(viewedSignal)
        } finally {
            pendingEventsMutex.g(null)
        }
    }
}
