/*
 * Adds the headers that HeaderUtils produces, with the User-Agent included, to every request
 * before passing it on.
 */
package com.raltevo.android.vhbuildertools.oauth

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any chain that is not a RealInterceptorChain makes this cast throw ClassCastException.
        val realChain = chain as RealInterceptorChain
        val originalRequest = realChain.request()
        val requestBuilder = originalRequest.newBuilder()

        HashMap<String, String>().apply {
            HeaderUtils.addHeaders(this, true)
            // addHeader appends, so a header the request already carries under the same name is
            // kept alongside the new one.
            forEach { (key, value) ->
                requestBuilder.addHeader(key, value)
            }
        }

        val newRequest = requestBuilder.build()
        return realChain.proceed(newRequest)
    }
}
