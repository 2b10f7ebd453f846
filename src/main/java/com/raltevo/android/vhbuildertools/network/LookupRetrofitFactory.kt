package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The address lookup Retrofit, "addressLookupConfig" (AddressLookupRetrofitProvider).
 */
object LookupRetrofitFactory {
    @JvmStatic
    fun provide(moshi: Moshi, okHttpClient: OkHttpClient, remoteConfigService: RemoteConfigService): Retrofit =
        AddressLookupRetrofitProvider.provideAddressLookupRetrofit(moshi, okHttpClient, remoteConfigService)
}
