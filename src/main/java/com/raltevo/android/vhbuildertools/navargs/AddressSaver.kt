/*
 * Moves Address navigation arguments between three forms, for ObjectNavType. A Bundle holds the
 * value as a Parcelable and a SavedStateHandle holds the object itself. A string form is turned
 * back into an object through the injected serializer, with one marker string reserved for null.
 */
package com.raltevo.android.vhbuildertools.navargs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.helpers.StringFormatter
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Reads and writes [Address] arguments in bundles, strings and a [d0].
 */
class AddressSaver(private val stringSerializer: StringSerializer<*>) : ObjectNavType<Address?>() {

    override fun readFromBundle(bundle: Bundle, key: String): Address? {
        // Gives null when the key is absent.
        return bundle.getParcelable(key)
    }

    // The marker string stands for a null argument.
    override fun deserialize(value: String): Address? {
        // The serializer must be a ParcelableNavArgSerializer, or the cast throws
        // ClassCastException. Any string other than the marker must decode to a non-null Address,
        // or the cast to Address fails.
        return if (value == "\u0002null\u0003") null else (stringSerializer as ParcelableNavArgSerializer<*>).deserialize(value) as Address
    }

    override fun writeToBundle(bundle: Bundle, key: String, value: Address?) {
        // A null value is stored as a null entry under the key.
        bundle.putParcelable(key, value)
    }

    override fun parseValue(savedStateHandle: SavedStateHandle, key: String): Address? {
        // The key is passed twice next to the labels "savedStateHandle" and "key". If the returned
        // value is not an Address, the cast throws.
        return StringFormatter.getSavedValue(savedStateHandle, "savedStateHandle", key, "key", key) as Address?
    }

    override fun putValue(savedStateHandle: SavedStateHandle, key: String, value: Address?) {
        savedStateHandle.set(key, value)
    }
}
