package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.dagger.Factory
import com.raltevo.android.vhbuildertools.inject.Provider
import com.raltevo.android.vhbuildertools.okhttp3.OkHttpClient

/**
 * A client whose only application interceptor is the logging one.
 */
internal class LoggingOkHttpClientProvider(
    private val builderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<com.raltevo.android.vhbuildertools.y00.a>,
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient = provideLoggingOkHttpClient(
        builder = builderProvider.get(),
        loggingInterceptor = loggingInterceptorProvider.get(),
    )

    companion object {

        @JvmStatic
        fun provideLoggingOkHttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: com.raltevo.android.vhbuildertools.y00.a,
        ): OkHttpClient {
            // Clearing first matters because the builder may be shared and may already hold the
            // main chain's interceptors.
            builder.apply {
                // Start from an empty interceptor chain on the shared builder
                interceptors().clear()
                addInterceptor(loggingInterceptor)
            }
            // Any interceptors added to the shared builder after this build do not affect this
            // client.
            return builder.build()
        }
    }
}
