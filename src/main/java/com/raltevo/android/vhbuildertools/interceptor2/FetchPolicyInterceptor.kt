/*
 * Wraps the chain's flow only when the request sets its cacheFirst or refetch flag. The wrapped
 * flow then passes through y1, m1 and k0, with lambdas that share one counter.
 */
package com.raltevo.android.vhbuildertools.interceptor2

import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.pz.k0
import com.raltevo.android.vhbuildertools.pz.m1
import com.raltevo.android.vhbuildertools.pz.y1
import com.raltevo.android.vhbuildertools.za.l
import kotlin.jvm.internal.Ref

internal class FetchPolicyInterceptor(config: com.raltevo.android.vhbuildertools.pb.a?) : a {

    override fun a(
        request: l,
        chain: b
    ): Flow {
        // A null flag counts as false, so only an explicit true takes the wrapped path.
        val cacheFirst = request.l ?: false
        val refetch = request.k ?: false
        if (cacheFirst || refetch) {
            val networkFlowIsHit = Ref.IntRef()
            val upstreamFlow = chain.a(request)
            // The upstream flow is wrapped, checked per item and finally handled on completion.
            val sourceFlow = y1(UpstreamFlowLambda(cacheFirst, this, request, upstreamFlow, null))
            val checkedFlow = m1(sourceFlow, RefetchLambda(refetch, networkFlowIsHit, null))
            return k0(checkedFlow, CompletionLambda(networkFlowIsHit, this, null))
        }
        // With both flags off, the chain's flow is returned untouched.
        return chain.a(request)
    }
}
