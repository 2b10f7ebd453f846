package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

internal class ColourSaver(
    private val stringSerializer: StringSerializer<ProductDetails.Colour?>
) : ObjectNavType<ProductDetails.Colour>() {

    override fun getFromBundle(bundle: Bundle, key: String): Any? {
        return bundle.getParcelable(key) as ProductDetails.Colour?
    }

    override fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): ProductDetails.Colour? {
        return savedStateHandle.get(key) as ProductDetails.Colour?
    }

    /**
     * Only the exact marker maps to null; every other string, including an empty one, is handed to
     * the serializer.
     */
    override fun parseValue(value: String): ProductDetails.Colour? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // This throws if the serializer returns another type or null.
            stringSerializer.deserialize(value) as ProductDetails.Colour
        }
    }

    override fun putToBundle(bundle: Bundle, key: String, value: ProductDetails.Colour?) {
        bundle.putParcelable(key, value)
    }

    override fun putToSavedState(savedStateHandle: SavedStateHandle, key: String, value: ProductDetails.Colour?) {
        savedStateHandle.f(value, key)
    }
}
