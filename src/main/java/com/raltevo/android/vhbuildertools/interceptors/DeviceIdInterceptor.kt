package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.ab.Request
import com.raltevo.android.vhbuildertools.httpinterceptor.Interceptor
import com.raltevo.android.vhbuildertools.httpinterceptor.InterceptorChain

/**
 * Tags every request with a fixed device id and the platform name.
 */
class DeviceIdInterceptor(
    private val deviceId: String,
) : Interceptor {
    override suspend fun intercept(request: Request, chain: InterceptorChain): Any? {
        val builder = Request.newBuilder(request).apply {
            addHeader("X-NBA-DeviceId", deviceId)
            // The platform value is hard-coded, so the same client cannot report any platform
            // other than Android.
            addHeader("X-NBA-Platform", "android")
        }
        return chain.proceed(builder.build())
    }
}
