package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.j00.c0
import com.raltevo.android.vhbuildertools.j00.d0
import com.raltevo.android.vhbuildertools.j00.i0
import com.raltevo.android.vhbuildertools.j00.n0
import com.raltevo.android.vhbuildertools.p00.h

class HeaderInterceptor : d0 {
    override fun intercept(chain: c0): n0 {
        val realChain = chain as h
        val originalRequest = realChain.e
        val requestBuilder = i0.a(originalRequest)

        HashMap<String, String>().apply {
            HeaderUtils.addHeaders(this, true)
            forEach { (key, value) ->
                requestBuilder.a(key, value)
            }
        }

        val newRequest = requestBuilder.b()
        return realChain.b(newRequest)
    }
}
