package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Navigation type for Sku5, built the same way as the other savers: Parcelable in bundles,
 * serializer text in routes.
 */
class Sku5Saver(
    val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<Sku5?>() {

    // Defines how to write to bundle
    override fun put(bundle: Bundle, key: String, value: Sku5?) = bundle.putParcelable(key, value)

    // Defines how to read from bundle
    override fun get(bundle: Bundle, key: String): Sku5? = bundle.getParcelable(key)

    // Defines how to parse a serialized value
    override fun parseValue(value: String): Sku5? {
        // Only this exact marker decodes to null. Anything else must come from
        // ParcelableNavArgSerializer and decode to a Sku5, or a cast fails.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            (stringSerializer as ParcelableNavArgSerializer).fromRouteString(value) as Sku5
        }
    }

    // Defines how to read from saved state handle
    override fun get(savedStateHandle: SavedStateHandle, key: String): Sku5? {
        // Any stored value that is not a Sku5 makes this cast throw.
        return savedStateHandle.get<Sku5>(key)
    }

    // Defines how to write to saved state handle
    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Sku5?) {
        savedStateHandle.set(key, value)
    }

    override fun serializeValue(value: Sku5?): String {
        return if (value == null) "%02null%03" else encodeForRoute((stringSerializer as ParcelableNavArgSerializer).toRouteString(value))
    }
}
