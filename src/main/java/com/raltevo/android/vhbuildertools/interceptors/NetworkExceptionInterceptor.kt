/*
 * Apollo interceptor that sends each operation's responses through NetworkErrorCollector.
 * Responses that carry an exception are reported to crash reporting and emitted on a shared
 * Throwable flow, while all responses continue downstream.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

class NetworkExceptionInterceptor(
    val crashReportingService: CrashReportingService,
    networkExceptionFlow: Flow<Throwable>,
) : ApolloInterceptor {

    /**
     * The constructor argument must actually be a MutableSharedFlow, or this cast throws at
     * construction.
     */
    val networkExceptionFlow: MutableSharedFlow<Throwable> = networkExceptionFlow as MutableSharedFlow<Throwable>

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = flow {
        // Each response is routed through the collector, which re-emits it into this flow builder.
        chain.proceed(request).collect(NetworkErrorCollector(this, this@NetworkExceptionInterceptor))
    }
}
