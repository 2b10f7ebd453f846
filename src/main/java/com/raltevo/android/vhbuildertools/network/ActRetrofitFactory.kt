package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The Retrofit of the brand's CMS ("configUrls"), which the Act config is read from
 * (BaseUrlProvider).
 */
object ActRetrofitFactory {
    @JvmStatic
    fun provide(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        brand: Brand,
        environment: Environment,
        remoteConfigService: RemoteConfigService,
    ): Retrofit = BaseUrlProvider.provideConfigRetrofit(moshi, okHttpClient, brand, environment, remoteConfigService)
}
