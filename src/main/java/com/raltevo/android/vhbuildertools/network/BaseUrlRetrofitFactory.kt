package com.raltevo.android.vhbuildertools.network

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * A Retrofit for a base URL given by the caller.
 */
object BaseUrlRetrofitFactory {
    @JvmStatic
    fun create(moshi: Moshi, okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        RetrofitFactory.createRetrofit(moshi, okHttpClient, RetrofitFactory.withTrailingSlash(baseUrl))
}
