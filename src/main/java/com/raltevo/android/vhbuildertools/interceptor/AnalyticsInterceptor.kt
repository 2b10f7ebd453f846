/*
 * Stamps every outgoing request with an X-Correlation-Id header from the analytics service, read
 * afresh per request, then hands it on down the chain.
 */
package com.raltevo.android.vhbuildertools.interceptor

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AnalyticsInterceptor(
    private val analyticsService: AnalyticsService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val req = chain.request()
        val correlationId = analyticsService.correlationId()
        // header() replaces any X-Correlation-Id already set on the request.
        val newReq = req.newBuilder()
            .header("X-Correlation-Id", correlationId)
            .build()
        return chain.proceed(newReq)
    }
}
