package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.flow.FlowCollector
import com.raltevo.android.vhbuildertools.graphql.NetworkResponse
import com.raltevo.android.vhbuildertools.offers.CrashLogger

class NetworkErrorCollector(
    private val downstream: FlowCollector<NetworkResponse>,
    private val networkExceptionHandler: NetworkExceptionInterceptor,
) : FlowCollector<NetworkResponse> {

    /**
     * Responses carrying an exception are logged and broadcast, yet still forwarded, so callers
     * see every response.
     */
    override suspend fun emit(value: NetworkResponse) {
        value.exception?.let { exception ->
            CrashLogger.recordException(
                networkExceptionHandler.crashReportingService,
                exception
            )
            networkExceptionHandler.networkExceptionFlow.emit(
                exception
            )
        }

        // This runs after any error reporting, so observers of the exception flow hear of it
        // before downstream does.
        downstream.emit(value)
    }
}
