/*
 * Forwards each Apollo response downstream. Before that, it logs any attached exception and
 * publishes it on the interceptor's shared flow.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.offers.CrashLogger

class NetworkErrorCollector<D : Operation.Data>(
    private val downstream: FlowCollector<ApolloResponse<D>>,
    private val networkExceptionHandler: NetworkExceptionInterceptor,
) : FlowCollector<ApolloResponse<D>> {

    override suspend fun emit(value: ApolloResponse<D>) {
        // Only responses carrying a non-null exception are reported. GraphQL errors that arrive
        // without an exception pass through silently.
        value.exception?.let { exception ->
            CrashLogger.recordException(
                networkExceptionHandler.crashReportingService,
                exception
            )
            networkExceptionHandler.networkExceptionFlow.emit(
                exception
            )
        }

        // The response is still forwarded after a failure, so callers see the exception on it as
        // well.
        downstream.emit(value)
    }
}
