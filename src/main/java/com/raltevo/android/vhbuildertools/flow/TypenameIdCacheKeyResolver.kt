/*
 * Cache key generator for the normalized cache that keys each object by its `__typename` and `id`
 * fields.
 */
package com.raltevo.android.vhbuildertools.flow

import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo.cache.normalized.api.CacheKeyGeneratorContext

class TypenameIdCacheKeyResolver : CacheKeyGenerator {

    override fun cacheKeyForObject(
        obj: Map<String, Any?>,
        context: CacheKeyGeneratorContext
    ): CacheKey? {
        val typename = obj["__typename"] as? String
        val id = obj["id"] as? String

        // Both fields must be strings: {"__typename": "Product", "id": "42"} gives
        // CacheKey("Product", "42"), while a missing or numeric id gives null, so this generator
        // assigns no key.
        return if (typename != null && id != null) {
            CacheKey(typename, id)
        } else {
            null
        }
    }
}
