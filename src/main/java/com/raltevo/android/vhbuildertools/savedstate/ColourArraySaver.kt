package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

internal class ColourArraySaver(
    private val serializer: StringSerializer<ProductDetails.Colour?>
) : ObjectNavType<Array<ProductDetails.Colour>>() {

    override fun getFromBundle(bundle: Bundle, key: String): Any? {
        return bundle.getParcelableArray(key) as Array<ProductDetails.Colour>?
    }

    override fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): Array<ProductDetails.Colour>? {
        return savedStateHandle.get(key) as Array<ProductDetails.Colour>?
    }

    override fun parseValue(value: String): Array<ProductDetails.Colour>? {
        // The null marker and "[]" are checked first, so the substring below always has at least
        // brackets to drop.
        if (value == "\u0002null\u0003") return null
        if (value == "[]") return arrayOf()
        // Strip the brackets and split on the encoded comma.
        val parts = value.subSequence(1, value.length - 1).split("%2C")
        // Array order follows the order of the parts in the string.
        val colourArr = Array(parts.size) { i ->
            serializer.deserialize(parts[i]) as ProductDetails.Colour
        }
        return colourArr
    }

    override fun putToBundle(bundle: Bundle, key: String, value: Array<ProductDetails.Colour>?) {
        bundle.putParcelableArray(key, value)
    }

    override fun putToSavedState(savedStateHandle: SavedStateHandle, key: String, value: Array<ProductDetails.Colour>?) {
        savedStateHandle.f(value, key)
    }
}
