/*
 * Navigation argument type for a nullable array of ProductDetails.Colour. It saves the array as-is
 * in a Bundle or SavedStateHandle, and for routes it turns each element into text through the
 * injected serializer. Elements are joined with "%2C" inside brackets, and parseValue reverses
 * this.
 */
package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

internal class ColourArraySaver(
    val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<Array<ProductDetails.Colour>?>() {

    override fun get(bundle: Bundle, key: String): Array<ProductDetails.Colour>? {
        // Each element is cast and copied into a new Colour array, so a wrong element type throws
        // ClassCastException.
        return bundle.getParcelableArray(key)?.map { it as ProductDetails.Colour }?.toTypedArray()
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Array<ProductDetails.Colour>? {
        return (savedStateHandle.get<Any?>(key) as Array<*>?)?.map { it as ProductDetails.Colour }?.toTypedArray()
    }

    override fun parseValue(value: String): Array<ProductDetails.Colour>? {
        if (value == "\u0002null\u0003") return null
        // "[]" gives an empty array without calling the serializer.
        if (value == "[]") return arrayOf()
        // Strip the brackets and split on the encoded comma.
        val parts = value.subSequence(1, value.length - 1).split("%2C")
        val colourArr = Array(parts.size) { i ->
            serializer.fromRouteString(parts[i]) as ProductDetails.Colour
        }
        return colourArr
    }

    override fun put(bundle: Bundle, key: String, value: Array<ProductDetails.Colour>?) {
        bundle.putParcelableArray(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Array<ProductDetails.Colour>?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: Array<ProductDetails.Colour>?): String {
        // The whole bracketed string is passed through encodeForRoute, and an empty array gives an
        // encoded "[]".
        return if (value == null) "%02null%03" else encodeForRoute("[" + value.joinToString("%2C") { serializer.toRouteString(it) } + "]")
    }
}
