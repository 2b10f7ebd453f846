package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.security.AkamaiBmpInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The client that fetches anonymous tokens; it has no token interceptor of its own
 * (OkHttpClientProvider2).
 */
object TokenOkHttpClientFactory {
    @JvmStatic
    fun provide(
        builder: OkHttpClient.Builder,
        loggingInterceptor: HttpLoggingInterceptor,
        akamaiBmpInterceptor: AkamaiBmpInterceptor,
    ): OkHttpClient = OkHttpClientProvider2.provideOkHttpClient(builder, loggingInterceptor, akamaiBmpInterceptor)
}
