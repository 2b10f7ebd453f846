/*
 * Navigation argument type for a nullable array of ProductDetails.Size. It saves the array
 * directly in a Bundle or SavedStateHandle, and for routes it serializes each element through the
 * injected serializer. Elements are joined with "%2C" inside brackets, and parseValue splits them
 * back apart in order.
 */
package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

internal class SizeArraySaver(
    val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<Array<ProductDetails.Size>?>() {

    override fun get(bundle: Bundle, key: String): Array<ProductDetails.Size>? {
        // Elements are cast and copied into a new Size array, so a wrong element type throws
        // ClassCastException.
        return bundle.getParcelableArray(key)?.map { it as ProductDetails.Size }?.toTypedArray()
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Array<ProductDetails.Size>? {
        return (savedStateHandle.get<Any?>(key) as Array<*>?)?.map { it as ProductDetails.Size }?.toTypedArray()
    }

    override fun parseValue(value: String): Array<ProductDetails.Size>? {
        if (value == "\u0002null\u0003") return null
        // "[]" gives an empty array without calling the serializer.
        if (value == "[]") return arrayOf()
        // Strip the brackets and split on the encoded comma.
        val parts = value.subSequence(1, value.length - 1).split("%2C")
        val sizeArr = Array(parts.size) { i ->
            serializer.fromRouteString(parts[i]) as ProductDetails.Size
        }
        return sizeArr
    }

    override fun put(bundle: Bundle, key: String, value: Array<ProductDetails.Size>?) {
        bundle.putParcelableArray(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Array<ProductDetails.Size>?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: Array<ProductDetails.Size>?): String {
        // The bracketed string is encoded as a whole, and a null array becomes the null marker.
        return if (value == null) "%02null%03" else encodeForRoute("[" + value.joinToString("%2C") { serializer.toRouteString(it) } + "]")
    }
}
