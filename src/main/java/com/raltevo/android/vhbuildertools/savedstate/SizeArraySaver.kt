package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

internal class SizeArraySaver(
    private val serializer: StringSerializer<ProductDetails.Size?>
) : ObjectNavType<Array<ProductDetails.Size>>() {

    override fun getFromBundle(bundle: Bundle, key: String): Any? {
        return bundle.getParcelableArray(key) as Array<ProductDetails.Size>?
    }

    override fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): Array<ProductDetails.Size>? {
        return savedStateHandle.get(key) as Array<ProductDetails.Size>?
    }

    override fun parseValue(value: String): Array<ProductDetails.Size>? {
        // The null marker yields null and "[]" an empty array, before any bracket stripping.
        if (value == "\u0002null\u0003") return null
        if (value == "[]") return arrayOf()
        // Strip the brackets and split on the encoded comma.
        val parts = value.subSequence(1, value.length - 1).split("%2C")
        // Each part is deserialized in order; a failure on one part aborts the whole array.
        val sizeArr = Array(parts.size) { i ->
            serializer.deserialize(parts[i]) as ProductDetails.Size
        }
        return sizeArr
    }

    override fun putToBundle(bundle: Bundle, key: String, value: Array<ProductDetails.Size>?) {
        bundle.putParcelableArray(key, value)
    }

    override fun putToSavedState(savedStateHandle: SavedStateHandle, key: String, value: Array<ProductDetails.Size>?) {
        savedStateHandle.f(value, key)
    }
}
