/*
 * Dagger factory that builds the app's Apollo GraphQL client. `get()` takes one object from each
 * injected provider, casts it to its concrete type and passes all ten to `buildApolloClient`, so a
 * provider that yields the wrong type fails there with a ClassCastException. The builder picks the
 * server URL from remote config by environment and adds three HTTP interceptors and two Apollo
 * interceptors. It also defaults to network-only fetching and attaches a memory cache chained to
 * an SQL cache, keyed by typename and id.
 */
package com.raltevo.android.vhbuildertools.flow

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.normalizedCache
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.interceptors.AppCheckTokenInterceptor
import com.raltevo.android.vhbuildertools.interceptors.AttestationExceptionInterceptor
import com.raltevo.android.vhbuildertools.interceptors.DeviceIdInterceptor
import com.raltevo.android.vhbuildertools.interceptors.NetworkExceptionInterceptor
import com.raltevo.android.vhbuildertools.interceptors.UserAgentInterceptor
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory class for providing an Apollo client.
 */
class ApolloClientFactory(
    val environmentProvider: Provider<*>,
    val remoteConfigProvider: Provider<*>,
    val commonHeadersProvider: Provider<*>,
    val attestationHeaderProvider: Provider<*>,
    val akamaiBmpProvider: Provider<*>,
    val attestationErrorProvider: Provider<*>,
    val apolloExceptionProvider: Provider<*>,
    val memoryCacheFactoryProvider: Provider<*>,
    val sqlCacheFactoryProvider: Provider<*>,
    val typenameIdCacheKeyGeneratorProvider: Provider<*>
): Factory<ApolloClient> {

    /**
     * Creates an Apollo client instance with the necessary configurations.
     *
     * @return An instance of [ApolloClient] configured according to the current environment and settings.
     */
    override fun get(): ApolloClient = buildApolloClient(
        environmentProvider.get() as Environment,
        remoteConfigProvider.get() as RemoteConfigService,
        commonHeadersProvider.get() as DeviceIdInterceptor,
        attestationHeaderProvider.get() as AppCheckTokenInterceptor,
        akamaiBmpProvider.get() as UserAgentInterceptor,
        attestationErrorProvider.get() as AttestationExceptionInterceptor,
        apolloExceptionProvider.get() as NetworkExceptionInterceptor,
        memoryCacheFactoryProvider.get() as MemoryCacheFactory,
        sqlCacheFactoryProvider.get() as NormalizedCacheFactory,
        typenameIdCacheKeyGeneratorProvider.get() as TypenameIdCacheKeyResolver
    )

    companion object {

        // `@JvmStatic` makes this a static method on the factory class for Java callers, so the
        // client can be built without the provider wrappers.
        @JvmStatic
        fun buildApolloClient(
            environment: Environment,
            remoteConfigService: RemoteConfigService,
            commonHeadersInterceptor: DeviceIdInterceptor,
            attestationHeaderInterceptor: AppCheckTokenInterceptor,
            akamaiBmpInterceptor: UserAgentInterceptor,
            attestationErrorInterceptor: AttestationExceptionInterceptor,
            apolloExceptionInterceptor: NetworkExceptionInterceptor,
            memoryCacheFactory: MemoryCacheFactory,
            sqlCacheFactory: NormalizedCacheFactory,
            typenameIdCacheKeyGenerator: TypenameIdCacheKeyResolver
        ): ApolloClient {
            val builder = ApolloClient.Builder()

            // The `when` is an expression with no `else`, so it must cover every Environment
            // value; adding a value means adding a branch with its remote-config key here.
            builder.serverUrl(
                when (environment) {
                    Environment.QA -> remoteConfigService.getString("bff_url_qa")
                    Environment.PREPROD -> remoteConfigService.getString("bff_url_preprod")
                    Environment.PRODUCTION -> remoteConfigService.getString("bff_url_production")
                }
            )

            // HTTP interceptors run in the order they are added for each HTTP call: device id,
            // then App Check token, then user agent.
            builder.addHttpInterceptor(commonHeadersInterceptor)
            builder.addHttpInterceptor(attestationHeaderInterceptor)
            builder.addHttpInterceptor(akamaiBmpInterceptor)
            // These two are Apollo interceptors, which wrap the whole operation rather than the
            // raw HTTP exchange, and they also run in the order added.
            builder.addInterceptor(attestationErrorInterceptor)
            builder.addInterceptor(apolloExceptionInterceptor)

            // Fetch policy
            builder.fetchPolicy(FetchPolicy.NetworkOnly)

            // Normalized cache: the SQL cache factory is appended at the end of the memory cache
            // chain. It adds the store, fetch-policy and cache interceptors, and must be
            // configured before any automatic persisted queries.
            builder.normalizedCache(memoryCacheFactory.chain(sqlCacheFactory), typenameIdCacheKeyGenerator)

            return builder.build()
        }
    }
}
