/*
 * Navigation argument type for a nullable Sku. It stores the value as a Parcelable in Bundles and
 * SavedStateHandles, and converts it to and from route strings through the injected serializer.
 * That serializer must be a ParcelableNavArgSerializer, or the casts throw ClassCastException.
 * Null is written as a fixed marker string and never goes through the serializer.
 */
package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

class SkuSaver(
    val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<Sku?>() {

    // Defines how to write to bundle
    override fun put(bundle: Bundle, key: String, value: Sku?) = bundle.putParcelable(key, value)

    // Defines how to read from bundle
    override fun get(bundle: Bundle, key: String): Sku? = bundle.getParcelable(key)

    // Defines how to parse a serialized value
    override fun parseValue(value: String): Sku? {
        // Only this exact marker yields null. Every other string is parsed by the serializer, and
        // its result is cast to Sku.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            (stringSerializer as ParcelableNavArgSerializer).fromRouteString(value) as Sku
        }
    }

    // Defines how to read from saved state handle
    override fun get(savedStateHandle: SavedStateHandle, key: String): Sku? {
        // Reads through the static companion helper, so this instance and static callers share the
        // same key lookup.
        return getSkuFromHandle(savedStateHandle, key)
    }

    // Defines how to write to saved state handle
    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Sku?) {
        savedStateHandle.set(key, value)
    }

    override fun serializeValue(value: Sku?): String = encodeSku(value)

    fun encodeSku(sku: Sku?): String {
        return if (sku == null) {
            "%02null%03"
        } else {
            // A non-null Sku is first turned into a route string by the serializer, then encoded
            // for use inside a route.
            encodeForRoute((stringSerializer as ParcelableNavArgSerializer).toRouteString(sku))
        }
    }

    companion object {
        @JvmStatic
        fun getSkuFromHandle(savedStateHandle: SavedStateHandle, key: String): Sku? {
            return savedStateHandle.get<Sku>(key)
        }
    }
}
