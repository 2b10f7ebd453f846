/*
 * Apollo interceptor that routes each operation's response stream through
 * AttestationErrorCollector. Attestation failures are reported to crash reporting and published on
 * a shared flow, while the responses themselves pass on untouched.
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
import uk.co.ralvavio.nbrownapp.core.graphql.AttestationException

class AttestationExceptionInterceptor(
    val crashReportingService: CrashReportingService,
    attestationExceptionFlow: Flow<AttestationException>,
) : ApolloInterceptor {

    /**
     * The constructor argument must really be a MutableSharedFlow. Otherwise this cast throws
     * ClassCastException when the interceptor is built.
     */
    val attestationExceptionFlow: MutableSharedFlow<AttestationException> =
        attestationExceptionFlow as MutableSharedFlow<AttestationException>

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> = flow {
        // The flow builder's own collector is handed to the error collector as downstream, so each
        // response is inspected and then re-emitted from this flow.
        chain.proceed(request).collect(AttestationErrorCollector(this, this@AttestationExceptionInterceptor))
    }
}
