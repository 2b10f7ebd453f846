/*
 * Navigation argument type for one nullable ProductDetails.Colour. Bundle and SavedStateHandle
 * keep the Parcelable object directly, and routes carry the text that stringSerializer produces,
 * passed through encodeForRoute. parseValue maps the null marker to null and hands any other text
 * to stringSerializer.
 */
package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

internal class ColourSaver(
    val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ProductDetails.Colour?>() {

    override fun get(bundle: Bundle, key: String): ProductDetails.Colour? {
        // A stored value of another type throws ClassCastException.
        return bundle.getParcelable(key) as ProductDetails.Colour?
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ProductDetails.Colour? {
        return savedStateHandle.get(key) as ProductDetails.Colour?
    }

    override fun parseValue(value: String): ProductDetails.Colour? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // The cast fails if the serializer returns anything other than a Colour.
            stringSerializer.fromRouteString(value) as ProductDetails.Colour
        }
    }

    override fun put(bundle: Bundle, key: String, value: ProductDetails.Colour?) {
        bundle.putParcelable(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: ProductDetails.Colour?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: ProductDetails.Colour?): String {
        // A null value is written as the null marker.
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }
}
