package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.flow.Flow
import com.raltevo.android.vhbuildertools.flow.MutableFlow
import com.raltevo.android.vhbuildertools.graphql.NetworkRequest
import com.raltevo.android.vhbuildertools.graphql.NetworkResponse
import com.raltevo.android.vhbuildertools.interceptor2.FlowFactory
import com.raltevo.android.vhbuildertools.interceptor2.FlowOptions
import com.raltevo.android.vhbuildertools.interceptor2.NetworkInterceptorChainImpl

/**
 * Builds a flow that reports any exception in a response to crash reporting and to a shared
 * exception flow.
 */
class NetworkExceptionInterceptor(
    val crashReportingService: CrashReportingService,
    networkExceptionFlow: Flow<Throwable>,
) : FlowFactory {

    /**
     * The flow passed in must really be mutable; otherwise this cast throws when the interceptor
     * is constructed.
     */
    val networkExceptionFlow: MutableFlow<Throwable> = networkExceptionFlow as MutableFlow<Throwable>

    /**
     * The chain must be a NetworkInterceptorChainImpl, or the cast fails when the flow is created.
     */
    override fun createFlow(
        request: NetworkRequest,
        chain: FlowOptions
    ): Flow<NetworkResponse> = NetworkErrorFlow(
        (chain as NetworkInterceptorChainImpl).proceed(request),
        this
    )
}
