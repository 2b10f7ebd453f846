package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.AddressFormKt
import com.raltevo.android.vhbuildertools.format.StringFormatter
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Navigation type for Sku, which also builds the route text through encodeSku.
 */
class SkuSaver(
    val stringSerializer: StringSerializer
) : ObjectNavType<Sku>() {

    // Defines how to write to bundle
    override fun writeToBundle(bundle: Bundle, key: String, value: Sku?) = bundle.putParcelable(key, value)

    // Defines how to read from bundle
    override fun readFromBundle(bundle: Bundle, key: String): Sku? = bundle.getParcelable(key)

    // Defines how to parse a serialized value
    override fun decodeValue(value: String): Sku? {
        // This marker is the control-character form of the percent-encoded null that encodeSku
        // writes, so it decodes back to null.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            (stringSerializer as ParcelableNavArgSerializer).deserialize(value) as Sku
        }
    }

    // Defines how to read from saved state handle
    override fun parseValue(savedStateHandle: SavedStateHandle, key: String): Sku? {
        // Goes through the companion function so Java callers can use the same lookup statically.
        return getSkuFromHandle(savedStateHandle, key)
    }

    // Defines how to write to saved state handle
    override fun putValue(savedStateHandle: SavedStateHandle, key: String, value: Sku?) {
        savedStateHandle.set(key, value)
    }

    /**
     * Inverse of decodeValue once the route text is percent-decoded. Null becomes the marker, and
     * every other Sku is serialized and then encoded for the route.
     */
    fun encodeSku(sku: Sku?): String {
        return if (sku == null) {
            "%02null%03"
        } else {
            AddressFormKt.encodeValue((stringSerializer as ParcelableNavArgSerializer).serialize(sku))
        }
    }

    /**
     * JvmStatic exposes the lookup as a static method to Java.
     */
    companion object {
        @JvmStatic
        fun getSkuFromHandle(savedStateHandle: SavedStateHandle, key: String): Sku? {
            return StringFormatter.getChecked(savedStateHandle, "savedStateHandle", key, "key", key) as Sku?
        }
    }
}
