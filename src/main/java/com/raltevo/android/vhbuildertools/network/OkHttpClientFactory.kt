package com.raltevo.android.vhbuildertools.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The general client: logging is its only application interceptor.
 */
object OkHttpClientFactory {
    @JvmStatic
    fun provide(builder: OkHttpClient.Builder, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        LoggingOkHttpClientProvider.provideLoggingOkHttpClient(builder, loggingInterceptor)
}
