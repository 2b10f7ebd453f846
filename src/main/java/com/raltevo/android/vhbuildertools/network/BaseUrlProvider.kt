/*
 * Builds the Retrofit instance for configuration requests. The factory resolves its five providers
 * on each get. The static method picks a remote-config key from the environment, reads a map from
 * brand name to ConfigurationModel under that key, and passes that brand's base URL to
 * RetrofitFactory to be normalised and checked.
 */
package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import uk.co.ralvavio.nbrownapp.core.network.objects.ConfigurationModel

class BaseUrlProvider(
    val moshi: Provider<Moshi>,
    val okHttpClient: Provider<OkHttpClient>,
    val brand: Provider<Brand>,
    val environment: Provider<Environment>,
    val remoteConfigService: Provider<RemoteConfigService>
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        return provideConfigRetrofit(moshi.get(), okHttpClient.get(), brand.get(), environment.get(), remoteConfigService.get())
    }

    companion object {
        @JvmStatic
        fun provideConfigRetrofit(moshi: Moshi, okHttpClient: OkHttpClient, brand: Brand, environment: Environment, remoteConfigService: RemoteConfigService): Retrofit {
            // The when has no else branch, so a new Environment value will not compile until it
            // gets a key here; for example, QA reads "configUrls_test".
            val key = when (environment) {
                Environment.PRODUCTION -> "configUrls"
                Environment.QA -> "configUrls_test"
                Environment.PREPROD -> "configUrls_preprod"
            }

            // This is the reflective type Map<String, ConfigurationModel>, given to getByType as
            // the shape to return for the value stored under key.
            val mapType = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ConfigurationModel::class.java
            )

            val remoteMap: Map<String, ConfigurationModel>? = remoteConfigService.getByType(key, mapType)

            // A missing key, brand or url base gives "", which createRetrofit swaps for its
            // fallback url.
            // The config paths (cmsConfigUrl, cmsCategoryConfig) already start with cmsConfigUrlBase.
            val baseUrl = remoteMap?.get(brand.brandName)?.let { it.baseURL } ?: ""

            return RetrofitFactory.createRetrofit(moshi, okHttpClient, RetrofitFactory.withTrailingSlash(baseUrl))
        }
    }
}
