/*
 * Builds the Retrofit instance for the token endpoint. The factory resolves four providers on each
 * get. The static method reads TokenEndpointConfig from remote config, picks the entry for the
 * current environment, and joins its scheme, host and path into a base URL. A missing config, a
 * missing environment entry or any exception gives "", which createRetrofit replaces with its
 * fallback URL.
 */
package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import uk.co.ralvavio.nbrownapp.core.network.objects.TokenEndpointConfig

class TokenRetrofitProvider(
    val moshi: Provider<Moshi>,
    val okHttpClient: Provider<OkHttpClient>,
    val environment: Provider<Environment>,
    val remoteConfigService: Provider<RemoteConfigService>
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        return provideTokenRetrofit(moshi.get(), okHttpClient.get(), environment.get(), remoteConfigService.get())
    }

    companion object {
        @JvmStatic
        fun provideTokenRetrofit(
            moshi: Moshi,
            okHttpClient: OkHttpClient,
            environment: Environment,
            remoteConfigService: RemoteConfigService
        ): Retrofit {
            // try is used as an expression here, so the "" from the catch branch becomes baseUrl
            // in the same way as the null cases do.
            val baseUrl = try {
                val config = remoteConfigService[
                    TokenEndpointConfig::class.java,
                    "tokenEndpointConfig"
                ]

                val environmentConfig = config?.environment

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
            return RetrofitFactory.createRetrofit(moshi, okHttpClient, baseUrl)
        }
    }
}
