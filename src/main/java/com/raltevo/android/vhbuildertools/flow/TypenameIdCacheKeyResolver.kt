package com.raltevo.android.vhbuildertools.flow

import com.raltevo.android.vhbuildertools.gb.c
import com.raltevo.android.vhbuildertools.gb.d
import com.raltevo.android.vhbuildertools.gb.e

/**
 * Builds normalized-cache keys from an object's __typename and id.
 */
class TypenameIdCacheKeyResolver : d {

    override fun a(
        obj: Map<String, Any?>,
        context: e
    ): c? {
        val typename = obj["__typename"] as? String
        val id = obj["id"] as? String

        // Objects missing either field, or holding a non-string value, get null and no key of
        // their own.
        return if (typename != null && id != null) {
            c(typename, id)
        } else {
            null
        }
    }
}
