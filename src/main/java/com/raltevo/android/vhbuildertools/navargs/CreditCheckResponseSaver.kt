/*
 * Does the same three-way conversion for CreditCheckResponse arguments as the other savers. It
 * adds toSerializedString, which produces the string form, and a static lookup in SavedStateHandle
 * that parseValue shares. Strings made by toSerializedString are meant to come back through
 * deserialize.
 */
package com.raltevo.android.vhbuildertools.navargs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.encoding.urlEncode
import com.raltevo.android.vhbuildertools.helpers.StringFormatter
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * Reads and writes [CreditCheckResponse] arguments in bundles, strings and a [d0].
 */
class CreditCheckResponseSaver(private val stringSerializer: StringSerializer<*>) : ObjectNavType<CreditCheckResponse?>() {

    override fun readFromBundle(bundle: Bundle, key: String): CreditCheckResponse? {
        return bundle.getParcelable(key)
    }

    // The marker string stands for a null argument.
    override fun deserialize(value: String): CreditCheckResponse? {
        // Needs the same serializer type as toSerializedString. Anything other than the marker
        // must decode to a non-null response.
        return if (value == "\u0002null\u0003") null else (stringSerializer as ParcelableNavArgSerializer<*>).deserialize(value) as CreditCheckResponse
    }

    override fun writeToBundle(bundle: Bundle, key: String, value: CreditCheckResponse?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(savedStateHandle: SavedStateHandle, key: String): CreditCheckResponse? {
        // Goes through the companion function, so that Java callers and instance callers use the
        // same lookup.
        return restoreFromSavedState(savedStateHandle, key)
    }

    override fun putValue(savedStateHandle: SavedStateHandle, key: String, value: CreditCheckResponse?) {
        savedStateHandle.set(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun toSerializedString(response: CreditCheckResponse?): String {
        // A null response returns a fixed marker string and skips the serializer and urlEncode.
        if (response == null) return "%02null%03"
        // Because of erasure, only the cast to ParcelableNavArgSerializer is checked at run time.
        // The type argument is not checked.
        val responseStr = (stringSerializer as ParcelableNavArgSerializer<CreditCheckResponse>).serialize(response)
        // Only real serialized text is passed through urlEncode.
        return responseStr.urlEncode()
    }

    companion object {

        /**
         * Lets Java call this as a static method on the class, without going through Companion.
         */
        @JvmStatic
        fun restoreFromSavedState(savedStateHandle: SavedStateHandle, key: String): CreditCheckResponse? {
            return StringFormatter.getSavedValue(savedStateHandle, "savedStateHandle", key, "key", key) as CreditCheckResponse?
        }
    }
}
