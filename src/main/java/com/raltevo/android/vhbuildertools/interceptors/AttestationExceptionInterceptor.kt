package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.flow.Flow
import com.raltevo.android.vhbuildertools.flow.MutableFlow
import com.raltevo.android.vhbuildertools.graphql.NetworkRequest
import com.raltevo.android.vhbuildertools.graphql.NetworkResponse
import com.raltevo.android.vhbuildertools.interceptor2.FlowFactory
import com.raltevo.android.vhbuildertools.interceptor2.FlowOptions
import com.raltevo.android.vhbuildertools.interceptor2.NetworkInterceptorChainImpl
import uk.co.ralvavio.nbrownapp.core.graphql.AttestationException

/**
 * Builds a flow that turns attestation failures reported in responses into AttestationException
 * events.
 */
class AttestationExceptionInterceptor(
    val crashReportingService: CrashReportingService,
    attestationExceptionFlow: Flow<AttestationException>,
) : FlowFactory {

    /**
     * The cast requires the supplied flow to be mutable and fails at construction time otherwise.
     */
    val attestationExceptionFlow: MutableFlow<AttestationException> =
        attestationExceptionFlow as MutableFlow<AttestationException>

    /**
     * The cast means this factory works only with a NetworkInterceptorChainImpl chain.
     */
    override fun createFlow(
        request: NetworkRequest,
        chain: FlowOptions
    ): Flow<NetworkResponse> = AttestationErrorFlow(
        (chain as NetworkInterceptorChainImpl).proceed(request),
        this
    )
}
