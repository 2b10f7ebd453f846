package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.o0
import com.raltevo.android.vhbuildertools.env.Environment
import com.raltevo.android.vhbuildertools.j00.g0
import com.raltevo.android.vhbuildertools.marker.RemoteConfigService
import com.raltevo.android.vhbuildertools.coroutinebridge.l0
import uk.co.ralvavio.nbrownapp.core.network.objects.ConfigurationModel

class BaseUrlProvider(
    val moshi: com.raltevo.android.vhbuildertools.dz.a<j0>,
    val okHttpClient: com.raltevo.android.vhbuildertools.dz.a<g0>,
    val brand: com.raltevo.android.vhbuildertools.dz.a<Brand>,
    val environment: com.raltevo.android.vhbuildertools.dz.a<Environment>,
    val remoteConfigService: com.raltevo.android.vhbuildertools.dz.a<RemoteConfigService>
) : com.raltevo.android.vhbuildertools.vv.b<l0> {

    /**
     * A new instance is built on every call.
     */
    override fun get(): l0 {
        return provideConfigRetrofit(moshi.get(), okHttpClient.get(), brand.get(), environment.get(), remoteConfigService.get())
    }

    companion object {
        @JvmStatic
        fun provideConfigRetrofit(moshi: j0, okHttpClient: g0, brand: Brand, environment: Environment, remoteConfigService: RemoteConfigService): l0 {
            // Each environment reads its own remote key.
            val key = when (environment) {
                Environment.PRODUCTION -> "configUrls"
                Environment.QA -> "configUrls_test"
                Environment.PREPROD -> "configUrls_preprod"
            }

            val mapType = o0.d(
                Map::class.java,
                String::class.java,
                ConfigurationModel::class.java
            )

            // The remote value is read as a map from brand name to ConfigurationModel.
            val remoteMap: Map<String, ConfigurationModel>? = remoteConfigService.getByType(key, mapType)

            // A missing key, brand or url base gives "", which createRetrofit swaps for its
            // fallback url.
            val baseUrl = remoteMap?.get(brand.brandName)?.cmsConfigUrlBase ?: ""

            return RetrofitFactory.createRetrofit(moshi, okHttpClient, RetrofitFactory.withTrailingSlash(baseUrl))
        }
    }
}
