package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The default Retrofit: the mobile gateway of the production environment, the one the app's graph
 * runs in.
 */
object DefaultRetrofitFactory {
    @JvmStatic
    fun provide(moshi: Moshi, okHttpClient: OkHttpClient, remoteConfigService: RemoteConfigService): Retrofit =
        RetrofitFactory.createRetrofit(
            moshi,
            okHttpClient,
            RetrofitFactory.getBaseUrl(Environment.PRODUCTION, remoteConfigService)
        )
}
