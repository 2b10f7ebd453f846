/*
 * Builds the Retrofit client for collection point calls, with its base URL read from the
 * "hermesCollectionPointServiceConfig" remote config entry. get resolves Moshi, an OkHttpClient
 * and the RemoteConfigService from its providers, then delegates to the static
 * provideHermesCollectionPointRetrofit, which joins scheme, host and path and passes the result to
 * createRetrofit.
 */
package com.raltevo.android.vhbuildertools.network

import dagger.internal.Factory
import javax.inject.Provider
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import retrofit2.Retrofit
import com.raltevo.android.vhbuildertools.network.RetrofitFactory.createRetrofit
import com.raltevo.android.vhbuildertools.network.RetrofitFactory.withTrailingSlash
import uk.co.ralvavio.nbrownapp.core.network.objects.NetworkServiceConfig

internal class HermesRetrofitProvider(
    private val moshiProvider: Provider<Moshi>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val remoteConfigServiceProvider: Provider<RemoteConfigService>,
) : Factory<Retrofit> {

    override fun get(): Retrofit = provideHermesCollectionPointRetrofit(
        moshi = moshiProvider.get(),
        okHttpClient = okHttpClientProvider.get(),
        remoteConfigService = remoteConfigServiceProvider.get(),
    )

    companion object {
        @JvmStatic
        fun provideHermesCollectionPointRetrofit(
            moshi: Moshi,
            okHttpClient: OkHttpClient,
            remoteConfigService: RemoteConfigService,
        ): Retrofit {
            val config = (remoteConfigService as RemoteConfig)
                .get(NetworkServiceConfig::class.java, "hermesCollectionPointServiceConfig") as NetworkServiceConfig?

            return createRetrofit(
                moshi,
                okHttpClient,
                config?.let { withTrailingSlash("${it.scheme}://${it.host}${it.path}") } ?: ""
            )
        }
    }
}
