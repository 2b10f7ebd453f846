/*
 * Builds an OkHttpClient from the injected builder whose only application interceptor is the
 * logging interceptor. get resolves the builder and interceptor from their providers and delegates
 * to the static provideLoggingOkHttpClient.
 */
package com.raltevo.android.vhbuildertools.network

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

internal class LoggingOkHttpClientProvider(
    private val builderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>,
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient = provideLoggingOkHttpClient(
        builder = builderProvider.get(),
        loggingInterceptor = loggingInterceptorProvider.get(),
    )

    companion object {

        @JvmStatic
        fun provideLoggingOkHttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: okhttp3.logging.HttpLoggingInterceptor,
        ): OkHttpClient {
            builder.apply {
                // Start from an empty interceptor chain on the shared builder
                interceptors().clear()
                addInterceptor(loggingInterceptor)
            }
            // The builder is changed in place, so anyone else holding the same builder later finds
            // only the logging interceptor in its list. Network interceptors are not cleared.
            return builder.build()
        }
    }
}
