/*
 * Derives an OkHttpClient for Loqate requests from the injected client. The injected client's
 * settings and interceptors are copied through newBuilder, and LoqateInterceptor is added at the
 * end of the chain.
 */
package com.raltevo.android.vhbuildertools.network

import dagger.internal.Factory
import javax.inject.Provider
import com.raltevo.android.vhbuildertools.geocode.LoqateInterceptor
import okhttp3.OkHttpClient

internal class LoqateOkHttpClientProvider(
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val loqateInterceptorProvider: Provider<LoqateInterceptor>,
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient = provideLoqateOkHttpClient(
        okHttpClient = okHttpClientProvider.get(),
        loqateInterceptor = loqateInterceptorProvider.get(),
    )

    companion object {
        // newBuilder leaves the injected client unchanged while the new client shares its
        // connection pool and dispatcher, so only clients built here run the Loqate interceptor.
        @JvmStatic
        fun provideLoqateOkHttpClient(
            okHttpClient: OkHttpClient,
            loqateInterceptor: LoqateInterceptor,
        ): OkHttpClient = okHttpClient.newBuilder()
            .addInterceptor(loqateInterceptor)
            .build()
    }
}
