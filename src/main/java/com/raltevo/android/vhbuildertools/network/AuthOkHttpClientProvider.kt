/*
 * Builds the OkHttp client for authenticated calls. On every get, the factory pulls one instance
 * from each provider and hands them to the static method, which resets the builder's application
 * interceptors and installs logging plus three more interceptors in a fixed order.
 */
package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.security.AkamaiBmpInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AnalyticsInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AppCheckInterceptor
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class AuthOkHttpClientProvider(
    val builderProvider: Provider<OkHttpClient.Builder>,
    val loggingInterceptor: Provider<HttpLoggingInterceptor>,
    val akamaiInterceptor: Provider<AkamaiBmpInterceptor>,
    val attestationInterceptor: Provider<AppCheckInterceptor>,
    val correlationIdInterceptor: Provider<AnalyticsInterceptor>
) : Factory<OkHttpClient> {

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
            builder: OkHttpClient.Builder,
            loggingInterceptor: HttpLoggingInterceptor,
            akamaiBmpInterceptor: AkamaiBmpInterceptor,
            bffAttestationInterceptor: AppCheckInterceptor,
            bloomreachXCorrelationIdInterceptor: AnalyticsInterceptor
        ): OkHttpClient {
            // interceptors() is the builder's live list of application interceptors, so clearing
            // it removes any left from an earlier use of the same builder; network interceptors
            // stay as they are.
            builder.interceptors().clear()
            // OkHttp runs application interceptors in the order they are added, so logging sees
            // each request before the other three handle it and sees each response after they
            // return.
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(akamaiBmpInterceptor)
            builder.addInterceptor(bffAttestationInterceptor)
            builder.addInterceptor(bloomreachXCorrelationIdInterceptor)
            return builder.build()
        }
    }
}
