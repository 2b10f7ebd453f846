package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The Retrofit of the anonymous token endpoint, "tokenEndpointConfig" (TokenRetrofitProvider).
 */
object TokenRetrofitFactory {
    @JvmStatic
    fun provide(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        environment: Environment,
        remoteConfigService: RemoteConfigService,
    ): Retrofit = TokenRetrofitProvider.provideTokenRetrofit(moshi, okHttpClient, environment, remoteConfigService)
}
