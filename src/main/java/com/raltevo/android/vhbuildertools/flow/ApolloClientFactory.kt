package com.raltevo.android.vhbuildertools.flow

import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.fb.f0
import com.raltevo.android.vhbuildertools.fb.g
import com.raltevo.android.vhbuildertools.fb.u
import com.raltevo.android.vhbuildertools.fb.y
import com.raltevo.android.vhbuildertools.gb.j
import com.raltevo.android.vhbuildertools.gb.l
import com.raltevo.android.vhbuildertools.ib.k
import com.raltevo.android.vhbuildertools.interceptor.AattestationExceptionInterceptor
import com.raltevo.android.vhbuildertools.interceptors.AppCheckTokenInterceptor
import com.raltevo.android.vhbuildertools.interceptors.DeviceIdInterceptor
import com.raltevo.android.vhbuildertools.interceptors.NetworkExceptionInterceptor
import com.raltevo.android.vhbuildertools.interceptors.UserAgentInterceptor
import com.raltevo.android.vhbuildertools.interceptor2.c
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

/**
 * Factory class for providing an Apollo client.
 */
class ApolloClientFactory(
    val environmentProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val remoteConfigProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val commonHeadersProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val attestationHeaderProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val akamaiBmpProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val attestationErrorProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val apolloExceptionProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val memoryCacheFactoryProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val sqlCacheFactoryProvider: com.raltevo.android.vhbuildertools.dz.a<*>,
    val typenameIdCacheKeyGeneratorProvider: com.raltevo.android.vhbuildertools.dz.a<*>
): com.raltevo.android.vhbuildertools.vv.b<com.raltevo.android.vhbuildertools.ya.b> {

    /**
     * Creates an Apollo client instance with the necessary configurations.
     *
     * @return An instance of [com.raltevo.android.vhbuildertools.ya.b] configured according to the current environment and settings.
     */
    override fun get(): com.raltevo.android.vhbuildertools.ya.b = buildApolloClient(
        environmentProvider.get() as Environment,
        remoteConfigProvider.get() as RemoteConfigService,
        commonHeadersProvider.get() as DeviceIdInterceptor,
        attestationHeaderProvider.get() as AppCheckTokenInterceptor,
        akamaiBmpProvider.get() as UserAgentInterceptor,
        attestationErrorProvider.get() as AattestationExceptionInterceptor,
        apolloExceptionProvider.get() as NetworkExceptionInterceptor,
        memoryCacheFactoryProvider.get() as j,
        sqlCacheFactoryProvider.get() as com.raltevo.android.vhbuildertools.jb.b,
        typenameIdCacheKeyGeneratorProvider.get() as TypenameIdCacheKeyResolver
    )

    companion object {

        @JvmStatic
        fun buildApolloClient(
            environment: Environment,
            remoteConfigService: RemoteConfigService,
            commonHeadersInterceptor: DeviceIdInterceptor,
            attestationHeaderInterceptor: AppCheckTokenInterceptor,
            akamaiBmpInterceptor: UserAgentInterceptor,
            attestationErrorInterceptor: AattestationExceptionInterceptor,
            apolloExceptionInterceptor: NetworkExceptionInterceptor,
            memoryCacheFactory: j,
            sqlCacheFactory: com.raltevo.android.vhbuildertools.jb.b,
            typenameIdCacheKeyGenerator: TypenameIdCacheKeyResolver
        ): com.raltevo.android.vhbuildertools.ya.b {
            // All settings are collected on this builder and then copied into a fresh one below.
            val builder = com.raltevo.android.vhbuildertools.ya.b.a()

            // The exhaustive when needs a branch for every Environment value; a new value will not
            // compile until it gets its own URL key.
            builder.i = when (environment) {
                Environment.QA -> remoteConfigService.getString("bff_url_qa")
                Environment.PREPROD -> remoteConfigService.getString("bff_url_preprod")
                Environment.PRODUCTION -> remoteConfigService.getString("bff_url_production")
            }

            // These three are HTTP-level interceptors and run in the order added.
            val httpInterceptors = builder.d
            httpInterceptors.add(commonHeadersInterceptor)
            httpInterceptors.add(attestationHeaderInterceptor)
            httpInterceptors.add(akamaiBmpInterceptor)
            // These go to the operation-level interceptor chain instead.
            builder.a(attestationErrorInterceptor)
            builder.a(apolloExceptionInterceptor)

            // Fetch policy
            val fetchPolicy = g.NetworkOnly
            // The policy is fixed to NetworkOnly here, so only that branch is taken.
            val fetchPolicyInterceptor = when (fetchPolicy) {
                g.CacheOnly -> u.a
                g.NetworkOnly -> u.b
                g.CacheFirst -> u.c
                g.NetworkFirst -> u.d
                g.CacheAndNetwork -> u.e
            }
            builder.h = builder.h.d(com.raltevo.android.vhbuildertools.fb.h(fetchPolicyInterceptor))

            // Append the SQL cache factory at the end of the memory cache chain
            var lastFactory: l = memoryCacheFactory
            while (true) {
                lastFactory = lastFactory.a ?: break
            }
            lastFactory.a = sqlCacheFactory

            // Normalized cache
            val cacheResolver = com.raltevo.android.vhbuildertools.gb.h.a
            val store = k(memoryCacheFactory, typenameIdCacheKeyGenerator, cacheResolver)
            val interceptors = builder.c
            // The normalized cache has to be added before automatic persisted queries, so a build
            // that already holds that interceptor fails here.
            if (interceptors.any { it is c }) {
                throw IllegalStateException("Apollo: the normalized cache must be configured before the auto persisted queries")
            }
            // Interceptors of this type are removed so that only the cache interceptors added
            // below stay.
            for (interceptor in interceptors.filterIsInstance<com.raltevo.android.vhbuildertools.fb.b>()) {
                builder.b.remove(interceptor)
            }
            // The store interceptor, y.a and the cache interceptor are appended in this order;
            // HttpCacheProvider later finds the cache by this last type.
            builder.a(com.raltevo.android.vhbuildertools.ib.u(store))
            builder.a(y.a)
            builder.a(com.raltevo.android.vhbuildertools.ib.a(store))

            builder.h = builder.h.d(f0(false))

            // Build the client from a copy of the configured builder
            val copy = com.raltevo.android.vhbuildertools.ya.b.a()
            // Only the custom scalar adapters are carried over; the copy's own adapters are
            // replaced.
            val customScalarAdapters = builder.a.a()
            val scalarAdapters = copy.a.a
            scalarAdapters.clear()
            scalarAdapters.putAll(customScalarAdapters.e)
            val copyInterceptors = copy.b
            copyInterceptors.clear()
            // The copy's interceptors are replaced with the full configured list, including the
            // cache interceptors.
            copyInterceptors += interceptors
            copy.h = builder.h
            copy.i = builder.i
            val copyHttpInterceptors = copy.d
            copyHttpInterceptors.clear()
            copyHttpInterceptors.addAll(builder.e)
            val listeners = copy.f
            listeners.clear()
            listeners.addAll(builder.g)
            // The second argument is passed as null.
            return com.raltevo.android.vhbuildertools.ya.b(copy, null)
        }
    }
}
