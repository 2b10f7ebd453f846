/*
 * Builds one diagnostic log entry from a message type, call stack, severity and optional session
 * and campaign ids, maps it with the repository's domain mapper and sends it through the
 * repository's data source. Any exception along the way is caught and dropped, so calling it never
 * fails the caller.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.logging.DiagnosticLog
import com.raltevo.android.vhbuildertools.logging.MessageType
import com.raltevo.android.vhbuildertools.logging.Severity

internal class DiagnosticLogSender(
    private val sessionRepository: SessionRepositoryImpl,
    private val message: MessageType,
    private val callStack: String,
    private val severity: Severity,
    private val sessionId: String?,
    private val campaignId: String?
) {

    suspend operator fun invoke() {
        try {
            val datasource = sessionRepository.datasource
            val mapper = sessionRepository.domainMapper

            // Only ids that are non-null become metadata keys; with both null the map is empty.
            val metaData = mutableMapOf<String, String>().apply {
                sessionId?.let { put(SESSION_ID_META, it) }
                campaignId?.let { put(CAMPAIGN_ID_META, it) }
            }

            // The message text is the enum constant's name in square brackets, e.g. a constant
            // EVENT becomes "[EVENT]".
            val diagnosticLog = DiagnosticLog(
                additionalInfo = callStack,
                severity = severity,
                metaData = metaData,
                message = "[${message.name}]",
            )

            val diagnostic = mapper.toDiagnostic(diagnosticLog)
            val sessionStore = sessionRepository.sessionStore
            // The session id sent here is read from the repository's session store, not from the
            // sessionId field, which only goes into metadata.
            datasource.sendDiagnostic(diagnostic, sessionStore.sessionId)
        } catch (e: Exception) {
            // Failures while sending diagnostics are ignored
        }
    }

    private companion object {
        const val SESSION_ID_META = "sessionId"
        const val CAMPAIGN_ID_META = "campaignId"
    }
}
