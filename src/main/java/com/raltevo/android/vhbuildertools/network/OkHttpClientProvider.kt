package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.akamai.AkamaiBmpInterceptor
import com.raltevo.android.vhbuildertools.dagger.Factory
import com.raltevo.android.vhbuildertools.inject.Provider
import com.raltevo.android.vhbuildertools.interceptor.AnonymousTokenInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AppCheckInterceptor
import com.raltevo.android.vhbuildertools.okhttp3.OkHttpClient

/**
 * Builds the main client; the order interceptors are added is the order OkHttp runs them on each
 * request.
 */
internal class OkHttpClientProvider(
    private val builderProvider: Provider<OkHttpClient.Builder>,
    private val loggingInterceptorProvider: Provider<com.raltevo.android.vhbuildertools.y00.a>,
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
            loggingInterceptor: com.raltevo.android.vhbuildertools.y00.a,
            akamaiBmpInterceptor: AkamaiBmpInterceptor,
            bffAttestationInterceptor: AppCheckInterceptor,
            bffAuthInterceptor: AnonymousTokenInterceptor,
        ): OkHttpClient {
            // Mutates the injected builder in place, so anything else holding the same builder
            // sees this interceptor list.
            builder.apply {
                // Start from an empty interceptor chain on the shared builder
                interceptors().clear()
                // Logging is added first, so it sees the request before the Akamai, attestation
                // and auth interceptors change it.
                addInterceptor(loggingInterceptor)
                addInterceptor(akamaiBmpInterceptor)
                addInterceptor(bffAttestationInterceptor)
                // The auth interceptor is added last, after attestation, so it is the innermost of
                // the four application interceptors.
                addInterceptor(bffAuthInterceptor)
            }
            // Built after the chain is reset, so interceptors added earlier by others never reach
            // this client.
            return builder.build()
        }
    }
}
