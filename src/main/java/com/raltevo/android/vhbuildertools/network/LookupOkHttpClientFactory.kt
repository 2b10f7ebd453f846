package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.geocode.LoqateInterceptor
import okhttp3.OkHttpClient

/**
 * The general client with the address lookup key interceptor (LoqateOkHttpClientProvider).
 */
object LookupOkHttpClientFactory {
    @JvmStatic
    fun provide(okHttpClient: OkHttpClient, lookupInterceptor: LoqateInterceptor): OkHttpClient =
        LoqateOkHttpClientProvider.provideLoqateOkHttpClient(okHttpClient, lookupInterceptor)
}
