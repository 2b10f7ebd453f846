/*
 * Carries a diagnostic's code, stack trace, severity and extra string pairs, empty by default.
 */
package com.raltevo.android.vhbuildertools.diagnostics3

internal data class DiagnosticRequestModel(
    val code: String,
    val stackTrace: String,
    val severity: Severity,
    val additionalInformation: Map<String, String> = mapOf(),
)
