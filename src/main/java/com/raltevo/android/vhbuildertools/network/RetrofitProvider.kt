/*
 * Builds a Retrofit client from injected Moshi and OkHttpClient instances. The base URL comes from
 * getBaseUrl, which is given the Environment and RemoteConfigService. get resolves all four
 * dependencies from its providers and delegates to the static provideRetrofit.
 */
package com.raltevo.android.vhbuildertools.network

import dagger.internal.Factory
import com.raltevo.android.vhbuildertools.environment.Environment
import javax.inject.Provider
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import retrofit2.Retrofit
import com.raltevo.android.vhbuildertools.network.RetrofitFactory.createRetrofit
import com.raltevo.android.vhbuildertools.network.RetrofitFactory.getBaseUrl

internal class RetrofitProvider(
    private val moshiProvider: Provider<Moshi>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val environmentProvider: Provider<Environment>,
    private val remoteConfigServiceProvider: Provider<RemoteConfigService>,
) : Factory<Retrofit> {

    override fun get(): Retrofit = provideRetrofit(
        moshi = moshiProvider.get(),
        okHttpClient = okHttpClientProvider.get(),
        environment = environmentProvider.get(),
        remoteConfigService = remoteConfigServiceProvider.get()
    )

    companion object {
        // The body matches MainRetrofitProvider.provideMainRetrofit, so which of the two gets used
        // depends on the injected OkHttpClient. A change to how the base URL is chosen may need to
        // be made in both places.
        @JvmStatic
        fun provideRetrofit(
            moshi: Moshi,
            okHttpClient: OkHttpClient,
            environment: Environment,
            remoteConfigService: RemoteConfigService,
        ): Retrofit =
            createRetrofit(
                moshi,
                okHttpClient,
                getBaseUrl(environment, remoteConfigService)
            )
    }
}
