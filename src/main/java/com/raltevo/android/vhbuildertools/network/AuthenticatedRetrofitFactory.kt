package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The mobile gateway Retrofit on the authenticated client (RetrofitProvider).
 */
object AuthenticatedRetrofitFactory {
    @JvmStatic
    fun provide(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        environment: Environment,
        remoteConfigService: RemoteConfigService,
    ): Retrofit = RetrofitProvider.provideRetrofit(moshi, okHttpClient, environment, remoteConfigService)
}
