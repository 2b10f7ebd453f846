/*
 * Passes every Apollo response downstream unchanged, checking it first for an attestation failure.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import uk.co.ralvavio.nbrownapp.core.graphql.AttestationException

class AttestationErrorCollector<D : Operation.Data>(
    private val downstream: FlowCollector<ApolloResponse<D>>,
    private val attestationExceptionHandler: AttestationExceptionInterceptor,
) : FlowCollector<ApolloResponse<D>> {

    override suspend fun emit(value: ApolloResponse<D>) {

        // Null errors skip the check through the safe call, and an empty list yields false from
        // any. Only a GraphQL error whose extensions "code" equals "ATTESTATION_FAILURE" counts.
        value.errors?.any { error ->
            error.extensions?.get("code") == "ATTESTATION_FAILURE"
        }?.let { isAttestationFailure ->
            if (isAttestationFailure) {
                // value.exception may be null here, because the failure arrived as a GraphQL error
                // rather than as a transport exception.
                val attestationException = AttestationException(value.exception)
                CrashLogger.recordException(
                    attestationExceptionHandler.crashReportingService,
                    attestationException
                )
                // The failure is logged and emitted before the response is forwarded, so
                // subscribers hear of it first.
                attestationExceptionHandler.attestationExceptionFlow.emit(
                    attestationException
                )
            }
        }

        // Every response reaches downstream, whether or not it was flagged.
        downstream.emit(value)
    }
}
