/*
 * Does the same three-way conversion for IdAddress as the other savers. Bundles store it as a
 * Parcelable, a SavedStateHandle stores the object, and a marker string stands for null.
 */
package com.raltevo.android.vhbuildertools.navargs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.helpers.StringFormatter
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

/**
 * Reads and writes [IdAddress] arguments in bundles, strings and a [d0].
 */
class IdAddressSaver(private val stringSerializer: StringSerializer<*>) : ObjectNavType<IdAddress?>() {

    override fun readFromBundle(bundle: Bundle, key: String): IdAddress? {
        return bundle.getParcelable(key)
    }

    // The marker string stands for a null argument.
    override fun deserialize(value: String): IdAddress? {
        // Needs a ParcelableNavArgSerializer. A decoded null throws at the cast to IdAddress.
        return if (value == "\u0002null\u0003") null else (stringSerializer as ParcelableNavArgSerializer<*>).deserialize(value) as IdAddress
    }

    override fun writeToBundle(bundle: Bundle, key: String, value: IdAddress?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(savedStateHandle: SavedStateHandle, key: String): IdAddress? {
        // The value is found through StringFormatter.getSavedValue, and the cast throws if the
        // stored value is not an IdAddress.
        return StringFormatter.getSavedValue(savedStateHandle, "savedStateHandle", key, "key", key) as IdAddress?
    }

    override fun putValue(savedStateHandle: SavedStateHandle, key: String, value: IdAddress?) {
        // Writing null keeps the key present with a null value.
        savedStateHandle.set(key, value)
    }
}
