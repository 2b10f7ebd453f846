package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.interceptor.AnonymousTokenInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AppCheckInterceptor
import com.raltevo.android.vhbuildertools.security.AkamaiBmpInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The client for calls that carry the user's or an anonymous token (OkHttpClientProvider).
 */
object AuthenticatedOkHttpClientFactory {
    @JvmStatic
    fun provide(
        builder: OkHttpClient.Builder,
        loggingInterceptor: HttpLoggingInterceptor,
        akamaiBmpInterceptor: AkamaiBmpInterceptor,
        bffAttestationInterceptor: AppCheckInterceptor,
        bffAuthInterceptor: AnonymousTokenInterceptor,
    ): OkHttpClient = OkHttpClientProvider.provideOkHttpClient(
        builder, loggingInterceptor, akamaiBmpInterceptor, bffAttestationInterceptor, bffAuthInterceptor
    )
}
