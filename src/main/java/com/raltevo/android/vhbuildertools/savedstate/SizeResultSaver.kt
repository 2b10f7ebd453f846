package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult

/**
 * Navigation type for SizeResult: bundles carry it as a Parcelable, route strings carry it through
 * the injected serializer.
 */
class SizeResultSaver(
    val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<SizeResult?>() {

    // Defines how to write to bundle
    override fun put(bundle: Bundle, key: String, value: SizeResult?) = bundle.putParcelable(key, value)

    // Defines how to read from bundle
    override fun get(bundle: Bundle, key: String): SizeResult? = bundle.getParcelable(key)

    // Defines how to parse a serialized value
    override fun parseValue(value: String): SizeResult? {
        // Exact match on the null marker wrapped in control characters. Any other string goes to
        // the serializer, which must be a ParcelableNavArgSerializer or the cast throws.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            (stringSerializer as ParcelableNavArgSerializer).fromRouteString(value) as SizeResult
        }
    }

    // Defines how to read from saved state handle
    override fun get(savedStateHandle: SavedStateHandle, key: String): SizeResult? {
        // The key is passed as both the key and its label, so a failed check names the key itself.
        return savedStateHandle.get<SizeResult>(key)
    }

    // Defines how to write to saved state handle
    override fun put(savedStateHandle: SavedStateHandle, key: String, value: SizeResult?) {
        savedStateHandle.set(key, value)
    }

    override fun serializeValue(value: SizeResult?): String {
        return if (value == null) "%02null%03" else encodeForRoute((stringSerializer as ParcelableNavArgSerializer).toRouteString(value))
    }
}
