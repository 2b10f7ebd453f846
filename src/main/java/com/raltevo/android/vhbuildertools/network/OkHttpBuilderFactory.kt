package com.raltevo.android.vhbuildertools.network

import okhttp3.OkHttpClient

/**
 * A new builder with the app's timeouts on each call (HttpClientBuilderProvider).
 */
object OkHttpBuilderFactory {
    @JvmStatic
    fun provide(): OkHttpClient.Builder = HttpClientBuilderProvider.createBuilder()
}
