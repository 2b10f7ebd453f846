/*
 * Builds a second OkHttp client with only logging and one more interceptor, without the two extra
 * interceptors that AuthOkHttpClientProvider adds. The factory resolves its three providers on
 * each get and delegates to the static method.
 */
package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.security.AkamaiBmpInterceptor
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpClientProvider2(
    val builderProvider: Provider<OkHttpClient.Builder>,
    val loggingInterceptor: Provider<HttpLoggingInterceptor>,
    val akamaiInterceptor: Provider<AkamaiBmpInterceptor>
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        return provideOkHttpClient(builderProvider.get(), loggingInterceptor.get(), akamaiInterceptor.get())
    }

    companion object {

        @JvmStatic
        fun provideOkHttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: HttpLoggingInterceptor,
            akamaiBmpInterceptor: AkamaiBmpInterceptor
        ): OkHttpClient {
            // Cleared first, so a builder that is reused, even one shared with
            // AuthOkHttpClientProvider, starts from an empty interceptor list each call.
            builder.interceptors().clear()
            // Because logging is added first, it records each request before the second
            // interceptor handles it, and each response after that interceptor returns.
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(akamaiBmpInterceptor)
            return builder.build()
        }
    }
}
