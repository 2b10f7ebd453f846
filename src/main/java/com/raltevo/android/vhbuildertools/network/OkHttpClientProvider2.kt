package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.akamai.AkamaiBmpInterceptor
import com.raltevo.android.vhbuildertools.j00.g0
import com.raltevo.android.vhbuildertools.entry.LoggingInterceptor

class OkHttpClientProvider2(
    val builderProvider: com.raltevo.android.vhbuildertools.dz.a<g0.a>,
    val loggingInterceptor: com.raltevo.android.vhbuildertools.dz.a<LoggingInterceptor>,
    val akamaiInterceptor: com.raltevo.android.vhbuildertools.dz.a<AkamaiBmpInterceptor>
) : com.raltevo.android.vhbuildertools.vv.b<g0> {

    override fun get(): g0 {
        return provideOkHttpClient(builderProvider.get(), loggingInterceptor.get(), akamaiInterceptor.get())
    }

    companion object {

        @JvmStatic
        fun provideOkHttpClient(
            builder: g0.a,
            loggingInterceptor: LoggingInterceptor,
            akamaiBmpInterceptor: AkamaiBmpInterceptor
        ): g0 {
            // Cleared first, so a builder that is reused, even one shared with
            // AuthOkHttpClientProvider, starts from an empty c_5 each call.
            builder.c_5.clear()
            // Keep this order; AuthOkHttpClientProvider starts with the same two.
            builder.a(loggingInterceptor)
            builder.a(akamaiBmpInterceptor)
            // A new client is built on each call from the builder's current state.
            return g0(builder)
        }
    }
}
