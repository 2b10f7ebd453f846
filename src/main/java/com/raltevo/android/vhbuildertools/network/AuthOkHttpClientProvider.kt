package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.akamai.AkamaiBmpInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AnalyticsInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AppCheckInterceptor
import com.raltevo.android.vhbuildertools.j00.g0
import com.raltevo.android.vhbuildertools.entry.LoggingInterceptor

class AuthOkHttpClientProvider(
    val builderProvider: com.raltevo.android.vhbuildertools.dz.a<g0.a>,
    val loggingInterceptor: com.raltevo.android.vhbuildertools.dz.a<LoggingInterceptor>,
    val akamaiInterceptor: com.raltevo.android.vhbuildertools.dz.a<AkamaiBmpInterceptor>,
    val attestationInterceptor: com.raltevo.android.vhbuildertools.dz.a<AppCheckInterceptor>,
    val correlationIdInterceptor: com.raltevo.android.vhbuildertools.dz.a<AnalyticsInterceptor>
) : com.raltevo.android.vhbuildertools.vv.b<g0> {

    /**
     * A new client is built on each call.
     */
    override fun get() =
        provideAuthOkHttpClient(
            builderProvider.get(),
            loggingInterceptor.get(),
            akamaiInterceptor.get(),
            attestationInterceptor.get(),
            correlationIdInterceptor.get()
        )

    companion object {
        @JvmStatic
        fun provideAuthOkHttpClient(
            builder: g0.a,
            loggingInterceptor: LoggingInterceptor,
            akamaiBmpInterceptor: AkamaiBmpInterceptor,
            bffAttestationInterceptor: AppCheckInterceptor,
            bloomreachXCorrelationIdInterceptor: AnalyticsInterceptor
        ): g0 {
            // Cleared first, so entries from an earlier use of the builder are not carried into
            // this client.
            builder.c_5.clear()
            // Same first two as OkHttpClientProvider2, then the attestation and correlation id
            // ones; keep this order.
            builder.a(loggingInterceptor)
            builder.a(akamaiBmpInterceptor)
            builder.a(bffAttestationInterceptor)
            builder.a(bloomreachXCorrelationIdInterceptor)
            return g0(builder)
        }
    }
}
