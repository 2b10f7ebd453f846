package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.format.StringFormatter
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Navigation type for Sku5, built the same way as the other savers: Parcelable in bundles,
 * serializer text in routes.
 */
class Sku5Saver(
    val stringSerializer: StringSerializer
) : ObjectNavType<Sku5>() {

    // Defines how to write to bundle
    override fun writeToBundle(bundle: Bundle, key: String, value: Sku5?) = bundle.putParcelable(key, value)

    // Defines how to read from bundle
    override fun readFromBundle(bundle: Bundle, key: String): Sku5? = bundle.getParcelable(key)

    // Defines how to parse a serialized value
    override fun decodeValue(value: String): Sku5? {
        // Only this exact marker decodes to null. Anything else must come from
        // ParcelableNavArgSerializer and decode to a Sku5, or a cast fails.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            (stringSerializer as ParcelableNavArgSerializer).deserialize(value) as Sku5
        }
    }

    // Defines how to read from saved state handle
    override fun parseValue(savedStateHandle: SavedStateHandle, key: String): Sku5? {
        // Any stored value that is not a Sku5 makes this cast throw.
        return StringFormatter.getChecked(savedStateHandle, "savedStateHandle", key, "key", key) as Sku5?
    }

    // Defines how to write to saved state handle
    override fun putValue(savedStateHandle: SavedStateHandle, key: String, value: Sku5?) {
        savedStateHandle.set(key, value)
    }
}
