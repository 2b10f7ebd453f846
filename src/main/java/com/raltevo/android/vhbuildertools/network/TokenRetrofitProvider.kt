package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.env.Environment
import com.raltevo.android.vhbuildertools.j00.g0
import com.raltevo.android.vhbuildertools.marker.RemoteConfigService
import com.raltevo.android.vhbuildertools.coroutinebridge.l0
import uk.co.ralvavio.nbrownapp.core.network.objects.TokenEndpointConfig

class TokenRetrofitProvider(
    val moshi: com.raltevo.android.vhbuildertools.dz.a<j0>,
    val okHttpClient: com.raltevo.android.vhbuildertools.dz.a<g0>,
    val environment: com.raltevo.android.vhbuildertools.dz.a<Environment>,
    val remoteConfigService: com.raltevo.android.vhbuildertools.dz.a<RemoteConfigService>
) : com.raltevo.android.vhbuildertools.vv.b<l0> {

    override fun get(): l0 {
        return provideTokenRetrofit(moshi.get(), okHttpClient.get(), environment.get(), remoteConfigService.get())
    }

    companion object {
        @JvmStatic
        fun provideTokenRetrofit(
            moshi: j0,
            okHttpClient: g0,
            environment: Environment,
            remoteConfigService: RemoteConfigService
        ): l0 {
            // Any failure while reading config gives "", which createRetrofit replaces with its
            // fallback url.
            val baseUrl = try {
                val config = remoteConfigService[
                    TokenEndpointConfig::class.java,
                    "tokenEndpointConfig"
                ]

                val environmentConfig = config?.environment

                // Without an environment block the url is "".
                if (environmentConfig != null) {
                    val tokenEndpoint = when (environment) {
                        Environment.QA -> environmentConfig.qa
                        Environment.PREPROD -> environmentConfig.preprod
                        Environment.PRODUCTION -> environmentConfig.production
                    }
                    tokenEndpoint?.let { tokenConfig ->
                        RetrofitFactory.withTrailingSlash("${tokenConfig.scheme}://${tokenConfig.host}${tokenConfig.path}")
                    } ?: ""
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
            // baseUrl already ends with a slash unless it is empty.
            return RetrofitFactory.createRetrofit(moshi, okHttpClient, baseUrl)
        }
    }
}
