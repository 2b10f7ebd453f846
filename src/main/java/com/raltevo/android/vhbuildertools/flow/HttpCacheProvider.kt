/*
 * Dependency provider that takes the object from `provider`, casts it to `ya.b`, and returns the
 * `a` field of the first `ib.a` found in its `L` list.
 */
package com.raltevo.android.vhbuildertools.flow

class HttpCacheProvider(
    val provider: com.raltevo.android.vhbuildertools.dz.a<*>
) : com.raltevo.android.vhbuildertools.vv.b<com.raltevo.android.vhbuildertools.fb.a> {

    override fun get(): com.raltevo.android.vhbuildertools.fb.a =
        getHttpCache(provider.get() as com.raltevo.android.vhbuildertools.ya.b)

    companion object {
        @JvmStatic
        fun getHttpCache(apolloClient: com.raltevo.android.vhbuildertools.ya.b): com.raltevo.android.vhbuildertools.fb.a {
            // Throws IllegalStateException with "no cache configured" when `L` holds no `ib.a` or
            // when that item's `a` is null.
            val cacheInterceptor = apolloClient.L.firstOrNull {
                it is com.raltevo.android.vhbuildertools.ib.a
            } as com.raltevo.android.vhbuildertools.ib.a?
            return cacheInterceptor?.a
                ?: error("no cache configured")
        }
    }
}
