/*
 * Builds the main Retrofit client from injected Moshi and OkHttpClient instances. The base URL
 * comes from getBaseUrl, which is given both the Environment and the RemoteConfigService. get
 * resolves all four dependencies from its providers and delegates to the static
 * provideMainRetrofit.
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

internal class MainRetrofitProvider(
    private val moshiProvider: Provider<Moshi>,
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val environmentProvider: Provider<Environment>,
    private val remoteConfigServiceProvider: Provider<RemoteConfigService>,
) : Factory<Retrofit> {

    override fun get(): Retrofit = provideMainRetrofit(
        moshi = moshiProvider.get(),
        okHttpClient = okHttpClientProvider.get(),
        environment = environmentProvider.get(),
        remoteConfigService = remoteConfigServiceProvider.get()
    )

    companion object {
        // The body matches RetrofitProvider.provideRetrofit, so a change to how the base URL or
        // client is chosen here may need the same change there.
        @JvmStatic
        fun provideMainRetrofit(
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
