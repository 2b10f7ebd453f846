package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.format.StringFormatter
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult

/**
 * Navigation type for SizeResult: bundles carry it as a Parcelable, route strings carry it through
 * the injected serializer.
 */
class SizeResultSaver(
    val stringSerializer: StringSerializer
) : ObjectNavType<SizeResult>() {

    // Defines how to write to bundle
    override fun writeToBundle(bundle: Bundle, key: String, value: SizeResult?) = bundle.putParcelable(key, value)

    // Defines how to read from bundle
    override fun readFromBundle(bundle: Bundle, key: String): SizeResult? = bundle.getParcelable(key)

    // Defines how to parse a serialized value
    override fun decodeValue(value: String): SizeResult? {
        // Exact match on the null marker wrapped in control characters. Any other string goes to
        // the serializer, which must be a ParcelableNavArgSerializer or the cast throws.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            (stringSerializer as ParcelableNavArgSerializer).deserialize(value) as SizeResult
        }
    }

    // Defines how to read from saved state handle
    override fun parseValue(savedStateHandle: SavedStateHandle, key: String): SizeResult? {
        // The key is passed as both the key and its label, so a failed check names the key itself.
        return StringFormatter.getChecked(savedStateHandle, "savedStateHandle", key, "key", key) as SizeResult?
    }

    // Defines how to write to saved state handle
    override fun putValue(savedStateHandle: SavedStateHandle, key: String, value: SizeResult?) {
        savedStateHandle.set(key, value)
    }
}
