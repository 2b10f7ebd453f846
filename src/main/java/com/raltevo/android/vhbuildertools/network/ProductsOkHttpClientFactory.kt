package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.interceptor.AnalyticsInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AppCheckInterceptor
import com.raltevo.android.vhbuildertools.security.AkamaiBmpInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The client for product, recommendation and promotion calls, with the correlation id header
 * (AuthOkHttpClientProvider).
 */
object ProductsOkHttpClientFactory {
    @JvmStatic
    fun provide(
        builder: OkHttpClient.Builder,
        loggingInterceptor: HttpLoggingInterceptor,
        akamaiBmpInterceptor: AkamaiBmpInterceptor,
        bffAttestationInterceptor: AppCheckInterceptor,
        correlationIdInterceptor: AnalyticsInterceptor,
    ): OkHttpClient = AuthOkHttpClientProvider.provideAuthOkHttpClient(
        builder, loggingInterceptor, akamaiBmpInterceptor, bffAttestationInterceptor, correlationIdInterceptor
    )
}
