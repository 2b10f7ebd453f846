/*
 * Builds the OkHttpClient for the main API from a shared builder. The builder's interceptor list
 * is cleared first, then four interceptors are added in a fixed order. get resolves the builder
 * and each interceptor from its providers and delegates to the static provideOkHttpClient.
 */
package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.security.AkamaiBmpInterceptor
import dagger.internal.Factory
import javax.inject.Provider
import com.raltevo.android.vhbuildertools.interceptor.AnonymousTokenInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AppCheckInterceptor
import okhttp3.OkHttpClient

internal class OkHttpClientProvider(
    private val builderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<okhttp3.logging.HttpLoggingInterceptor>,
    private val akamaiBmpInterceptorProvider: Provider<AkamaiBmpInterceptor>,
    private val bffAttestationInterceptorProvider: Provider<AppCheckInterceptor>,
    private val bffAuthInterceptorProvider: Provider<AnonymousTokenInterceptor>,
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient = provideOkHttpClient(
        builder = builderProvider.get(),
        loggingInterceptor = loggingInterceptorProvider.get(),
        akamaiBmpInterceptor = akamaiBmpInterceptorProvider.get(),
        bffAttestationInterceptor = bffAttestationInterceptorProvider.get(),
        bffAuthInterceptor = bffAuthInterceptorProvider.get(),
    )

    companion object {
        @JvmStatic
        fun provideOkHttpClient(
            builder: OkHttpClient.Builder,
            loggingInterceptor: okhttp3.logging.HttpLoggingInterceptor,
            akamaiBmpInterceptor: AkamaiBmpInterceptor,
            bffAttestationInterceptor: AppCheckInterceptor,
            bffAuthInterceptor: AnonymousTokenInterceptor,
        ): OkHttpClient {
            builder.apply {
                // Start from an empty interceptor chain on the shared builder
                interceptors().clear()
                // Application interceptors run in the order added. The logging interceptor
                // therefore sees each request before the Akamai, App Check and anonymous token
                // interceptors act on it, and sees the response after they return.
                addInterceptor(loggingInterceptor)
                addInterceptor(akamaiBmpInterceptor)
                addInterceptor(bffAttestationInterceptor)
                addInterceptor(bffAuthInterceptor)
            }
            // The builder is mutated rather than copied, so another caller holding the same
            // builder later finds this interceptor list in it.
            return builder.build()
        }
    }
}
