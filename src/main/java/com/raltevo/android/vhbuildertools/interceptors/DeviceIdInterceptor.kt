/*
 * Tags every outgoing Apollo HTTP request with this device's identifier and a fixed platform
 * value.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

class DeviceIdInterceptor(
    private val deviceId: String,
) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val builder = request.newBuilder().apply {
            addHeader("X-NBA-DeviceId", deviceId)
            // The platform value is the constant "android", whatever device is running.
            addHeader("X-NBA-Platform", "android")
        }
        return chain.proceed(builder.build())
    }
}
